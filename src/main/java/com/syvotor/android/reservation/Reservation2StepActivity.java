/*
 * Collects the payment card and guest contact details for the second step of a reservation, then
 * passes them on to Reservation3StepActivity. onCreate first copies the previous step's intent
 * extras into fields and builds the year and month lists, then lays out the view, then requests
 * the card list under the bizId "inputPersonalInfo". onGSINManagerResponse parses the card,
 * phone-prefix and country code lists from the XML result, and onGSINManagerPostResponse binds
 * them to spinners. The package-private index fields and the flags cardMode and noMatchSignal are
 * shared state that checkResult validates and runNextStep turns into the outgoing bundle.
 */
package com.syvotor.android.reservation;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.search.OptionResultItem;
import com.syvotor.android.search.SearchResultItem;
import com.syvotor.android.validation.CardNumberValidator;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.xml2.XmlNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Activity for the reservation step that asks for card and contact data; it relies on
 * BaseFragmentActivity's network callbacks to receive the code lists it shows.
 */
public class Reservation2StepActivity extends BaseFragmentActivity {
    static final String logTag = Reservation2StepActivity.class.getSimpleName();

    /**
     * These string fields are filled from intent extras in readIntentExtras and copied unchanged
     * into the bundle in runNextStep under the same keys, so the next step receives them as they
     * arrived.
     */
    private String membership;
    private String gap;
    private String discountType;
    private String optionId;
    private String optionCompositeId;
    private String packageName;
    private String packageDistributary;
    private String packageRoomDistributary;

    /**
     * creditYearIndex and creditMonthIndex index the years and months lists. cardIndex is a
     * cardSpinner position where 0 is the placeholder label, so the chosen card is
     * cardItems.get(cardIndex - 1). tripTypeIndex 1 selects code M1362 and any other value selects
     * M1361. These are package-private, so other classes in this package can write them.
     */
    int creditYearIndex;
    int creditMonthIndex;
    int cardIndex;
    int tripTypeIndex;

    /**
     * noMemberLayout holds the guest contact form, shown or hidden by animateNoMemberLayout
     * according to noMatchSignal; cardLayout and messageLayout move together in animateCardLayout.
     */
    LinearLayout noMemberLayout;
    private LinearLayout noCardLayout;
    LinearLayout cardLayout;
    LinearLayout messageLayout;
    private Spinner cardSpinner;
    private EditText cardNumberEdit;
    private EditText contentEdit;

    /**
     * Each items list runs parallel to its labels list because both are appended in the same loop
     * iteration. telNoLabels has no placeholder, so telNoIndex indexes both lists directly.
     * countryLabels starts with a placeholder, so countryItems is read at countryIndex - 1.
     */
    private ArrayList<CardInfoItem> telNoItems;
    private ArrayList<String> telNoLabels;
    private ArrayList<CardInfoItem> countryItems;
    private ArrayList<String> countryLabels;

    /**
     * telNoIndex picks the phone prefix label used in runNextStep for the Korean locale;
     * countryIndex 0 means the country placeholder is still selected, which checkResult rejects.
     */
    int telNoIndex;
    int countryIndex;

    EditText lastNameEdit;
    private EditText firstNameEdit;
    private EditText phoneEdit1;
    private EditText phoneEdit2;
    private EditText phoneEdit3;
    private EditText phoneEdit4;
    private EditText emailEdit;
    private EditText emailDomainEdit;


    /**
     * When noMatchSignal is true the contact data comes from the form fields and is validated;
     * when false runNextStep copies it from the MainApplication member getters. The noMatch fields
     * are assigned only in runNextStep, just before they go into the bundle.
     */
    boolean noMatchSignal;
    private String noMatchFirstName;
    private String noMatchLastName;
    private String noMatchTelNo1;
    private String noMatchTelNo2;
    private String noMatchTelNo3;
    private String noMatchEmail;
    private String noMatchEmailDomain;
    private String noMatchTelNo0;

    /**
     * cardMode decides whether checkResult validates the card fields and whether runNextStep sends
     * the selected card or the fixed no-card item.
     */
    boolean cardMode;

    private ArrayList<OptionResultItem> selectOptions;
    private ArrayList<CardInfoItem> cardItems;
    private ArrayList<String> cardLabels;
    /**
     * years and months are built in readIntentExtras, before initView hands them to the spinner
     * adapters; they hold the strings sent as card expiry values.
     */
    private ArrayList<String> years;
    private ArrayList<String> months;
    private SearchResultItem searchResult;
    private String roomOrPackage;
    private String roomOrPackageCode;
    private String hotelCode;
    private String checkInDate;
    private String checkOutDate;
    private String reservationCount;
    private String adultCount;
    private String childCount;
    private String bugaDon;
    private String totalDon;
    private String halInDon;
    private String hanInPer;
    private String gagsilDon;
    private String chugaDon;
    private String bunryu;
    private String productPrice;
    private String productId;
    private String productAddPrice;
    private String productPriceOrg;
    /**
     * Finishes the activity, then swaps in the downward slide transition instead of the default
     * exit animation.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.from_up_to_down_second, R.anim.from_up_to_down_first);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setActionBarTitle(R.string.title_activity_reservation);

        super.onCreate(savedInstanceState);

        // Must run before initView, which reads years, months, checkInDate, roomOrPackage and
        // searchResult; with the order reversed the adapters would get null lists and the check-in
        // comparison would parse "null0000".
        readIntentExtras();

        setContentView(R.layout.reservation2);

        initView();

        // The bizId passed here is the one that onGSINManagerResponse and
        // onGSINManagerPostResponse match before parsing and binding the card, phone and country
        // lists.
        NetworkInterface networkInterface = new NetworkInterface(this);
        networkInterface.getCardList("inputPersonalInfo");
    }

    private void initView() {

        noMemberLayout = (LinearLayout) findViewById(R.id.noMemberLayout);
        noCardLayout = (LinearLayout) findViewById(R.id.noCardLayout);
        cardLayout = (LinearLayout) findViewById(R.id.CardLayout);
        messageLayout = (LinearLayout) findViewById(R.id.MessageLayout);
        cardSpinner = (Spinner) findViewById(R.id.reservation1Content1Value1);
        Spinner yearSpinner = (Spinner) findViewById(R.id.reservation1Content1Value3_1);
        Spinner monthSpinner = (Spinner) findViewById(R.id.reservation1Content1Value3_2);
        cardNumberEdit = (EditText) findViewById(R.id.reservation1Content1Value2);
        contentEdit = (EditText) findViewById(R.id.reservation1Content3Value2Edit);
        TextView message = (TextView) findViewById(R.id.reservation1Message);

        ImageButton bottomBtn = (ImageButton) findViewById(R.id.reservationLayout1BottomBtn);
        bottomBtn.setOnClickListener(bottomButtonListener);

        RadioGroup tripType = (RadioGroup) findViewById(R.id.reservation1Content3Value1Group);
        tripType.setOnCheckedChangeListener(new Reservation2StepActivity$6(this));

        // Year index 0 is the current year because buildYearList starts from it; checkResult
        // depends on that when it compares expiry months.
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this, R.layout.layout_sub_spinner_search_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setOnItemSelectedListener(new Reservation2StepActivity$7(this));

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this, R.layout.layout_sub_spinner_search_item, months);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);
        monthSpinner.setOnItemSelectedListener(new Reservation2StepActivity$8(this));

        // Both indices are still zero on first creation, so the month spinner is preset to the
        // current month. Characters 4–5 of the current date are read as the month: "03" gives 3,
        // which selects index 2, the "03" entry.
        if(creditYearIndex == 0 && creditMonthIndex == 0) {
            String formattedDate = DateUtil.getCurrentDate();

            int nowMonth = Integer.parseInt(formattedDate.substring(4, 6));

            LogUtil.debug(logTag, "Reservation2StepActivity nowMonth : " + nowMonth);

            // Guards the case where the parsed month is 0, which would otherwise select index -1.
            if(nowMonth > 0)
            {
                monthSpinner.setSelection(nowMonth - 1);

                creditMonthIndex = nowMonth - 1;
            }
        }

        CheckBox checkBox = (CheckBox) findViewById(R.id.noMemberConfirm);
        checkBox.setOnCheckedChangeListener(new Reservation2StepActivity$9(this));

        // Appending "0000" gives checkInDate the same 12-character shape as the "yyyyMMdd0000"
        // pattern below, so both can be compared as numbers. checkInDate must be an eight-digit
        // numeric string, otherwise Long.parseLong throws NumberFormatException.
        String cDate = checkInDate + "0000";

        Date today = new Date();
        // Adds 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which still fits in an int, so the
        // multiplication does not overflow before it is added to the long time value.
        today.setTime(today.getTime() + 1000 * 60 * 60 * 24 * 2);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd0000");

        String tDate = formatter.format(today);

        Long cDateTo = Long.parseLong(cDate);
        Long tDateTo = Long.parseLong(tDate);

        // Card entry is shown for every product except M086L rooms that check in within two days.
        if("room".equals(roomOrPackage) && "M0801".equals(roomOrPackageCode) && "M086L".equals(searchResult.getRateCode())){
            // Strictly later only: a check-in exactly two days from now gives equal numbers, so
            // the card section is not shown and cardMode stays false.
            if(tDateTo < cDateTo){
                message.setText(R.string.reservation_2_content_2_msg_1_1);
                noCardLayout.setVisibility(View.GONE);
                // cardMode has to be set before animateCardLayout, which picks slide-down or
                // slide-up from it.
                cardMode = true;
                animateCardLayout();
            }
        }
        else{
            message.setText(R.string.reservation_2_content_2_msg_1_1);
            noCardLayout.setVisibility(View.GONE);
            cardMode = true;
            animateCardLayout();
        }

        LogUtil.debug(logTag, "Reservation2StepActivity chck_in_dt : " + cDate + "'," + tDate);

        Switch cardSwitch = (Switch) findViewById(R.id.noCardswitch);
        cardSwitch.setOnCheckedChangeListener(new Reservation2StepActivity$10(this));

        lastNameEdit = (EditText) findViewById(R.id.noMember1Content1Value1_1);
        firstNameEdit = (EditText) findViewById(R.id.noMember1Content1Value1_2);
        phoneEdit1 = (EditText) findViewById(R.id.noMember1Content1Value3_2);
        phoneEdit2 = (EditText) findViewById(R.id.noMember1Content1Value3_3);
        phoneEdit3 = (EditText) findViewById(R.id.noMember1Content1Value3_4);
        phoneEdit4 = (EditText) findViewById(R.id.noMember1Content1Value3_5);
        emailEdit = (EditText) findViewById(R.id.noMember1Content1Value4_1);
        emailDomainEdit = (EditText) findViewById(R.id.noMember1Content1Value4_2);
        LinearLayout noMember1Content1Value3_1Layout = (LinearLayout) findViewById(R.id.noMember1Content1Value3_1Layout);
        LinearLayout noMember1Content1Value3_3Layout = (LinearLayout) findViewById(R.id.noMember1Content1Value3_3Layout);
        LinearLayout noMember1Content1Value3_4Layout = (LinearLayout) findViewById(R.id.noMember1Content1Value3_4Layout);
        LinearLayout noMember1Content5Layout = (LinearLayout) findViewById(R.id.noMember1Content5Layout);

        CommonUtil.setNextFocus(lastNameEdit, firstNameEdit);
        // In the Korean locale the form shows the prefix spinner layout, phoneEdit1 and phoneEdit4
        // and hides the country row. Elsewhere the country row and the phoneEdit2 and phoneEdit3
        // layouts are shown, and phoneEdit1 is made non-focusable because applyCountryCode writes
        // the country code into it. The focus chain skips whichever fields are hidden.
        if (CommonUtil.isKorean(this)) {
            LogUtil.debug(logTag, "initView korea. noMember1Content5Layout is GONE");

            noMember1Content5Layout.setVisibility(View.GONE);
            noMember1Content1Value3_1Layout.setVisibility(View.VISIBLE);
            noMember1Content1Value3_3Layout.setVisibility(View.GONE);
            noMember1Content1Value3_4Layout.setVisibility(View.GONE);

            phoneEdit1.setFocusable(true);
            phoneEdit1.setClickable(true);
            CommonUtil.setNextFocus(firstNameEdit, phoneEdit1);
            CommonUtil.setNextFocus(phoneEdit1, phoneEdit4);
            CommonUtil.setNextFocus(phoneEdit4, emailEdit);
        } else {
            LogUtil.debug(logTag, "initView korea. noMember1Content5Layout is VISIBLE");

            noMember1Content5Layout.setVisibility(View.VISIBLE);
            noMember1Content1Value3_1Layout.setVisibility(View.GONE);
            noMember1Content1Value3_3Layout.setVisibility(View.VISIBLE);
            noMember1Content1Value3_4Layout.setVisibility(View.VISIBLE);

            phoneEdit1.setFocusable(false);
            phoneEdit1.setClickable(false);
            CommonUtil.setNextFocus(firstNameEdit, phoneEdit2);
            CommonUtil.setNextFocus(phoneEdit2, phoneEdit3);
            CommonUtil.setNextFocus(phoneEdit3, phoneEdit4);
            CommonUtil.setNextFocus(phoneEdit4, emailEdit);
        }
        CommonUtil.setNextFocus(emailEdit, emailDomainEdit);
    }

    /**
     * Shows the form by making it visible and sliding it down. The hide branch only starts the
     * slide-up animation and sets no visibility itself, so any visibility change on that path
     * comes from the attached listener object.
     */
    final void animateNoMemberLayout() {
        LogUtil.debug(logTag, "animationLayout confirm : " + noMatchSignal);

        if (noMatchSignal) {
            noMemberLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            animation.setAnimationListener(new Reservation2StepActivity$11(this));
            noMemberLayout.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            animation.setAnimationListener(new Reservation2StepActivity$12(this));
            noMemberLayout.startAnimation(animation);
        }
    }

    final void animateCardLayout() {
        LogUtil.debug(logTag, "animationLayout confirm : " + cardMode);

        // One Animation instance is started on both cardLayout and messageLayout so they slide in
        // step; the inline listener only logs.
        if (cardMode) {
            cardLayout.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down2);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    LogUtil.debug(logTag, "HA onAnimationStart");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    LogUtil.debug(logTag, "HA onAnimationRepeat");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    LogUtil.debug(logTag, "HA onAnimationEnd");
                }
            });
            cardLayout.startAnimation(animation);
            messageLayout.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up2);
            animation.setAnimationListener(new Reservation2StepActivity$2(this));
            cardLayout.startAnimation(animation);
            messageLayout.startAnimation(animation);
        }
    }

    /**
     * Expects checkResult to have passed. In card mode cardIndex must be at least 1, because the
     * card is read at cardIndex - 1 and index -1 would throw. The year and month strings are read
     * even without card mode, so both indices must stay within 0–10 and 0–11.
     */
    final void runNextStep() {
        String creditCardNum = cardNumberEdit.getText().toString();
        String creditYear = years.get(creditYearIndex);
        String creditMonth = months.get(creditMonthIndex);
        CardInfoItem item;
        if (cardMode) {
            item = cardItems.get(cardIndex - 1);
        } else {
            // Without card mode a fixed CardInfoItem with index -1 and code M0940 is sent in place
            // of a selected card.
            item = new CardInfoItem(-1, "M0940", "\uce74\ub4dc\uc5c6\uc74c");
        }

        LogUtil.debug(logTag, "Reservation2StepActivity runNextStep item name : " + item.getCodeName());

        String radioCode;
        String radioName;
        if (tripTypeIndex == 1) {
            radioCode = "M1362";
            radioName = getString(R.string.just_trip);
        } else {
            radioCode = "M1361";
            radioName = getString(R.string.business_trip);
        }

        String contentMsg = contentEdit.getText().toString();

        // Keys repeat the ones read in readIntentExtras so the next step can read the
        // passed-through values by the same names; the card, expiry, trip type, message and
        // contact keys are added here.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("RESERVATION_NEXT_SELECT_OPTION_LIST", selectOptions);
        bundle.putString("RESERVATION_NEXT_GAGSIL_DON", gagsilDon);
        bundle.putString("RESERVATION_NEXT_CHUGA_DON", chugaDon);
        bundle.putString("RESERVATION_NEXT_HAL_IN_DON", halInDon);
        bundle.putString("RESERVATION_NEXT_BUGA_DON", bugaDon);
        bundle.putString("RESERVATION_NEXT_TOTAL_DON", totalDon);
        bundle.putString("RESERVATION_NEXT_HAN_IN_PER", hanInPer);
        bundle.putString("RESERVATION_NEXT_BUNRYU", bunryu);
        bundle.putString("RESERVATION_NEXT_MEMBERSHIP", membership);
        bundle.putString("RESERVATION_NEXT_GAP", gap);
        bundle.putString("RESERVATION_NEXT_ROOMORPACKAGE", roomOrPackage);
        bundle.putString("RESERVATION_NEXT_ROOMORPACKAGECODE", roomOrPackageCode);
        bundle.putString("RESERVATION_NEXT_HOTEL_CODE", hotelCode);
        bundle.putString("RESERVATION_NEXT_CHECK_IN", checkInDate);
        bundle.putString("RESERVATION_NEXT_CHECK_OUT", checkOutDate);
        bundle.putString("RESERVATION_NEXT_RSVT_CNT", reservationCount);
        bundle.putString("RESERVATION_NEXT_ADULT_CNT", adultCount);
        bundle.putString("RESERVATION_NEXT_CHILD_CNT", childCount);
        bundle.putString("RESERVATION_NEXT_PRODUCT_PRICE", productPrice);
        bundle.putString("RESERVATION_NEXT_PROD_ID", productId);
        bundle.putString("RESERVATION_NEXT_PRODUCTADDPRICE", productAddPrice);
        bundle.putString("RESERVATION_NEXT_PRODUCTPRICEORG", productPriceOrg);
        bundle.putString("RESERVATION_NEXT_DSCNT_TYPE", discountType);
        bundle.putString("RESERVATION_NEXT_OPTN_ID", optionId);
        bundle.putString("RESERVATION_NEXT_OPTN_CPST_ID", optionCompositeId);
        bundle.putString("RESERVATION_NEXT_PACKAGE_NAME", packageName);
        bundle.putString("RESERVATION_NEXT_PACKAGE_DISTRIBUTARY", packageDistributary);
        bundle.putString("RESERVATION_NEXT_PACKAGE_ROOM_DISTRIBUTARY", packageRoomDistributary);
        bundle.putParcelable("COMMON_ITEM", searchResult);
        bundle.putParcelable("RESERVATION_NEXT_CARDINFO", item);
        bundle.putString("RESERVATION_NEXT_CREDITCARDNUM", creditCardNum);
        bundle.putString("RESERVATION_NEXT_CREDITCARDYEAR", creditYear);
        bundle.putString("RESERVATION_NEXT_CREDITCARDMONTH", creditMonth);
        bundle.putString("RESERVATION_NEXT_RADIOCODE", radioCode);
        bundle.putString("RESERVATION_NEXT_RADIONAME", radioName);
        bundle.putString("RESERVATION_NEXT_CONTENTMSG", contentMsg);
        if (noMatchSignal) {
            // In the Korean locale the prefix comes from telNoLabels at telNoIndex, so the phone
            // list must already be loaded, and TelNo0 is left empty. Elsewhere phoneEdit1, holding
            // the country code, becomes TelNo0 and the three number parts come from phoneEdit2–4.
            if (CommonUtil.isKorean(this)) {
                noMatchFirstName = lastNameEdit.getText().toString();
                noMatchLastName = firstNameEdit.getText().toString();
                noMatchTelNo1 = telNoLabels.get(telNoIndex);
                noMatchTelNo2 = phoneEdit1.getText().toString();
                noMatchTelNo3 = phoneEdit4.getText().toString();
                noMatchEmail = emailEdit.getText().toString();
                noMatchEmailDomain = emailDomainEdit.getText().toString();
                noMatchTelNo0 = "";
            } else {
                noMatchFirstName = firstNameEdit.getText().toString();
                noMatchLastName = lastNameEdit.getText().toString();
                noMatchTelNo1 = phoneEdit2.getText().toString();
                noMatchTelNo2 = phoneEdit3.getText().toString();
                noMatchTelNo3 = phoneEdit4.getText().toString();
                noMatchEmail = emailEdit.getText().toString();
                noMatchEmailDomain = emailDomainEdit.getText().toString();
                noMatchTelNo0 = phoneEdit1.getText().toString();
            }
        } else {
            // Logged-in member path: every contact value is taken from the application object, not
            // from the form.
            noMatchFirstName = ((MainApplication) getApplication()).getMemberFirstName();
            noMatchLastName = ((MainApplication) getApplication()).getMemberLastName();
            noMatchTelNo1 = ((MainApplication) getApplication()).getMemberPhone1();
            noMatchTelNo2 = ((MainApplication) getApplication()).getMemberPhone2();
            noMatchTelNo3 = ((MainApplication) getApplication()).getMemberPhone3();
            noMatchEmail = ((MainApplication) getApplication()).getMemberEmail1();
            noMatchEmailDomain = ((MainApplication) getApplication()).getMemberEmail2();
            noMatchTelNo0 = ((MainApplication) getApplication()).getMemberPhone4();
        }
        bundle.putBoolean("RESERVATION_NEXT_NO_MATCH_SIGNAL", noMatchSignal);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_FIRST_NAME", noMatchFirstName);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_LAST_NAME", noMatchLastName);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_1", noMatchTelNo1);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_2", noMatchTelNo2);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_3", noMatchTelNo3);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_EMAIL", noMatchEmail);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_EMAIL_DOMAIN", noMatchEmailDomain);
        bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_0", noMatchTelNo0);

        LogUtil.debug(logTag, "runNextStep prod_id  : " + productId);

        // The contact values are computed above and put into the bundle before the move, so the
        // next activity receives the complete set.
        moveToActivity(Reservation3StepActivity.class, false, false, bundle);

        overridePendingTransition(R.anim.from_down_to_up_first, R.anim.from_down_to_up_second);
    }

    /**
     * Runs the checks in a fixed order and returns false at the first failure after showing its
     * toast, so only one message appears for each attempt. The keyboard is hidden first so the
     * toast is not covered.
     */
    final boolean checkResult() {
        CommonUtil.hideKeyboard(this, emailDomainEdit);

        if (noMatchSignal) {
            if (lastNameEdit.getText().toString().equals("")) {
                Toast.makeText(this, R.string.nomember_login_check_name_last, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (firstNameEdit.getText().toString().equals("")) {
                Toast.makeText(this, R.string.nomember_login_check_name_first, Toast.LENGTH_SHORT).show();
                return false;
            }
            // The country choice is required only outside the Korean locale, where the country row
            // is shown; index 0 is the placeholder label.
            if (!CommonUtil.isKorean(this)) {
                if (countryIndex <= 0) {
                    Toast.makeText(this, R.string.nomember_login_check_country, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // Checked in both locales. Outside the Korean locale phoneEdit1 cannot be edited and
            // holds whatever applyCountryCode put there.
            if (phoneEdit1.getText().toString().equals("")) {
                Toast.makeText(this, R.string.nomember_login_check_phone, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (phoneEdit4.getText().toString().equals("")) {
                Toast.makeText(this, R.string.nomember_login_check_phone, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!CommonUtil.isKorean(this)) {
                if (phoneEdit2.getText().toString().equals("")) {
                    Toast.makeText(this, R.string.nomember_login_check_phone, Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (phoneEdit3.getText().toString().equals("")) {
                    Toast.makeText(this, R.string.nomember_login_check_phone, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (emailEdit.getText().toString().equals("")) {
                Toast.makeText(this, R.string.nomember_login_check_email, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (emailDomainEdit.getText().toString().equals("")) {
                Toast.makeText(this, R.string.nomember_login_check_email, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (cardMode) {
            // Position 0 of cardSpinner is the "select" placeholder, so 0 means no card has been
            // chosen.
            if (cardIndex <= 0) {
                Toast.makeText(this, R.string.reservation_2_select_card_alert, Toast.LENGTH_SHORT).show();
                return false;
            }
            String cardNum = cardNumberEdit.getText().toString();
            if (cardNum.equals("")) {
                Toast.makeText(this, R.string.reservation_2_select_card_num_alert, Toast.LENGTH_SHORT).show();
                return false;
            }

            // Valid because cardLabels has exactly one placeholder ahead of the entries, which
            // were appended in the same order as cardItems.
            String code = cardItems.get(cardIndex - 1).getCodeId();

            LogUtil.debug(logTag, "Reservation2StepActivity checkResult code : " + code);

            // Cards with code M1384 only need 15 digits; all others go through the number validator.
            if(code.equals("M1384"))
            {
                // A 16-digit number under M1384 is rejected here even if it would pass the
                // validator used for the other codes.
                if(cardNum.length() != 15)
                {
                    Toast.makeText(this, R.string.reservation_2_select_card_num_alert, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            else if(!CardNumberValidator.isValidCardNumber(cardNum))
            {
                Toast.makeText(this, R.string.reservation_2_select_card_num_alert, Toast.LENGTH_SHORT).show();
                return false;
            }

            // Expiry is compared only when the first year, the current year, is selected; later
            // years always pass. creditMonthIndex + 1 is the month number: with current month 5,
            // index 3 (month 4) is rejected and index 4 (month 5) is accepted, so the current
            // month still counts as valid.
            if(creditYearIndex == 0)
            {
                String formattedDate = DateUtil.getCurrentDate();

                int nowMonth = Integer.parseInt(formattedDate.substring(4, 6));

                LogUtil.debug(logTag, "Reservation2StepActivity checkResult nowMonth : " + nowMonth);

                if(creditMonthIndex + 1 < nowMonth)
                {
                    Toast.makeText(this, R.string.reservation_2_no_match_valid_date, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Resets the card and trip-type choices but leaves the expiry indices untouched. The launching
     * intent must carry extras, because getExtras() is dereferenced without a check; a missing key
     * only leaves that field null.
     */
    private void readIntentExtras() {
        cardIndex = 0;
        tripTypeIndex = 0;

        String formattedDate = DateUtil.getCurrentDate();

        // The first four characters of the current date are taken as the year that starts the
        // expiry list.
        int nowYear = Integer.parseInt(formattedDate.substring(0, 4));

        years = buildYearList(nowYear);
        months = buildMonthList();

        Bundle extras = getIntent().getExtras();
        selectOptions = extras.getParcelableArrayList("RESERVATION_NEXT_SELECT_OPTION_LIST");
        gagsilDon = extras.getString("RESERVATION_NEXT_GAGSIL_DON");
        chugaDon = extras.getString("RESERVATION_NEXT_CHUGA_DON");
        halInDon = extras.getString("RESERVATION_NEXT_HAL_IN_DON");
        bugaDon = extras.getString("RESERVATION_NEXT_BUGA_DON");
        totalDon = extras.getString("RESERVATION_NEXT_TOTAL_DON");
        hanInPer = extras.getString("RESERVATION_NEXT_HAN_IN_PER");
        bunryu = extras.getString("RESERVATION_NEXT_BUNRYU");
        membership = extras.getString("RESERVATION_NEXT_MEMBERSHIP");
        gap = extras.getString("RESERVATION_NEXT_GAP");
        roomOrPackage = extras.getString("RESERVATION_NEXT_ROOMORPACKAGE");
        roomOrPackageCode = extras.getString("RESERVATION_NEXT_ROOMORPACKAGECODE");
        hotelCode = extras.getString("RESERVATION_NEXT_HOTEL_CODE");
        checkInDate = extras.getString("RESERVATION_NEXT_CHECK_IN");
        checkOutDate = extras.getString("RESERVATION_NEXT_CHECK_OUT");
        reservationCount = extras.getString("RESERVATION_NEXT_RSVT_CNT");
        adultCount = extras.getString("RESERVATION_NEXT_ADULT_CNT");
        childCount = extras.getString("RESERVATION_NEXT_CHILD_CNT");
        productPrice = extras.getString("RESERVATION_NEXT_PRODUCT_PRICE");
        productId = extras.getString("RESERVATION_NEXT_PROD_ID");
        productAddPrice = extras.getString("RESERVATION_NEXT_PRODUCTADDPRICE");
        productPriceOrg = extras.getString("RESERVATION_NEXT_PRODUCTPRICEORG");
        discountType = extras.getString("RESERVATION_NEXT_DSCNT_TYPE");
        optionId = extras.getString("RESERVATION_NEXT_OPTN_ID");
        optionCompositeId = extras.getString("RESERVATION_NEXT_OPTN_CPST_ID");
        packageName = extras.getString("RESERVATION_NEXT_PACKAGE_NAME");
        packageDistributary = extras.getString("RESERVATION_NEXT_PACKAGE_DISTRIBUTARY");
        packageRoomDistributary = extras.getString("RESERVATION_NEXT_PACKAGE_ROOM_DISTRIBUTARY");
        searchResult = (SearchResultItem) extras.getParcelable("COMMON_ITEM");

    }

    /**
     * Returns 11 consecutive years: starting year Y gives Y, Y+1 … Y+10, with index 0 always the
     * starting year.
     */
    private ArrayList<String> buildYearList(int year) {
        ArrayList<String> years = new ArrayList<String>();
        for (int i = 0; i < 11; i++) {
            years.add(String.valueOf(year));
            year++;
        }
        return years;
    }

    /**
     * Returns "01" through "12", so index i holds month i + 1, which is the offset checkResult and
     * initView rely on.
     */
    private ArrayList<String> buildMonthList() {
        ArrayList<String> months = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.format("%02d", i));
        }
        return months;
    }

    /**
     * Created when the activity object is constructed, so it already exists when initView attaches
     * it to the bottom button.
     */
    private View.OnClickListener bottomButtonListener = new Reservation2StepActivity$1(this);

    /**
     * countryIndex must be at least 1 because position 0 of countryLabels is the placeholder. The
     * text written is the item's code name, which holds the code_dc value, not the English label
     * shown in the spinner.
     */
    final void applyCountryCode() {
        phoneEdit1.setText(countryItems.get(countryIndex - 1).getCodeName());
    }

    @Override
    public void onGSINManagerPreResponse(String bizId) {
        super.onGSINManagerPreResponse(bizId);
    }

    @Override
    public void onGSINManagerResponse(Object object, String bizId) {
        // The result object is cast to a map from names to XmlNode; the return code and message
        // are looked up by bizId before any parsing.
        super.onGSINManagerResponse(object, bizId);
        LogUtil.debug(logTag, "Reservation2StepActivity onGSINManagerResponse : " + bizId);
        HashMap<String, XmlNode> hmResult = (HashMap<String, XmlNode>) object;
        String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
        String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);
        // The progress indicator is dismissed here and again in onGSINManagerPostResponse, so the
        // second call handles an indicator that is already gone.
        CommonUtil.dismissProgress();

        LogUtil.debug(logTag, "Reservation2StepActivity onGSINManagerResponse returnCode : " + returnCode);
        LogUtil.debug(logTag, "Reservation2StepActivity onGSINManagerResponse returnMsg : " + returnMsg);

        // Parsing happens only for return code "0" and the "inputPersonalInfo" request; any other
        // code or bizId leaves the lists as they were. returnCode must not be null.
        if (returnCode.equals("0"))
        {
            if(bizId.equals("inputPersonalInfo")){

                // Expected shape: the node stored under bizId has a "data" child, whose children
                // are named base, base_1, base_2 and so on. row_count2, the child name count of
                // "data", bounds each of the three loops below.
                XmlNode gn1 = hmResult.get(bizId);

                HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
                XmlNode gn2 = hmChildNode1.get("data");
                HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();

                int row_count1 = gn1.getChildNameCount();
                int row_count2 = gn2.getChildNameCount();

                LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
                LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);

                // With no children under "data" nothing is built, the lists stay null on a first
                // response, and onGSINManagerPostResponse then binds no spinner.
                if(row_count2 > 0)
                {
                    XmlNode subGn;
                    String code_id;
                    String code_nm;

                    // Each list is created once and cleared on later responses, so a repeated
                    // response replaces entries instead of appending duplicates.
                    if(cardItems == null)
                    {
                        cardItems = new ArrayList<CardInfoItem>();
                    }
                    else
                    {
                        cardItems.clear();
                    }

                    if(cardLabels == null)
                    {
                        cardLabels = new ArrayList<String>();
                    }
                    else
                    {
                        cardLabels.clear();
                    }

                    // The placeholder occupies label position 0, which makes every card spinner
                    // position one higher than its cardItems index.
                    cardLabels.add(getString(R.string.select_info));

                    for (int i = 0; i < row_count2; i++) {

                        // Builds "comm" for i = 0 and "comm_1", "comm_2" … for later rows, the
                        // names the code expects under "data".
                        String name = "comm";
                        if (i > 0) {
                            name += "_" + Integer.toString(i);
                        }

                        LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);

                        subGn = hmChildNode2.get(name);



                        // Missing names are skipped, so a CardInfoItem's stored index i can have
                        // gaps, while labels and items stay aligned because both are added
                        // together.
                        if(subGn != null)
                        {
                            HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
                            code_id = subHmChildNode.get("code_id").getElementValue();
                            code_nm = subHmChildNode.get("code_nm").getElementValue();

                            LogUtil.debug(logTag, "onGSINMangerResponse code_id : " + code_id);
                            LogUtil.debug(logTag, "onGSINMangerResponse code_nm : " + code_nm);

                            cardItems.add(new CardInfoItem(i, code_id, code_nm));
                            cardLabels.add(code_nm);
                        }

                    }

                    // Phone prefixes have no placeholder label, so telNoIndex 0 is already a real
                    // prefix.
                    if(telNoItems == null)
                    {
                        telNoItems = new ArrayList<CardInfoItem>();
                    }
                    else
                    {
                        telNoItems.clear();
                    }

                    if(telNoLabels == null)
                    {
                        telNoLabels = new ArrayList<String>();
                    }
                    else
                    {
                        telNoLabels.clear();
                    }


                    for (int i = 0; i < row_count2; i++) {

                        String name = "telno1";
                        if (i > 0) {
                            name += "_" + Integer.toString(i);
                        }

                        LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);

                        subGn = hmChildNode2.get(name);

                        if(subGn != null)
                        {
                            HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
                            code_id = subHmChildNode.get("code_id").getElementValue();
                            code_nm = subHmChildNode.get("code_nm").getElementValue();
                            String code_nm_en = subHmChildNode.get("code_nm_en").getElementValue();

                            LogUtil.debug(logTag, "onGSINMangerResponse code_id : " + code_id);
                            LogUtil.debug(logTag, "onGSINMangerResponse code_nm : " + code_nm);
                            LogUtil.debug(logTag, "onGSINMangerResponse code_nm_en : " + code_nm_en);

                            // The spinner label is code_nm in the Korean locale and code_nm_en
                            // elsewhere, and the same text is stored as the item's name.
                            String label;
                            if (CommonUtil.isKorean(this)) {
                                label = code_nm;
                            } else {
                                label = code_nm_en;
                            }

                            telNoItems.add(new CardInfoItem(i, code_id, label));
                            telNoLabels.add(label);
                        }

                    }


                    if(countryItems == null)
                    {
                        countryItems = new ArrayList<CardInfoItem>();
                    }
                    else
                    {
                        countryItems.clear();
                    }

                    if(countryLabels == null)
                    {
                        countryLabels = new ArrayList<String>();
                    }
                    else
                    {
                        countryLabels.clear();
                    }

                    // Unlike the phone list, countries get a placeholder at position 0, which is
                    // why applyCountryCode and checkResult treat countryIndex 0 as no choice.
                    countryLabels.add(getString(R.string.select_info));

                    for (int i = 0; i < row_count2; i++) {

                        String name = "countryList";
                        if (i > 0) {
                            name += "_" + Integer.toString(i);
                        }

                        LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);

                        subGn = hmChildNode2.get(name);

                        if(subGn != null)
                        {
                            HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
                            code_id = subHmChildNode.get("code_id").getElementValue();
                            code_nm = subHmChildNode.get("code_dc").getElementValue();
                            String code_nm_en = subHmChildNode.get("code_nm_en").getElementValue();

                            LogUtil.debug(logTag, "onGSINMangerResponse code_id : " + code_id);
                            LogUtil.debug(logTag, "onGSINMangerResponse code_dc : " + code_nm);
                            LogUtil.debug(logTag, "onGSINMangerResponse code_nm_en : " + code_nm_en);

                            // The English name is shown in the spinner while the item keeps
                            // code_dc as its name, which applyCountryCode later writes into
                            // phoneEdit1.
                            String label = code_nm_en;
                            countryItems.add(new CardInfoItem(i, code_id, code_nm));
                            countryLabels.add(label);
                        }

                    }
                }
            }
        }
    }

    /**
     * Binds the lists built in onGSINManagerResponse to their spinners once the
     * "inputPersonalInfo" request completes; a list that was never built is skipped.
     */
    @Override
    public void onGSINManagerPostResponse(String bizId) {
        super.onGSINManagerPostResponse(bizId);
        CommonUtil.dismissProgress();

        if(bizId.equals("inputPersonalInfo")){

            // The card spinner is bound only when at least one card was parsed; cardLabels is then
            // never empty because it also holds the placeholder.
            if (cardItems != null && cardItems.size() > 0 && cardLabels.size() > 0) {
                ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(this, R.layout.layout_sub_spinner_search_item, cardLabels);
                spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cardSpinner.setAdapter(spinnerAdapter1);
                cardSpinner.setOnItemSelectedListener(new Reservation2StepActivity$3(this));
            }

            if (telNoItems != null) {

                if(telNoItems.size() > 0)
                {
                    Spinner noMember1Content1Value3_1 = (Spinner) findViewById(R.id.noMember1Content1Value3_1);

                    ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(this, R.layout.layout_sub_spinner_nomember, telNoLabels);
                    spinnerAdapter1.setDropDownViewResource(R.layout.layout_sub_spinner_nomember);
                    noMember1Content1Value3_1.setAdapter(spinnerAdapter1);

                    // The prompt is the first prefix label, since this list has no placeholder
                    // entry.
                    noMember1Content1Value3_1.setPrompt(telNoLabels.get(0));

                    noMember1Content1Value3_1.setOnItemSelectedListener(new Reservation2StepActivity$4(this));
                }
            }

            // The country spinner is bound only outside the Korean locale, because initView hides
            // the country row there.
            if (CommonUtil.isKorean(this) == false && countryItems != null) {

                if(countryItems.size() > 0)
                {
                    Spinner noMember1Content5Value2 = (Spinner) findViewById(R.id.noMember1Content5Value2);

                    ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(this, R.layout.layout_sub_spinner_nomember, countryLabels);
                    spinnerAdapter1.setDropDownViewResource(R.layout.layout_sub_spinner_nomember);
                    noMember1Content5Value2.setAdapter(spinnerAdapter1);
                    noMember1Content5Value2.setOnItemSelectedListener(new Reservation2StepActivity$5(this));
                }
            }
        }
    }
}

/*
 * Shows the final confirmation of a reservation. On creation it reads every value passed by the
 * previous step from the intent extras, sets its layout, and fills seven text views: reservation
 * number, guest name, stay dates, hotel, product, guest count and reservation count. onCreate and
 * onBackPressed each build a join point and run their bodies inside wrappers that log, print and
 * swallow any Throwable, so a bad or missing extra leaves a partly filled screen instead of a
 * crash. Both the back key and the bottom button end in returnToMain, which clears back to the
 * main activity and finishes this one with a fixed exit animation.
 */
package com.syvotor.android.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.main.AmbassadorMainActivity;
import com.syvotor.android.search.OptionResultItem;
import com.syvotor.android.search.SearchResultItem;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.CommonUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Reservation4StepActivity extends BaseFragmentActivity
{
  private static final String TAG = Reservation4StepActivity.class.getSimpleName();
  /**
   * Static parts for the two wrapped lifecycle methods, filled once by the static initializer.
   */
  private static JoinPoint.StaticPart onBackPressedPointcut;
  private static JoinPoint.StaticPart onCreatePointcut;
  /**
   * Adult and child counts arrive as strings and are parsed with Integer.parseInt in showSummary,
   * so a null or non-numeric value throws there.
   */
  private String adultCnt;
  private String bugaDon;
  private String bunryu;
  private String checkIn;
  private String checkOut;
  private String childCnt;
  private String chugaDon;
  private ArrayList<OptionResultItem> selectOptionList;
  /**
   * Created by the field initializer, so it exists before onCreate and is attached to the bottom
   * button at the end of showSummary.
   */
  private View.OnClickListener clickListener = new Reservation4StepActivity$1(this);
  private CardInfoItem cardInfo;
  private String contentMsg;
  private String creditCardMonth;
  private String creditCardNum;
  private String creditCardYear;
  private String discountType;
  private String gagsilDon;
  /**
   * Arrives as a numeric string; showSummary prints it and that number plus one, so "2" shows 2
   * and 3.
   */
  private String gap;
  private String halInDon;
  private String hanInPer;
  private String hotelCode;
  private String membership;
  /**
   * Chooses where the displayed name comes from: true uses the two no-match name fields, false
   * uses getUserName. A missing extra reads as false.
   */
  private boolean noMatchSignal;
  private String noMatchFirstName;
  private String noMatchLastName;
  private String noMatchTelNo0;
  private String noMatchTelNo1;
  private String noMatchTelNo2;
  private String noMatchTelNo3;
  private String noMatchEmail;
  private String noMatchEmailDomain;
  private String optionCompositeId;
  private String optionId;
  private String packageName;
  private String packageDistributary;
  private String packageRoomDistributary;
  private String productAddPrice;
  private String productPrice;
  private String productPriceOrg;
  private String prodId;
  private String radioCode;
  private String radioName;
  private String roomOrPackage;
  private String roomOrPackageCode;
  private String rsvtCnt;
  private String rsvtNo;
  /**
   * Read from the COMMON_ITEM extra; showSummary dereferences it without a null check, so a
   * missing item throws inside the wrapped onCreate.
   */
  private SearchResultItem searchResultItem;
  private String totalDon;

  static
  {
    initPointcuts();
  }

  private static void initPointcuts()
  {
    // The Factory records the source name and class so each static part can describe the method it
    // wraps.
    Factory factory = new Factory("Reservation4StepActivity.java", Reservation4StepActivity.class);
    onCreatePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.syvotor.android.reservation.Reservation4StepActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 116);
    onBackPressedPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.syvotor.android.reservation.Reservation4StepActivity", "", "", "", "void"), 133);
  }

  @Override
  public void finish()
  {
    super.finish();
    // This runs on every finish, including the one in returnToMain, so leaving this screen
    // always uses this animation pair.
    overridePendingTransition(R.anim.from_up_to_down_second, R.anim.from_up_to_down_first);
  }

  /**
   * Must run after readExtras and setContentView, since it reads the fields and looks up views by
   * id. Each findViewById result is used directly, so the layout must contain all seven value
   * views and the bottom button.
   */
  void showSummary()
  {
    TextView reservationNoView = (TextView)findViewById(R.id.reservation4Content1Value1);
    TextView nameView = (TextView)findViewById(R.id.reservation4Content1Value2);
    TextView dateView = (TextView)findViewById(R.id.reservation4Content1Value3);
    TextView hotelNameView = (TextView)findViewById(R.id.reservation4Content1Value4);
    TextView productNameView = (TextView)findViewById(R.id.reservation4Content1Value5);
    TextView guestCountView = (TextView)findViewById(R.id.reservation4Content1Value6);
    TextView reservationCountView = (TextView)findViewById(R.id.reservation4Content1Value7);
    reservationNoView.setText(this.rsvtNo);
    String name;
    if (this.noMatchSignal)
    {
      // Korean: the family-name field (sent as first name) comes first, as in step 3
      if (CommonUtil.isKorean(this))
        name = this.noMatchFirstName + this.noMatchLastName;
      else
        name = this.noMatchLastName + this.noMatchFirstName;
    }
    else
    {
      name = getUserName();
    }
    nameView.setText(name);
    // DateUtil reformats both dates with '.' as delimiter. For gap "2" the text reads "checkIn ~
    // checkOut (2<unit> 3<unit2>)", with the two unit words taken from string resources.
    StringBuilder dateText = new StringBuilder(DateUtil.formatDateWithDelimiter(this.checkIn, '.'));
    dateText.append(" ~ ").append(DateUtil.formatDateWithDelimiter(this.checkOut, '.')).append(" (").append(this.gap).append(getString(R.string.search_result_day)).append(" ").append(1 + Integer.parseInt(this.gap)).append(getString(R.string.search_result_day2)).append(")");
    dateView.setText(dateText.toString());
    hotelNameView.setText(((MainApplication)getApplication()).getHotelNameByCode(this, this.hotelCode));
    // Mode option 1 shows the package room text alone; any other mode builds the localized product
    // name with an optional rate suffix.
    if (this.searchResultItem.getModeOption() == 1)
    {
      productNameView.setText(this.packageRoomDistributary);
    }
    else
    {
      StringBuilder productName = new StringBuilder(this.searchResultItem.getLocalizedProductName(this));
      if (this.searchResultItem.getModeOption() == 1)
      {
        if ((!this.searchResultItem.getRateName().equals("")) && (!this.searchResultItem.getRateCode().equals("M0863")))
          productName.append(" [").append(this.searchResultItem.getRateName()).append("]");
        productNameView.setText(productName.toString());
      }
      else
      {
        // The rate name is appended in brackets only when it is non-empty and the rate code is not
        // M0863, so product Deluxe with rate Early gives "Deluxe [Early]". getRateName and
        // getRateCode are used without null checks.
        if ((!this.searchResultItem.getRateName().equals("")) && (!this.searchResultItem.getRateCode().equals("M0863")))
          productName.append(" [").append(this.searchResultItem.getRateName()).append("]");
        productNameView.setText(productName.toString());
      }
    }
    // Total guests is the parsed sum, followed by each count with its label: adults "2" and
    // children "1" give "3 (<adult label> : 2 / <child label> : 1)".
    StringBuilder guestCount = new StringBuilder(String.valueOf(Integer.parseInt(this.adultCnt) + Integer.parseInt(this.childCnt)));
    guestCount.append(" (").append(getString(R.string.search_content_6_1_title)).append(" : ").append(this.adultCnt).append(" / ").append(getString(R.string.search_content_7_title)).append(" : ").append(this.childCnt).append(")");
    guestCountView.setText(guestCount.toString());
    reservationCountView.setText(this.rsvtCnt);
    ImageButton bottomButton = (ImageButton)findViewById(R.id.reservationLayout1BottomBtn);
    bottomButton.setOnClickListener(this.clickListener);
  }

  /**
   * With FLAG_ACTIVITY_CLEAR_TOP, a main activity already in the task comes to the front and the
   * activities above it are closed. finish then closes this screen through the overridden finish,
   * so the exit animation is applied.
   */
  final void returnToMain()
  {
    Intent intent = new Intent(this, AmbassadorMainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  // Exception handling woven in by DefaultExceptionHandlingAspect
  private static final Object aroundOnBackPressed(Reservation4StepActivity target, JoinPoint joinPoint, DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint pjp)
  {
    try
    {
      onBackPressedBody(target, pjp);
    }
    catch (Throwable e)
    {
      // Because super.onBackPressed is never used as a fallback, a failure here leaves the user on
      // this screen.
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
      e.printStackTrace();
    }
    return null;
  }

  private static final void onBackPressedBody(Reservation4StepActivity activity, JoinPoint joinPoint)
  {
    activity.returnToMain();
  }

  // Exception handling woven in by DefaultExceptionHandlingAspect
  private static final Object aroundOnCreate(Reservation4StepActivity target, Bundle savedInstanceState, JoinPoint joinPoint, DefaultExceptionHandlingAspect aspect, Activity activity, ProceedingJoinPoint pjp)
  {
    try
    {
      onCreateBody(target, savedInstanceState, pjp);
    }
    catch (Throwable e)
    {
      // An exception at any point in onCreateBody skips the remaining steps, so the screen can be
      // left without content or with only some views filled.
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleActivityException \uc5d0\ub7ec");
      e.printStackTrace();
    }
    return null;
  }

  private static final void onCreateBody(Reservation4StepActivity activity, Bundle savedInstanceState, JoinPoint joinPoint)
  {
    activity.setActionBarTitle(R.string.title_activity_reservation);
    // Goes through super$onCreate because this static method cannot call super directly.
    activity.super$onCreate(savedInstanceState);
    // Extras are read before the layout is set, and showSummary comes last because it needs both.
    activity.readExtras();
    activity.setContentView(R.layout.reservation4);
    activity.showSummary();
  }

  @Override
  public void onBackPressed()
  {
    // super.onBackPressed is never called. Back always goes through returnToMain.
    JoinPoint joinPoint = Factory.makeJP(onBackPressedPointcut, this, this);
    aroundOnBackPressed(this, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The join point carries the bundle, so the wrapper receives the same state the framework
    // passed in.
    JoinPoint joinPoint = Factory.makeJP(onCreatePointcut, this, this, savedInstanceState);
    aroundOnCreate(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), this, (ProceedingJoinPoint)joinPoint);
  }

  private void readExtras()
  {
    // getExtras returns null when the intent has no extras, and the first get on it then throws
    // inside the wrapped onCreate. Missing string keys read as null and a missing boolean reads as
    // false.
    Bundle localBundle = getIntent().getExtras();
    this.selectOptionList = localBundle.getParcelableArrayList("RESERVATION_NEXT_SELECT_OPTION_LIST");
    this.gagsilDon = localBundle.getString("RESERVATION_NEXT_GAGSIL_DON");
    this.chugaDon = localBundle.getString("RESERVATION_NEXT_CHUGA_DON");
    this.halInDon = localBundle.getString("RESERVATION_NEXT_HAL_IN_DON");
    this.bugaDon = localBundle.getString("RESERVATION_NEXT_BUGA_DON");
    this.totalDon = localBundle.getString("RESERVATION_NEXT_TOTAL_DON");
    this.hanInPer = localBundle.getString("RESERVATION_NEXT_HAN_IN_PER");
    this.bunryu = localBundle.getString("RESERVATION_NEXT_BUNRYU");
    this.membership = localBundle.getString("RESERVATION_NEXT_MEMBERSHIP");
    this.gap = localBundle.getString("RESERVATION_NEXT_GAP");
    this.roomOrPackage = localBundle.getString("RESERVATION_NEXT_ROOMORPACKAGE");
    this.roomOrPackageCode = localBundle.getString("RESERVATION_NEXT_ROOMORPACKAGECODE");
    this.hotelCode = localBundle.getString("RESERVATION_NEXT_HOTEL_CODE");
    this.checkIn = localBundle.getString("RESERVATION_NEXT_CHECK_IN");
    this.checkOut = localBundle.getString("RESERVATION_NEXT_CHECK_OUT");
    this.rsvtCnt = localBundle.getString("RESERVATION_NEXT_RSVT_CNT");
    this.adultCnt = localBundle.getString("RESERVATION_NEXT_ADULT_CNT");
    this.childCnt = localBundle.getString("RESERVATION_NEXT_CHILD_CNT");
    this.productPrice = localBundle.getString("RESERVATION_NEXT_PRODUCT_PRICE");
    this.prodId = localBundle.getString("RESERVATION_NEXT_PROD_ID");
    this.productAddPrice = localBundle.getString("RESERVATION_NEXT_PRODUCTADDPRICE");
    this.productPriceOrg = localBundle.getString("RESERVATION_NEXT_PRODUCTPRICEORG");
    this.discountType = localBundle.getString("RESERVATION_NEXT_DSCNT_TYPE");
    this.optionId = localBundle.getString("RESERVATION_NEXT_OPTN_ID");
    this.optionCompositeId = localBundle.getString("RESERVATION_NEXT_OPTN_CPST_ID");
    this.packageName = localBundle.getString("RESERVATION_NEXT_PACKAGE_NAME");
    this.packageDistributary = localBundle.getString("RESERVATION_NEXT_PACKAGE_DISTRIBUTARY");
    this.packageRoomDistributary = localBundle.getString("RESERVATION_NEXT_PACKAGE_ROOM_DISTRIBUTARY");
    // Parcelable extras are cast without checks, so a value of another type under these keys would
    // throw ClassCastException.
    this.searchResultItem = ((SearchResultItem)localBundle.getParcelable("COMMON_ITEM"));
    this.cardInfo = ((CardInfoItem)localBundle.getParcelable("RESERVATION_NEXT_CARDINFO"));
    this.creditCardNum = localBundle.getString("RESERVATION_NEXT_CREDITCARDNUM");
    this.creditCardYear = localBundle.getString("RESERVATION_NEXT_CREDITCARDYEAR");
    this.creditCardMonth = localBundle.getString("RESERVATION_NEXT_CREDITCARDMONTH");
    this.radioCode = localBundle.getString("RESERVATION_NEXT_RADIOCODE");
    this.radioName = localBundle.getString("RESERVATION_NEXT_RADIONAME");
    this.contentMsg = localBundle.getString("RESERVATION_NEXT_CONTENTMSG");
    this.rsvtNo = localBundle.getString("RESERVATION_NEXT_RSVT_NO");
    this.noMatchSignal = localBundle.getBoolean("RESERVATION_NEXT_NO_MATCH_SIGNAL");
    this.noMatchFirstName = localBundle.getString("RESERVATION_NEXT_NO_MATCH_FIRST_NAME");
    this.noMatchLastName = localBundle.getString("RESERVATION_NEXT_NO_MATCH_LAST_NAME");
    this.noMatchTelNo1 = localBundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_1");
    this.noMatchTelNo2 = localBundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_2");
    this.noMatchTelNo3 = localBundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_3");
    this.noMatchEmail = localBundle.getString("RESERVATION_NEXT_NO_MATCH_EMAIL");
    this.noMatchEmailDomain = localBundle.getString("RESERVATION_NEXT_NO_MATCH_EMAIL_DOMAIN");
    this.noMatchTelNo0 = localBundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_0");
  }

  /**
   * Bridge that lets the static onCreateBody reach BaseFragmentActivity.onCreate, which the
   * framework requires to be called.
   */
  private void super$onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
}

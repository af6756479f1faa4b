/*
 * Shows one hotel's detail screen. It reads the hotel and search parameters from the launching
 * Intent and fills in defaults, then builds a title bar, a self-advancing photo slider with page
 * marks, and a grid of the hotel's SNS entries. The slider's CountDownTimer and the pager's
 * page-change listener share currentPage and prevPage. Each page selection updates both and
 * restarts the timer, and when the timer finishes it moves the pager on. Three buttons dial the
 * hotel, open a map on it, or pass the normalized search parameters on to a search result screen.
 * Lifecycle methods, listeners, the timer's finish callback and the posted Runnable catch any
 * Throwable and log it through handleException.
 */
package com.syvotor.android.hotel.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.common.CommonCodeItem;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.map.MapPointActivity;
import com.syvotor.android.search.SearchResultActivity;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * setActionBarTitle and moveToActivity are not declared here, so they come from
 * BaseFragmentActivity or its ancestors.
 */
public class HotelMainActivity extends BaseFragmentActivity {

    private static final String logTag = HotelMainActivity.class.getSimpleName();

    /**
     * Messages passed to handleException: this one is for lifecycle methods, and the next two are
     * for listener and Runnable failures.
     */
    private static final String ACTIVITY_EXCEPTION_MESSAGE =
            "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleActivityException \uc5d0\ub7ec";
    private static final String LISTENER_EXCEPTION_MESSAGE =
            "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec";
    private static final String RUNNABLE_EXCEPTION_MESSAGE =
            "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleRunnableException \uc5d0\ub7ec";

    /**
     * Parcelable read from the "item" extra. It supplies the title texts, the phone number and the
     * map entry, and is forwarded as-is to the map and search screens.
     */
    MainListItem listItem;

    /**
     * Always non-empty after initIntentData, with "H0001" as the default. It selects the photos,
     * the description string, the SNS list and the logo.
     */
    String hotelCode;
    /**
     * Search parameters kept as strings. They are defaulted in initIntentData and are only passed
     * on to the search screen.
     */
    String checkinDate;
    String checkoutDate;
    String roomCount;
    String adultCount;
    String childCount;
    /**
     * Spinner positions from the launching screen, 0 when absent. They are forwarded as
     * selectspinner1 and selectspinner2.
     */
    int locationSpinner;
    int addressSpinner;

    /**
     * Menu marker from the JOIN_MENU extra. It is forwarded unchanged to the map screen only.
     */
    int joinMenu = 0;

    /**
     * One-shot two-second timer that drives auto-advance. It stays null until a slider is built
     * and is set back to null in onDestroy.
     */
    CountDownTimer slideTimer;
    ViewPager viewPager;

    /**
     * Index of the mark currently drawn as selected. onPageSelected resets that mark before it
     * highlights the new one.
     */
    int prevPage;
    /**
     * Last selected page. The timer reads it to choose the next page.
     */
    int currentPage;
    LinearLayout bannerMarkLayout;

    private LinearLayout addLayout;
    /**
     * The list is reused across initJoinPoints calls, which clear it instead of replacing it. The
     * adapter and the timer hold this same instance.
     */
    private ArrayList<Integer> imageIds;

    // Logs and swallows an error the same way DefaultExceptionHandlingAspect does
    private static void handleException(String message, Throwable e) {
        // The message is logged under the tag the aspect exposes, so these entries share the
        // aspect's log tag.
        LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                message);
        e.printStackTrace();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Intent data is read and the layout is set before initJoinPoints, which looks up
            // views in hotel_main and reads hotelCode and listItem.
            initIntentData();
            super.onCreate(savedInstanceState);
            setContentView(R.layout.hotel_main);

            initJoinPoints();
        } catch (Throwable e) {
            handleException(ACTIVITY_EXCEPTION_MESSAGE, e);
        }
    }

    /**
     * Builds the marks first, starts the timer, then posts the pager setup. All three index the
     * same imgArray, so the page, mark and wrap indices line up.
     */
    private void setupImageSlider(final ArrayList<Integer> imgArray) {

        addBannerMarks(imgArray);

        // With a 2000 ms total and a 1000 ms interval, onTick does nothing and onFinish fires
        // once, about two seconds after start. The loop goes on only because onPageSelected
        // restarts the timer.
        slideTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    // Wraps to the first page after the last one. With 3 images, page 2 goes to 0,
                    // while page 0 goes to 1.
                    if (currentPage == imgArray.size() - 1) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(currentPage + 1);
                    }
                } catch (Throwable e) {
                    handleException(LISTENER_EXCEPTION_MESSAGE, e);
                }
            }
        }.start();

        // Assigned right after start(). The timer's callbacks run on the main thread after this
        // method returns, so the field is set by the time onFinish reads it.
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Posting puts the adapter and listener setup into a later message on the main thread's
        // queue, after the current one returns.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                try {
                    viewPager.setAdapter(new ImagePagerAdapter(getApplicationContext(), imgArray));

                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int index) {
                            try {
                                // Marks are swapped only when the mark layout was found. Child
                                // index equals page index because addBannerMarks adds one mark per
                                // image, in order.
                                if (prevPage != 0 || bannerMarkLayout != null) {
                                    if (bannerMarkLayout != null) {
                                        View prevLayout = bannerMarkLayout.getChildAt(prevPage);
                                        View nowLayout = bannerMarkLayout.getChildAt(index);
                                        ImageView prevImg = (ImageView) prevLayout.findViewById(R.id.shareMarkImg);
                                        ImageView nowImg = (ImageView) nowLayout.findViewById(R.id.shareMarkImg);
                                        prevImg.setImageResource(R.drawable.navi_hotelinfor_out);
                                        nowImg.setImageResource(R.drawable.navi_hotelinfor_in);
                                    }
                                }
                                // Recorded so the next selection can reset this mark to the
                                // unselected image.
                                prevPage = index;

                                currentPage = index;
                                // Every selection, whether it comes from a swipe or from the
                                // timer, restarts the two-second wait, so a manual swipe also
                                // delays the next auto-advance.
                                slideTimer.cancel();
                                slideTimer.start();
                            } catch (Throwable e) {
                                handleException(LISTENER_EXCEPTION_MESSAGE, e);
                            }
                        }
                    });

                    // A limit equal to the image count keeps every page attached on both sides of
                    // the current one, so pages are not rebuilt while sliding.
                    viewPager.setOffscreenPageLimit(imgArray.size());
                } catch (Throwable e) {
                    handleException(RUNNABLE_EXCEPTION_MESSAGE, e);
                }
            }
        });
    }

    /**
     * Fills the screen from the resolved intent data: title bar, button listeners, the photo list
     * for hotelCode, then the SNS section.
     */
    private void initJoinPoints() {
        LinearLayout hotelMainTitleTitleLayout = (LinearLayout) findViewById(R.id.hotelMainTitleTitleLayout);
        addLayout = (LinearLayout) findViewById(R.id.hotelMainTitleContentAddLayout);
        bannerMarkLayout = (LinearLayout) findViewById(R.id.hotelMainTitleBannerMark);

        LayoutInflater inflater = LayoutInflater.from(HotelMainActivity.this);
        // Inflated without a parent, then placed into the title container after its old children
        // are removed, so repeated calls do not stack titles.
        View layoutTitle = inflater.inflate(R.layout.layout_sub_title_black, null);

        ImageView layoutSubTitleImg = (ImageView) layoutTitle.findViewById(R.id.layoutSubTitleImg);
        TextView layoutSubTitleMsg1 = (TextView) layoutTitle.findViewById(R.id.layoutSubTitleMsg1);
        TextView layoutSubTitleMsg2 = (TextView) layoutTitle.findViewById(R.id.layoutSubTitleMsg2);

        ImageButton hotelMainTitleDoCall = (ImageButton) findViewById(R.id.hotelMainTitleDoCall);
        ImageButton hotelMainTitleDoComeHere = (ImageButton) findViewById(R.id.hotelMainTitleDoComeHere);
        ImageButton hotelMainTitleDoReservation = (ImageButton) findViewById(R.id.hotelMainTitleDoReservation);

        MainApplication application = (MainApplication) getApplication();
        // The logo resource is chosen by the application from the hotel code.
        layoutSubTitleImg.setImageResource(application.getHotelLogoResId(hotelCode, false));
        layoutSubTitleMsg1.setText(listItem.getHotelLocation(HotelMainActivity.this));
        layoutSubTitleMsg2.setText(listItem.getHotelName(HotelMainActivity.this));

        hotelMainTitleDoCall.setOnClickListener(buttonClickListener);
        hotelMainTitleDoComeHere.setOnClickListener(buttonClickListener);
        hotelMainTitleDoReservation.setOnClickListener(buttonClickListener);

        hotelMainTitleTitleLayout.removeAllViews();
        hotelMainTitleTitleLayout.addView(layoutTitle);

        // The list is emptied before refilling, so a second call does not append to the previous
        // photos.
        if (imageIds == null) {
            imageIds = new ArrayList<Integer>();
        } else {
            imageIds.clear();
        }

        // Each recognized code adds its drawables in display order. An unrecognized code leaves
        // the list empty.
        if (hotelCode.equals("H0001")) {
            imageIds.add(R.drawable.h0001_1);
            imageIds.add(R.drawable.h0001_2);
            imageIds.add(R.drawable.h0001_3);
            imageIds.add(R.drawable.h0001_4);
            imageIds.add(R.drawable.h0001_5);
            imageIds.add(R.drawable.h0001_6);

        } else if (hotelCode.equals("H0011")) {

            imageIds.add(R.drawable.h0011_1);
            imageIds.add(R.drawable.h0011_2);
            imageIds.add(R.drawable.h0011_3);
            imageIds.add(R.drawable.h0011_4);
            imageIds.add(R.drawable.h0011_5);

        } else if (hotelCode.equals("H0012")) {
            imageIds.add(R.drawable.h0012_1);
            imageIds.add(R.drawable.h0012_2);
            imageIds.add(R.drawable.h0012_4);
        } else if (hotelCode.equals("H0041")) {
            imageIds.add(R.drawable.h0041_1);
            imageIds.add(R.drawable.h0041_2);
            imageIds.add(R.drawable.h0041_5);
        } else if (hotelCode.equals("H0062")) {
            imageIds.add(R.drawable.h0021_1);
            imageIds.add(R.drawable.h0021_2);
            imageIds.add(R.drawable.h0021_6);
        } else if (hotelCode.equals("H0022")) {
            imageIds.add(R.drawable.h0022_1);
            imageIds.add(R.drawable.h0022_2);
            imageIds.add(R.drawable.h0022_5);
        } else if (hotelCode.equals("H0025")) {
            imageIds.add(R.drawable.h0025_1);
            imageIds.add(R.drawable.h0025_3);
            imageIds.add(R.drawable.h0025_4);
        } else if (hotelCode.equals("H0023")) {
            imageIds.add(R.drawable.h0023_1);
            imageIds.add(R.drawable.h0023_2);
            imageIds.add(R.drawable.h0023_4);
        } else if (hotelCode.equals("H0013")) {
            imageIds.add(R.drawable.h0013_1);
            imageIds.add(R.drawable.h0013_2);
            imageIds.add(R.drawable.h0013_4);
        } else if (hotelCode.equals("H0031")) {
            imageIds.add(R.drawable.h0031_1);
            imageIds.add(R.drawable.h0031_2);
            imageIds.add(R.drawable.h0031_4);
        } else if (hotelCode.equals("H0014")) {
            imageIds.add(R.drawable.h0014_1);
            imageIds.add(R.drawable.h0014_2);
            imageIds.add(R.drawable.h0014_4);
        } else if (hotelCode.equals("H0015")) {
            imageIds.add(R.drawable.h0015_1);
            imageIds.add(R.drawable.h0015_2);
            imageIds.add(R.drawable.h0015_4);
        } else if (hotelCode.equals("H0024")) {
            imageIds.add(R.drawable.h0024_1);
            imageIds.add(R.drawable.h0024_2);
            imageIds.add(R.drawable.h0024_5);
        } else if (hotelCode.equals("H0051")) {
            imageIds.add(R.drawable.h0051_1);
            imageIds.add(R.drawable.h0051_2);
            imageIds.add(R.drawable.h0051_5);
        } else if (hotelCode.equals("H0052")) {
            imageIds.add(R.drawable.h0052_1);
            imageIds.add(R.drawable.h0052_2);
            imageIds.add(R.drawable.h0052_5);
        } else if (hotelCode.equals("H0061")) {
            imageIds.add(R.drawable.h0061_1);
            imageIds.add(R.drawable.h0061_2);
            imageIds.add(R.drawable.h0061_5);
        } else if (hotelCode.equals("H0071")) {
            imageIds.add(R.drawable.h0071_1);
            imageIds.add(R.drawable.h0071_2);
            imageIds.add(R.drawable.h0071_5);
        } else if (hotelCode.equals("H0026")) {
            imageIds.add(R.drawable.h0026_1);
            imageIds.add(R.drawable.h0026_2);
            imageIds.add(R.drawable.h0026_5);
        } else if (hotelCode.equals("H0027")) {
            imageIds.add(R.drawable.h0027_1);
            imageIds.add(R.drawable.h0027_2);
            imageIds.add(R.drawable.h0027_5);
        }

        // With no photos there are no marks and no pager adapter, and slideTimer stays null.
        if (imageIds.size() > 0) {
            setupImageSlider(imageIds);
        }

        // The SNS section is built whether or not a slider was set up.
        setupShareContent(listItem);
    }

    /**
     * Copies the extras into fields, logs the raw values, then replaces missing or empty strings
     * with defaults.
     */
    private void initIntentData() {
        Bundle bundle = this.getIntent().getExtras();

        // JOIN_MENU defaults to 0 when the extra is absent.
        joinMenu = bundle.getInt("JOIN_MENU", 0);
        LogUtil.debug(logTag, "initData menuOption  : " + joinMenu);

        setActionBarTitle(R.string.title_activity_hotel_main);

        listItem = (MainListItem) bundle.getParcelable("item");

        hotelCode = bundle.getString("code");
        checkinDate = bundle.getString("checkin");
        checkoutDate = bundle.getString("checkout");
        roomCount = bundle.getString("roomnum");
        adultCount = bundle.getString("adultnum");
        childCount = bundle.getString("childnum");
        locationSpinner = bundle.getInt("selectspinner1", 0);
        addressSpinner = bundle.getInt("selectspinner2", 0);

        // Logged before normalization, so absent extras show up here as null.
        LogUtil.debug(logTag, "initData hotel_code  : " + hotelCode);
        LogUtil.debug(logTag, "initData chck_in_dt  : " + checkinDate);
        LogUtil.debug(logTag, "initData chck_out_dt  : " + checkoutDate);
        LogUtil.debug(logTag, "initData rsvt_cnt  : " + roomCount);
        LogUtil.debug(logTag, "initData adult_cnt  : " + adultCount);
        LogUtil.debug(logTag, "initData child_cnt  : " + childCount);
        LogUtil.debug(logTag, "initData spinnerLoc  : " + locationSpinner);
        LogUtil.debug(logTag, "initData spinnerAddress  : " + addressSpinner);

        // The equals("") checks below call a method on each value, so they rely on this step
        // leaving no nulls.
        hotelCode = StringUtil.nullToEmpty(hotelCode);
        checkinDate = StringUtil.nullToEmpty(checkinDate);
        checkoutDate = StringUtil.nullToEmpty(checkoutDate);
        roomCount = StringUtil.nullToEmpty(roomCount);
        adultCount = StringUtil.nullToEmpty(adultCount);
        childCount = StringUtil.nullToEmpty(childCount);

        // Defaults, for example: no extras give hotel H0001, 1 room, 1 adult and 0 children.
        hotelCode = (hotelCode.equals("") ? "H0001" : hotelCode);
        checkinDate = (checkinDate.equals("") ? DateUtil.getCurrentDate() : checkinDate);
        // The check-in date is resolved first, so a missing check-out is derived by
        // DateUtil.addDays from the final check-in value, including the current-date default.
        checkoutDate = (checkoutDate.equals("") ? DateUtil.addDays(1, checkinDate) : checkoutDate);
        roomCount = (roomCount.equals("") ? "1" : roomCount);
        adultCount = (adultCount.equals("") ? "1" : adultCount);
        childCount = (childCount.equals("") ? "0" : childCount);
    }

    /**
     * Rebuilds the SNS section: fixed headings, a per-hotel description, and a grid of the hotel's
     * non-empty SNS values.
     */
    private void setupShareContent(MainListItem mainListItem) {
        addLayout.removeAllViews();

        int length = 0;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.share_hotel_addcontent2, null);

        TextView shareHotelContent2LayoutTitle1 = (TextView) layout.findViewById(R.id.shareHotelContent2LayoutTitle1);
        TextView shareHotelContent2LayoutValue1 = (TextView) layout.findViewById(R.id.shareHotelContent2LayoutValue1);
        TextView shareHotelContent2LayoutTitle2 = (TextView) layout.findViewById(R.id.shareHotelContent2LayoutTitle2);

        shareHotelContent2LayoutTitle1.setText(R.string.hotel_main_title_1);
        shareHotelContent2LayoutTitle2.setText(R.string.hotel_main_title_2);

        // An unrecognized code leaves the value text as the layout defines it.
        if (hotelCode.equals("H0001")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0001);
        } else if (hotelCode.equals("H0011")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0011);
        } else if (hotelCode.equals("H0012")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0012);
        } else if (hotelCode.equals("H0041")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0041);
        } else if (hotelCode.equals("H0062")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0021);
        } else if (hotelCode.equals("H0022")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0022);
        } else if (hotelCode.equals("H0025")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0025);
        } else if (hotelCode.equals("H0023")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0023);
        } else if (hotelCode.equals("H0013")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0013);
        } else if (hotelCode.equals("H0031")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0031);
        } else if (hotelCode.equals("H0014")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0014);
        } else if (hotelCode.equals("H0024")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0024);
        } else if (hotelCode.equals("H0015")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0015);
        } else if (hotelCode.equals("H0061")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0061);
        } else if (hotelCode.equals("H0051")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0051);
        } else if (hotelCode.equals("H0052")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0052);
        } else if (hotelCode.equals("H0071")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0071);
        } else if (hotelCode.equals("H0026")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0026);
        } else if (hotelCode.equals("H0027")) {
            shareHotelContent2LayoutValue1.setText(R.string.hotel_main_title_0027);
        }

        GridView shareDetailGridLayout = (GridView) layout.findViewById(R.id.shareDetailGridLayout);

        MainApplication application = (MainApplication) getApplication();

        // The list for an empty code serves as the column titles, and the hotel's own list gives
        // the values. Both are read by the same index.
        ArrayList<String> title = application.getSnsListForHotel("");
        ArrayList<String> item = application.getSnsListForHotel(hotelCode);

        ArrayList<CommonCodeItem> list = new ArrayList<CommonCodeItem>();

        if (item != null) {

            LogUtil.debug(logTag, "item is not null");

            length = item.size();
            // Starts at index 2, so the first two entries are never shown. For example, a 5-entry
            // list yields candidates 2, 3 and 4.
            for (int i = 2; i < length; i++) {

                // title is indexed with the value list's positions, so it must have at least as
                // many entries as item.
                String t = title.get(i);
                String v = item.get(i);

                LogUtil.debug(logTag, "title i : " + i + " | title : " + t);
                LogUtil.debug(logTag, "item i : " + i + " | name : " + v);

                // Skips null, the strings "null" and "N/A" in any letter case, and exactly empty
                // strings.
                if (v != null && !v.equalsIgnoreCase("null") && !v.equalsIgnoreCase("N/A") && !v.equals("")) {

                    LogUtil.debug(logTag, "add item i : " + i + " | name : " + v);
                    // Each entry keeps its original index, so if only entries 2 and 4 pass, they
                    // are stored as 2 and 4, not 0 and 1.
                    list.add(new CommonCodeItem(i, t, v));
                }
            }
        } else {
            LogUtil.debug(logTag, "item is null");
        }

        // An adapter is set only when at least one value passed the filter, otherwise the grid
        // stays empty.
        if (list != null && list.size() > 0) {
            HotelSnsAdapter snsAdapter = new HotelSnsAdapter(HotelMainActivity.this, list, title);
            shareDetailGridLayout.setAdapter(snsAdapter);
        }

        // The section is added even when the grid has no adapter.
        addLayout.addView(layout);
    }

    /**
     * Adds one mark per image to bannerMarkLayout, with the first drawn as selected.
     */
    private void addBannerMarks(ArrayList<Integer> imgArray) {
        LayoutInflater inflater = null;
        View markLayout = null;
        ImageView markImage = null;
        int length = imgArray.size();
        for (int i = 0; i < length; i++) {

            inflater = LayoutInflater.from(HotelMainActivity.this);
            markLayout = inflater.inflate(R.layout.share_mark, null);

            markImage = (ImageView) markLayout.findViewById(R.id.shareMarkImg);

            // Set as the image, which a page change replaces.
            if (i == 0) {
                markImage.setImageResource(R.drawable.navi_hotelinfor_in);
            } else {
                markImage.setImageResource(R.drawable.navi_hotelinfor_out);
            }

            // The last mark hides its trailing padding. With 3 images, marks 0 and 1 keep it and
            // mark 2 does not.
            if (i == (length - 1)) {
                View padding = markLayout.findViewById(R.id.shareMarkPadding);
                padding.setVisibility(View.GONE);
            }

            bannerMarkLayout.addView(markLayout);
        }

        // Matches the first mark being drawn as selected above.
        prevPage = 0;
    }

    @Override
    protected void onDestroy() {
        try {
            // Cancelling stops a pending onFinish from moving the pager after the activity is
            // destroyed.
            super.onDestroy();

            if (slideTimer != null) {
                slideTimer.cancel();
                slideTimer = null;
            }
        } catch (Throwable e) {
            handleException(ACTIVITY_EXCEPTION_MESSAGE, e);
        }
    }

    /**
     * Serves one ImageView per drawable id, using the overloads that take a View container.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<Integer> imageIds;

        public ImagePagerAdapter(Context context, ArrayList<Integer> imageIds) {
            this.context = context;
            this.imageIds = imageIds;
        }

        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // A new view for each page. FIT_XY stretches the image to fill the page.
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            int resId = imageIds.get(position).intValue();

            // Added at child index 0 of the pager. The view itself is returned as the page key.
            view.setImageResource(resId);
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        /**
         * Removes the same view that instantiateItem returned as the key.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check, valid because instantiateItem uses the view itself as its key
            // object.
            return view == object;
        }
    }

    /**
     * Each callback only writes an error-level log entry. A failure inside a callback is logged
     * and swallowed.
     */
    ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            try {
                LogUtil.error(logTag, "onLoadingStarted");
            } catch (Throwable e) {
                handleException(LISTENER_EXCEPTION_MESSAGE, e);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            try {
                LogUtil.error(logTag, "onLoadingStarted");
            } catch (Throwable e) {
                handleException(LISTENER_EXCEPTION_MESSAGE, e);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            try {
                LogUtil.error(logTag, "onLoadingStarted");
            } catch (Throwable e) {
                handleException(LISTENER_EXCEPTION_MESSAGE, e);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            try {
                LogUtil.error(logTag, "onLoadingStarted");
            } catch (Throwable e) {
                handleException(LISTENER_EXCEPTION_MESSAGE, e);
            }
        }
    };

    /**
     * Shared by the three title buttons and dispatched by view id. Other ids do nothing.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Bundle bundle = new Bundle();
                switch (v.getId()) {

                    case R.id.hotelMainTitleDoCall:
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still places the call.
                        Intent callintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNumberUtils.formatNumber(listItem.getTel())));
                        startActivity(callintent);
                        break;

                    case R.id.hotelMainTitleDoComeHere:
                        // The map screen receives a list, so the single hotel is wrapped in a
                        // one-element list.
                        ArrayList<MainListItem> myNearLocationItemArray = new ArrayList<MainListItem>();
                        myNearLocationItemArray.add(listItem);
                        bundle.putParcelableArrayList("COMMON_ARRAY", myNearLocationItemArray);
                        bundle.putInt("JOIN_MENU", joinMenu);
                        moveToActivity(MapPointActivity.class, true, false, bundle);
                        break;

                    case R.id.hotelMainTitleDoReservation:
                        bundle.putParcelable("item", listItem);
                        // The reservation path sends JOIN_MENU 0 rather than the received
                        // joinMenu, together with the normalized search values.
                        bundle.putInt("JOIN_MENU", 0);
                        bundle.putString("code", hotelCode);
                        bundle.putString("checkin", checkinDate);
                        bundle.putString("checkout", checkoutDate);
                        bundle.putString("roomnum", roomCount);
                        bundle.putString("adultnum", adultCount);
                        bundle.putString("childnum", childCount);
                        bundle.putInt("selectspinner1", locationSpinner);
                        bundle.putInt("selectspinner2", addressSpinner);
                        moveToActivity(SearchResultActivity.class, true, false, bundle);
                        break;

                    default:
                        break;
                }
            } catch (Throwable e) {
                // Failures such as having no app that handles the dial intent are logged here
                // instead of crashing the activity.
                handleException(LISTENER_EXCEPTION_MESSAGE, e);
            }
        }
    };
}

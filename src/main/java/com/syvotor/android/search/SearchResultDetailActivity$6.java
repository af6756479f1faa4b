/*
 * Click listener that, on each click, builds an AspectJ join point for its onClick execution and
 * passes it to handleClickSafely. handleClickSafely runs openHotelPage and turns any Throwable
 * from it into a log line and a printed stack trace. openHotelPage reads two codes from the
 * enclosing activity's diningWeddingItem. For a fixed set of hotel code and category pairs, it
 * opens one of two list pages through CommonUtil.openUrl. The shared state is the static join
 * point description, built once in the static initializer, and the activity reference fixed at
 * construction.
 */
package com.syvotor.android.search;

import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.CommonUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchResultDetailActivity$6 implements View.OnClickListener {
    /**
     * Enclosing activity, set once by the constructor. openHotelPage reads its diningWeddingItem
     * at click time, so a click sees the item the activity holds then, not the one it held when
     * the listener was made.
     */
    final SearchResultDetailActivity activity;

	/**
	 * Static description of the onClick execution, shared by all instances. It is null until the
	 * static block runs initJoinPoints, which happens at class initialization and so before any
	 * onClick call can use it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initJoinPoints();
	}

	SearchResultDetailActivity$6(SearchResultDetailActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("SearchResultDetailActivity.java",
				SearchResultDetailActivity$6.class);

		// The signature gives onClick's modifiers, name, declaring type, parameter type and name,
		// exceptions and return type as plain strings, so they must be kept in step by hand if
		// onClick's signature changes. The last argument is passed through as given.
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.search.SearchResultDetailActivity$6", "android.view.View", "v", "", "void"), 1466);
	}

	@Override
	public void onClick(View v) {
		// A fresh join point is made per click, with this listener as both this and target and the
		// clicked view as its only argument. It is handed over twice: once as a JoinPoint and once
		// cast to ProceedingJoinPoint.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		// The Object result of handleClickSafely is discarded, since onClick returns void.
		handleClickSafely(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the click body and logs any error instead of letting it propagate
	private static final Object handleClickSafely(SearchResultDetailActivity$6 listener, View view, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint pjp) {
		// Catching Throwable means errors from openHotelPage end here and never reach the click
		// dispatcher. This includes a NullPointerException when either code is null.
		try {
			openHotelPage(listener, view, pjp);
		} catch (Throwable e) {
			// The tag is read from the aspect through its static accessor. The message is a fixed
			// string that does not include the caught exception, so the error's details appear
			// only in the printed stack trace below.
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
		// Null is returned both on success and after a caught error.
		return null;
	}

	/**
	 * Opens the wedding or banquet page of the selected hotel.
	 */
	private static final void openHotelPage(SearchResultDetailActivity$6 listener, View view, JoinPoint joinPoint) {

        // Both codes are read on every click. A null hotel code makes the first equals call throw.
        // A null category throws only once a hotel code has matched, since the category is
        // compared only inside a matched branch.
        String hotelCode = listener.activity.diningWeddingItem.getHotelCode();
        String categoryGubun = listener.activity.diningWeddingItem.getGnbCode();

        // These are exact, case-sensitive string matches tried in a fixed order across nine hotel
        // codes. A hotel code outside them, or a category other than the two checked, opens
        // nothing and the method returns silently.
        if (hotelCode.equals("H0001"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                // Each pair maps to one URL whose query repeats the hotel code and adds a brand
                // code and an lnbCode. Category 030000 opens the wedding list page with lnbCode
                // 010103; category 040000 opens the hall list page with lnbCode 010104.
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0452&hotel_code=H0001&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0452&hotel_code=H0001&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0031"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0455&hotel_code=H0031&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0455&hotel_code=H0031&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0011"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                // H0011, H0012, H0013, H0014 and H0015 all use brand_code M0453, and their URLs
                // differ only in hotel_code.
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0453&hotel_code=H0011&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0453&hotel_code=H0011&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0012"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0453&hotel_code=H0012&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0453&hotel_code=H0012&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0013"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0453&hotel_code=H0013&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0453&hotel_code=H0013&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0014"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0453&hotel_code=H0014&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0453&hotel_code=H0014&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0023"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0454&hotel_code=H0023&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0454&hotel_code=H0023&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0041"))
        {
            // For H0041 only category 040000 opens a page. Category 030000 matches no branch here,
            // so nothing happens.
            if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0456&hotel_code=H0041&gnbCode=010000&lnbCode=010104");
            }
        } else if (hotelCode.equals("H0015"))
        {
            if (categoryGubun.equals("030000")) // 예식안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectWeddingList.amb?brand_code=M0453&hotel_code=H0015&gnbCode=010000&lnbCode=010103");

            } else if (categoryGubun.equals("040000")) // 연회안내
            {
                CommonUtil.openUrl(listener.activity, "https://www.hotel-group.example/brandstory/selectHallList.amb?brand_code=M0453&hotel_code=H0015&gnbCode=010000&lnbCode=010104");
            }
        }

	}
}

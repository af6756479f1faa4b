/*
 * Sets up the image pager: it installs an adapter over the given images, attaches the page-change
 * listener and sets the offscreen page limit. Errors during setup are logged and swallowed,
 * leaving the pager partly configured.
 */
package com.syvotor.android.search;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;

class SearchResultDetailActivity$5 implements Runnable
{
	final SearchResultDetailActivity activity;
	private final ArrayList imgArray;

	SearchResultDetailActivity$5(SearchResultDetailActivity activity, ArrayList imgArray)
	{
		this.activity = activity;
		this.imgArray = imgArray;
	}

	@Override
	public void run()
	{
		// Exceptions thrown by the runnable are logged and swallowed
		try
		{
			// The adapter gets the application context rather than the activity.
			activity.pager.setAdapter(activity.new ImagePagerAdapter(activity.getApplicationContext(), this.imgArray));
			// The listener updates the indicator marks and restarts autoScrollTimer whenever a
			// page is selected.
			activity.pager.setOnPageChangeListener(new SearchResultDetailActivity$5$1(this));
			// A limit equal to the image count keeps every page alive while the pager cycles. With
			// five images, up to five pages on each side stay loaded.
			activity.pager.setOffscreenPageLimit(this.imgArray.size());
		}
		catch (Throwable e)
		{
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleRunnableException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
}

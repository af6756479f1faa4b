package com.syvotor.android.search;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;

/**
 * Binds the image list to the pager and installs the page-change listener.
 */
class SearchResultDetailActivity$5 implements Runnable
{
	final SearchResultDetailActivity this$0;
	private final ArrayList imgArray;

	SearchResultDetailActivity$5(SearchResultDetailActivity paramSearchResultDetailActivity, ArrayList paramArrayList)
	{
		this$0 = paramSearchResultDetailActivity;
		imgArray = paramArrayList;
	}

	@Override
	public void run()
	{
		// Exceptions thrown by the runnable are logged and swallowed
		try
		{
			this$0.pager.setAdapter(this$0.new ImagePagerAdapter(this$0.getApplicationContext(), this.imgArray));
			// This replaces any earlier page-change listener, so running it again still leaves one
			// listener.
			this$0.pager.setOnPageChangeListener(new SearchResultDetailActivity$5$1(this));
			// The limit equals the image count, so every page is kept once created. For example, 5
			// images keep 5 pages alive.
			this$0.pager.setOffscreenPageLimit(this.imgArray.size());
		}
		catch (Throwable e)
		{
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleRunnableException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
}

/*
 * Countdown that drives the image pager's automatic advance. When it finishes, it moves the pager
 * one page forward, wrapping back to the first page after the last. The page-change listener
 * restarts this timer on every selection, so each advance re-arms it and the cycle continues.
 */
package com.syvotor.android.search;

import android.os.CountDownTimer;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;

class SearchResultDetailActivity$4 extends CountDownTimer
{
	final SearchResultDetailActivity activity;
	/**
	 * Only its size is used here, to find the index of the last page.
	 */
	private final ArrayList imgArray;

	SearchResultDetailActivity$4(SearchResultDetailActivity activity, long millisInFuture, long countDownInterval, ArrayList imgArray)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.imgArray = imgArray;
	}

	/**
	 * With three images, pageIndex 2 goes to page 0 and pageIndex 1 goes to page 2. pageIndex is
	 * kept current by the page-change listener.
	 */
	@Override
	public void onFinish()
	{
		// Exceptions thrown by the listener are logged and swallowed
		try
		{
			// Advance to the next page, wrapping around after the last one
			if (activity.pageIndex == imgArray.size() - 1)
				activity.pager.setCurrentItem(0);
			else
				activity.pager.setCurrentItem(activity.pageIndex + 1);
		}
		catch (Throwable e)
		{
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}

	/**
	 * Intermediate ticks are ignored; only the end of the countdown triggers an advance.
	 */
	@Override
	public void onTick(long millisUntilFinished)
	{
	}
}

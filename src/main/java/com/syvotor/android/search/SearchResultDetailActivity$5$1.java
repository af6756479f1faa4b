/*
 * Keeps the banner indicator marks and the auto-scroll timer in step with the pager. On each
 * selection it swaps the mark images and records the position in markIndex and pageIndex, then
 * restarts the timer.
 */
package com.syvotor.android.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

class SearchResultDetailActivity$5$1 implements ViewPager.OnPageChangeListener
{
	/**
	 * Owning runnable, used only to reach its activity.
	 */
	final SearchResultDetailActivity$5 runnable;

	SearchResultDetailActivity$5$1(SearchResultDetailActivity$5 runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// Exceptions thrown by the listener are logged and swallowed
		try
		{
			// When there is no mark layout, the image swap is skipped but the indices are still
			// updated and the timer is still restarted.
			if (runnable.activity.bannerMarkLayout != null)
			{
				// markIndex still holds the previous page here because it is overwritten only
				// afterwards. Mark children must line up one-to-one with pages: getChildAt returns
				// null for a missing index, and the resulting exception skips the updates below.
				View previousMark = runnable.activity.bannerMarkLayout.getChildAt(runnable.activity.markIndex);
				View selectedMark = runnable.activity.bannerMarkLayout.getChildAt(position);
				((ImageView)previousMark.findViewById(R.id.shareMarkImg)).setImageResource(R.drawable.navi_hotelinfor_out);
				((ImageView)selectedMark.findViewById(R.id.shareMarkImg)).setImageResource(R.drawable.navi_hotelinfor_in);
			}
			runnable.activity.markIndex = position;
			// onFinish of the timer reads pageIndex to choose the next page.
			runnable.activity.pageIndex = position;
			// Cancelling before starting restarts the full countdown, so a manual swipe resets the
			// wait. The timer's own page change also lands here, which keeps the auto-advance
			// running.
			runnable.activity.autoScrollTimer.cancel();
			runnable.activity.autoScrollTimer.start();
		}
		catch (Throwable e)
		{
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
}

package com.syvotor.android.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

/**
 * Keeps the page indicator marks and the auto-scroll timer in step with the pager.
 */
class SearchResultDetailActivity$5$1 implements ViewPager.OnPageChangeListener
{
	final SearchResultDetailActivity$5 runnable;

	SearchResultDetailActivity$5$1(SearchResultDetailActivity$5 param5)
	{
		runnable = param5;
	}

	@Override
	public void onPageScrollStateChanged(int paramInt)
	{
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}

	@Override
	public void onPageSelected(int paramInt)
	{
		// Exceptions thrown by the listener are logged and swallowed
		try
		{
			if (runnable.this$0.bannerMarkLayout != null)
			{
				// markIndex still holds the previous page, so its mark is switched off before the
				// new one is switched on. If the indicator has fewer children than pages,
				// getChildAt returns null and the catch below takes the exception.
				View localView1 = runnable.this$0.bannerMarkLayout.getChildAt(runnable.this$0.markIndex);
				View localView2 = runnable.this$0.bannerMarkLayout.getChildAt(paramInt);
				((ImageView)localView1.findViewById(R.id.shareMarkImg)).setImageResource(R.drawable.navi_hotelinfor_out);
				((ImageView)localView2.findViewById(R.id.shareMarkImg)).setImageResource(R.drawable.navi_hotelinfor_in);
			}
			runnable.this$0.markIndex = paramInt;
			// Both indices are updated even without an indicator layout, so the timer's wrap check
			// still sees the current page.
			runnable.this$0.pageIndex = paramInt;
			// Cancel then start restarts the countdown, so the next auto-advance comes a full
			// interval after any change, including a manual swipe.
			runnable.this$0.autoScrollTimer.cancel();
			runnable.this$0.autoScrollTimer.start();
		}
		catch (Throwable e)
		{
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
}

package com.syvotor.android.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.reservation.Reservation1StepActivity;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.CommonUtil;

/**
 * Click handler shared by the detail screen's call, reservation and counselor buttons. The clicked
 * view's id picks the action, and other ids do nothing.
 */
class SearchResultDetailActivity$2 implements View.OnClickListener
{
	final SearchResultDetailActivity this$0;

	SearchResultDetailActivity$2(SearchResultDetailActivity paramSearchResultDetailActivity)
	{
		this$0 = paramSearchResultDetailActivity;
	}

	@Override
	public void onClick(View paramView)
	{
		// Exceptions thrown by the listener are logged and swallowed
		try
		{
			Bundle localBundle = new Bundle();
			switch (paramView.getId())
			{
			case R.id.shareDoCallEvent:
			case R.id.shareDoCall:
				LogUtil.debug(SearchResultDetailActivity.TAG, "onClickListener shareDoCall or shareDoCallEvent");
				// The phone number comes from the first source present: detailItem's three parts,
				// then mainListItem's number, then the hotel found by hotelCode, but only when
				// menuOption is 3 and the code is non-empty. If none applies, the click does
				// nothing.
				if (this$0.detailItem != null)
				{
					// The three parts are joined with no separator before formatting. For example,
					// "02", "1234" and "5678" become "0212345678".
					StringBuilder localStringBuilder = new StringBuilder(this$0.detailItem.getTelNo());
					localStringBuilder.append(this$0.detailItem.getTelNo2());
					localStringBuilder.append(this$0.detailItem.getTelNo3());
					// ACTION_DIAL opens the dialer with the number filled in, and the user still
					// places the call.
					Intent localIntent3 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + PhoneNumberUtils.formatNumber(localStringBuilder.toString())));
					this$0.startActivity(localIntent3);
				}
				else if (this$0.mainListItem != null)
				{
					Intent localIntent2 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + PhoneNumberUtils.formatNumber(this$0.mainListItem.getTel())));
					this$0.startActivity(localIntent2);
				}
				else if ((this$0.menuOption == 3) && (this$0.hotelCode != null) && (!this$0.hotelCode.equals("")))
				{
					Intent localIntent1 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + PhoneNumberUtils.formatNumber(((MainApplication)this$0.getApplication()).findHotelByCode(this$0, this$0.hotelCode).getTel())));
					this$0.startActivity(localIntent1);
				}
				break;
			case R.id.shareDoReservation:
				LogUtil.debug(SearchResultDetailActivity.TAG, "onClickListener shareDoReservation");
				// Reservation needs mainListItem. Without it, the button does nothing.
				if (this$0.mainListItem != null)
				{
					// A logged-in or verified user goes to the first reservation step with this
					// screen's intent extras forwarded. Anyone else gets goToLogin instead.
					if ((this$0.isLoggedIn()) || (this$0.isVerified()))
					{
						this$0.moveToActivity(Reservation1StepActivity.class, true, false, this$0.getIntent().getExtras());
					}
					else
					{
						this$0.goToLogin();
					}
				}
				break;
			case R.id.shareDoCounselor:
				LogUtil.debug(SearchResultDetailActivity.TAG, "onClickListener shareDoCounselor");
				if (this$0.mainListItem != null)
				{
					// Opens the contact page of the hotel for the selected category
					String code = this$0.mainListItem.getHotelCode();
					// The category falls back to "030000" when there is no diningWeddingItem, so
					// that category's page is the default.
					String gubun;
					if (this$0.diningWeddingItem != null)
						gubun = this$0.diningWeddingItem.getGnbCode();
					else
						gubun = "030000";
					// Only the hotel codes listed below, combined with category "030000" or
					// "040000", open a page. Any other code or category leaves the click without
					// effect. A null hotel code throws here, and the catch below takes it.
					if (code.equals("H0001"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-a.example/seoul/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-a.example/seoul/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0011"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/gangnam/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_code=039900");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/gangnam/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0012"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/doksan/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/doksan/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0013"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/daegu/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/daegu/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0014"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/busan/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/busan/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0023"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-c.example/suwon/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-c.example/suwon/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0031"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-d.example/changwon/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_code=039900");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-d.example/changwon/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0041"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-e.example/gangnam/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-e.example/gangnam/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0015"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/suwon/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl((Context)this$0, "https://site-b.example/suwon/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
				}
				break;
			default:
				break;
			}
		}
		catch (Throwable e)
		{
			// Any Throwable, Errors included, is logged with its stack trace and not rethrown, so
			// a failing click never ends the activity.
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
}

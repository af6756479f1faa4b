/*
 * Handles taps on the detail screen's call, reservation and counselor buttons, reading everything
 * it needs from the enclosing activity at the moment of the tap. Dispatch is by view id. The two
 * call ids open the dialer with a number taken from the first available source. The reservation id
 * routes by login state. The counselor id opens a web page chosen by hotel code and category. Any
 * Throwable inside onClick is caught and logged, so a failing tap performs no action and leaves
 * the screen running.
 */
package com.syvotor.android.search;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.reservation.Reservation1StepActivity;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.CommonUtil;

class SearchResultDetailActivity$2 implements View.OnClickListener
{
	/**
	 * Enclosing activity whose detailItem, mainListItem, menuOption, hotelCode and
	 * diningWeddingItem fields are read on each click, so changes made after the listener is
	 * attached are still seen.
	 */
	final SearchResultDetailActivity activity;

	SearchResultDetailActivity$2(SearchResultDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Exceptions thrown by the listener are logged and swallowed
		try
		{
			// Ids other than the four handled below reach the default branch and do nothing.
			switch (v.getId())
			{
			// Falls through so both call buttons share one dialing path.
			case R.id.shareDoCallEvent:
			case R.id.shareDoCall:
				LogUtil.debug(SearchResultDetailActivity.TAG, "onClickListener shareDoCall or shareDoCallEvent");
				// Sources are tried in a fixed priority: detailItem wins even when mainListItem is
				// also set. If all three checks fail, no dialer opens.
				if (activity.detailItem != null)
				{
					// The three number parts are joined with no separator before formatting, so
					// "02", "123" and "4567" become "021234567".
					StringBuilder phone = new StringBuilder(activity.detailItem.getTelNo());
					phone.append(activity.detailItem.getTelNo2());
					phone.append(activity.detailItem.getTelNo3());
					// ACTION_DIAL only opens the dialer with the number filled in; the user still
					// places the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNumberUtils.formatNumber(phone.toString())));
					activity.startActivity(intent);
				}
				else if (activity.mainListItem != null)
				{
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNumberUtils.formatNumber(activity.mainListItem.getTel())));
					activity.startActivity(intent);
				}
				else if ((activity.menuOption == 3) && (activity.hotelCode != null) && (!activity.hotelCode.equals("")))
				{
					// The hotelCode checks on the line above guard this lookup through the
					// application object. The hotel it returns is dereferenced directly, so a
					// failed lookup throws and ends up in the catch block below.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNumberUtils.formatNumber(((MainApplication)activity.getApplication()).findHotelByCode(activity, activity.hotelCode).getTel())));
					activity.startActivity(intent);
				}
				break;
			case R.id.shareDoReservation:
				LogUtil.debug(SearchResultDetailActivity.TAG, "onClickListener shareDoReservation");
				// The reservation path depends only on mainListItem, so a screen filled from
				// detailItem alone does nothing here.
				if (activity.mainListItem != null)
				{
					// A logged-in or verified user goes to the first reservation step with this
					// screen's intent extras forwarded. Anyone else gets goToLogin instead.
					if ((activity.isLoggedIn()) || (activity.isVerified()))
					{
						// Forwarding this screen's own extras gives the reservation step the same
						// input this screen was opened with.
						activity.moveToActivity(Reservation1StepActivity.class, true, false, activity.getIntent().getExtras());
					}
					else
					{
						activity.goToLogin();
					}
				}
				break;
			case R.id.shareDoCounselor:
				LogUtil.debug(SearchResultDetailActivity.TAG, "onClickListener shareDoCounselor");
				if (activity.mainListItem != null)
				{
					// Opens the contact page of the hotel for the selected category
					String code = activity.mainListItem.getHotelCode();
					String gubun;
					// Without a diningWeddingItem the category defaults to "030000", so the first
					// branch under each hotel code is taken.
					if (activity.diningWeddingItem != null)
						gubun = activity.diningWeddingItem.getGnbCode();
					else
						gubun = "030000";
					// Each listed hotel code maps to one page per category. A code or category
					// that is not listed opens nothing. A null hotel code throws on equals and is
					// caught below.
					if (code.equals("H0001"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-a.example/seoul/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-a.example/seoul/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0011"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-b.example/gangnam/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_code=039900");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-b.example/gangnam/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0012"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-b.example/doksan/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-b.example/doksan/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0013"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-b.example/daegu/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-b.example/daegu/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0014"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-b.example/busan/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-b.example/busan/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0023"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-c.example/suwon/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-c.example/suwon/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0031"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-d.example/changwon/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_code=039900");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-d.example/changwon/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0041"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-e.example/gangnam/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-e.example/gangnam/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
					else if (code.equals("H0015"))
					{
						if (gubun.equals("030000"))
							CommonUtil.openUrl(activity, "https://site-b.example/suwon/weddings/weddingContactus01.amb?gnbCode=030000&lnbCode=039900&menu_se=030300");
						else if (gubun.equals("040000"))
							CommonUtil.openUrl(activity, "https://site-b.example/suwon/meeting/hallContactus01.amb?gnbCode=040000&lnbCode=049900&menu_se=049900");
					}
				}
				break;
			default:
				break;
			}
		}
		catch (Throwable e)
		{
			// Logs with the exception aspect's tag and a fixed message, then prints the stack
			// trace. Nothing is rethrown, so the click simply has no effect.
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
}

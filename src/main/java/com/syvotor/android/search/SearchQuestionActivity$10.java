package com.syvotor.android.search;

import android.os.Bundle;
import android.view.View;

import com.syvotor.android.map.MyNearLocationActivity;

/**
 * Current-location button. It opens the nearby screen with JOIN_MENU 0 and the form values, but no
 * hotel list. None of the date or count checks from runSearch are done here.
 */
class SearchQuestionActivity$10 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$10(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		args.putInt("JOIN_MENU", 0);
		args.putString("checkin", this.activity.checkIn);
		args.putString("checkout", this.activity.checkOut);
		args.putString("roomnum", String.valueOf(this.activity.spinnerRoomCount + 1));
		args.putString("adultnum", String.valueOf(this.activity.adultCount));
		args.putString("childnum", String.valueOf(this.activity.childCount));
		args.putInt("selectspinner1", this.activity.spinnerLoc);
		args.putInt("selectspinner2", this.activity.spinnerAddress);
		this.activity.moveToActivity(MyNearLocationActivity.class, true, false, args);
	}
}

/*
 * Adult plus button. It raises adultCount by one up to 3, so a press at 3 leaves it at 3, then
 * shows the count.
 */
package com.syvotor.android.search;

import android.view.View;

class SearchQuestionActivity$12 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$12(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int Max = 3;
		if (Max > this.activity.adultCount) {
			this.activity.adultCount = this.activity.adultCount + 1;
		}
		this.activity.tvAdultCount.setText(String.valueOf(this.activity.adultCount));
	}
}

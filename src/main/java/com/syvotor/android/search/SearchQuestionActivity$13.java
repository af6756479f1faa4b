/*
 * Adult minus button. It lowers adultCount by one but not below 1, then shows the count, so a
 * press at 1 changes nothing.
 */
package com.syvotor.android.search;

import android.view.View;

class SearchQuestionActivity$13 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$13(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.adultCount > 1) {
			this.activity.adultCount = this.activity.adultCount - 1;
		}
		this.activity.tvAdultCount.setText(String.valueOf(this.activity.adultCount));
	}
}

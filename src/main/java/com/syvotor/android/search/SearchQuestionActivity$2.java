/*
 * Child plus button. It raises childCount by one up to 2, so a press at 2 keeps it at 2, then
 * shows the count.
 */
package com.syvotor.android.search;

import android.view.View;

class SearchQuestionActivity$2 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$2(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int Max = 2;
		if (Max > this.activity.childCount) {
			this.activity.childCount = this.activity.childCount + 1;
		}
		this.activity.tvChildCount.setText(String.valueOf(this.activity.childCount));
	}
}

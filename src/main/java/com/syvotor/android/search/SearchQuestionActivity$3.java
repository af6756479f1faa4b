/*
 * Child minus button. It lowers childCount by one but not below 0, then shows the count, so a
 * press at 0 changes nothing.
 */
package com.syvotor.android.search;

import android.view.View;

class SearchQuestionActivity$3 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$3(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.childCount > 0) {
			this.activity.childCount = this.activity.childCount - 1;
		}
		this.activity.tvChildCount.setText(String.valueOf(this.activity.childCount));
	}
}

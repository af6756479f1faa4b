package com.syvotor.android.search;

import android.view.View;

/**
 * Confirm button. All checks and navigation are done in runSearch.
 */
class SearchQuestionActivity$4 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$4(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.runSearch();
	}
}

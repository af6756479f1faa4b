/*
 * Stores the zero-based room position. For example, position 1 is sent as roomnum "2", and
 * initData reads that back as position 1.
 */
package com.syvotor.android.search;

import android.view.View;
import android.widget.AdapterView;

class SearchQuestionActivity$9 implements AdapterView.OnItemSelectedListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$9(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.activity.spinnerRoomCount = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

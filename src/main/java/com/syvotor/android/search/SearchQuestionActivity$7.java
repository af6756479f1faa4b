/*
 * Opens a date picker for the clicked date view, seeded with that date's fields. The from view
 * gets the check-in listener and the to view gets the check-out listener. Any other view id does
 * nothing.
 */
package com.syvotor.android.search;

import android.app.DatePickerDialog;
import android.view.View;

import com.syvotor.android.R;

class SearchQuestionActivity$7 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$7(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shareDatePickerDateFrom:
				new DatePickerDialog(this.activity, this.activity.checkInDateSetListener, this.activity.fromYear, this.activity.fromMonth, this.activity.fromDay).show();
				break;
			case R.id.shareDatePickerDateTo:
				new DatePickerDialog(this.activity, this.activity.checkOutDateSetListener, this.activity.toYear, this.activity.toMonth, this.activity.toDay).show();
		}
	}
}

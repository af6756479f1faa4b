/*
 * Handles a check-out date chosen in the picker. The date is kept only if StringUtil.compare ranks
 * checkIn below it; otherwise a toast is shown and nothing changes.
 */
package com.syvotor.android.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.syvotor.android.R;
import com.jaltelix.common.StringUtil;

class SearchQuestionActivity$6 implements DatePickerDialog.OnDateSetListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$6(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picker's month is zero-based, so month 0 becomes "01", which matches the yyyyMMdd
		// form of checkIn.
		String checkOut = String.valueOf(year) + String.format("%02d", monthOfYear + 1)
				+ String.format("%02d", dayOfMonth);

		if (StringUtil.compare(this.activity.checkIn, checkOut) >= 0) {
			Toast.makeText(this.activity, R.string.search_question_checkdate, Toast.LENGTH_SHORT).show();
		} else {
			this.activity.toYear = year;
			this.activity.toMonth = monthOfYear;
			this.activity.toDay = dayOfMonth;
			// This rebuilds checkOut from the to fields just set.
			this.activity.updateDateText(this.activity.tvDateTo, false);
		}
	}
}

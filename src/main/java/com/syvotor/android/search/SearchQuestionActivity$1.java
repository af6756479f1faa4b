/*
 * Handles a check-in date chosen in the picker. It stores the date, redraws the check-in text,
 * then moves check-out to the day after the new check-in and redraws that too, replacing any
 * check-out chosen earlier.
 */
package com.syvotor.android.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;

class SearchQuestionActivity$1
  implements DatePickerDialog.OnDateSetListener
{
  final SearchQuestionActivity activity;

  SearchQuestionActivity$1(SearchQuestionActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
  {
    this.activity.fromYear = year;
    this.activity.fromMonth = monthOfYear;
    this.activity.fromDay = dayOfMonth;
    // This must run before addDays below, because it rebuilds checkIn from the from fields that
    // were just set.
    this.activity.updateDateText(this.activity.tvDateFrom, true);
    LogUtil.debug(SearchQuestionActivity.TAG, "mDateSetListener1 checkIn : " + this.activity.checkIn + " | checkOut : " + this.activity.checkOut);
    String toCheckDate = DateUtil.addDays(1, this.activity.checkIn);
    // The string from addDays is read as yyyyMMdd. Its month digits are one-based, so "12" is
    // stored as 11 to match the picker.
    this.activity.toYear = Integer.parseInt(toCheckDate.substring(0, 4));
    this.activity.toMonth = Integer.parseInt(toCheckDate.substring(4, 6)) - 1;
    this.activity.toDay = Integer.parseInt(toCheckDate.substring(6, 8));
    LogUtil.debug(SearchQuestionActivity.TAG, "mDateSetListener1 mToYear : " + this.activity.toYear + " | mToMonth : " + this.activity.toMonth + " | mToDay : " + this.activity.toDay);
    this.activity.updateDateText(this.activity.tvDateTo, false);
  }
}

/*
 * Location spinner listener. It stores the new location, clears the address choice and rebuilds
 * the address spinner for that location.
 */
package com.syvotor.android.search;

import android.view.View;
import android.widget.AdapterView;

class SearchQuestionActivity$8 implements AdapterView.OnItemSelectedListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$8(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.activity.spinnerLoc = position;
		// Cleared before the rebuild so that updateAddressSpinner does not select an old position
		// in the new location's list.
		this.activity.spinnerAddress = 0;
		this.activity.updateAddressSpinner(this.activity.spinnerLoc);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

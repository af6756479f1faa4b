/*
 * Records the position chosen in the address spinner. Position 0 stands for every hotel of the
 * location, and p above 0 stands for locationItems[p - 1].
 */
package com.syvotor.android.search;

import android.view.View;
import android.widget.AdapterView;

import com.jaltelix.common.LogUtil;

class SearchQuestionActivity$5 implements AdapterView.OnItemSelectedListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$5(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		LogUtil.debug(SearchQuestionActivity.TAG, "runSearchQuestion1 startFrag : " + this.activity.startFrag + " | startFragSpinnerAddress : " + this.activity.startFragSpinnerAddress + " | spinnerAddress : " + this.activity.spinnerAddress);
		// This also runs for selections made in code by updateAddressSpinner, so a restored
		// position lands here too.
		this.activity.spinnerAddress = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

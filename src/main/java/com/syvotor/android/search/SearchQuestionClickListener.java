/*
 * Reopens the search question screen with the current search filled in. It copies the result
 * activity's package-private search fields into a bundle, under the same keys readIntentData
 * reads, and then closes the result screen.
 */
package com.syvotor.android.search;

import android.os.Bundle;
import android.view.View;

class SearchQuestionClickListener implements View.OnClickListener {
	
	final SearchResultActivity activity;
	SearchQuestionClickListener(SearchResultActivity activity) { 
		this.activity = activity; 
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		
		bundle.putString("code", activity.hotelCode);
		bundle.putString("checkin", activity.checkinDate);
		bundle.putString("checkout", activity.checkoutDate);
		bundle.putString("roomnum", activity.roomNum);
		bundle.putString("adultnum", activity.adultNum);
		bundle.putString("childnum", activity.childNum);	

		// The spinner indexes travel as ints. readIntentData derives them again when they arrive
		// as 0.
		bundle.putInt("selectspinner1", activity.spinnerLocation);
		bundle.putInt("selectspinner2", activity.spinnerAddress);
		
		activity.moveToActivity(
				SearchQuestionActivity.class,
				true,
				false,
				bundle);
		
		activity.finish();
	}

}

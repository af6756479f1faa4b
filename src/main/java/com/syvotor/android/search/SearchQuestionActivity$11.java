/*
 * Opens the map screen from the map button, passing a hotel list and the current form values. With
 * no location chosen, the list is the hotels near the current position. With a location chosen, it
 * is one chosen hotel or all hotels of that location, sorted by distance. No date or count checks
 * are made before leaving.
 */
package com.syvotor.android.search;

import android.os.Bundle;
import android.view.View;

import com.syvotor.android.MainApplication;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.map.MapPointActivity;

import java.util.ArrayList;

class SearchQuestionActivity$11 implements View.OnClickListener {
	final SearchQuestionActivity activity;

	SearchQuestionActivity$11(SearchQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		// Location position 0 means no location is chosen, so hotels are looked up around the user
		// instead.
		if (this.activity.spinnerLoc == 0) {
			double latitude = 0.0;
			double longitude = 0.0;
			// Without a position fix, both coordinates stay 0.0 and the lookups use that point.
			if (this.activity.myLocation.isLocationAvailable()) {
				latitude = this.activity.myLocation.getLatitude();
				longitude = this.activity.myLocation.getLongitude();
			}
			ArrayList<MainListItem> myNearLocationItemArray = new ArrayList();

			myNearLocationItemArray.addAll(((MainApplication) this.activity.getApplication()).getNearHotels(latitude,
					longitude, 0));


			args.putParcelableArrayList("COMMON_ARRAY", myNearLocationItemArray);
			args.putInt("JOIN_MENU", this.activity.menuOption);
			args.putString("checkin", this.activity.checkIn);
			args.putString("checkout", this.activity.checkOut);
			args.putString("roomnum", String.valueOf(this.activity.spinnerRoomCount + 1));
			args.putString("adultnum", String.valueOf(this.activity.adultCount));
			args.putString("childnum", String.valueOf(this.activity.childCount));
			args.putInt("selectspinner1", this.activity.spinnerLoc);
			args.putInt("selectspinner2", this.activity.spinnerAddress);
			this.activity.moveToActivity(MapPointActivity.class, true, false, args);
		} else {
			ArrayList<MainListItem> myNearLocationItemArray = new ArrayList<MainListItem>();
			double latitude = 0.0;
			double longitude = 0.0;
			if (this.activity.myLocation.isLocationAvailable()) {
				latitude = this.activity.myLocation.getLatitude();
				longitude = this.activity.myLocation.getLongitude();
			}

			// An address position p above 0 picks locationItems[p - 1]. For example, position 2
			// sends only the second hotel, and position 0 sends them all.
			if (this.activity.spinnerAddress > 0) {
				myNearLocationItemArray.add(this.activity.locationItems.get(
						this.activity.spinnerAddress - 1));
			} else {
				myNearLocationItemArray.addAll(this.activity.locationItems);
			}
			// The list returned by the application replaces the one built above.
			myNearLocationItemArray = ((MainApplication) this.activity.getApplication()).sortHotelsByDistance(
					latitude, longitude, myNearLocationItemArray);


			args.putParcelableArrayList("COMMON_ARRAY", myNearLocationItemArray);
			args.putInt("JOIN_MENU", this.activity.menuOption);
			args.putString("checkin", this.activity.checkIn);
			args.putString("checkout", this.activity.checkOut);
			args.putString("roomnum", String.valueOf(this.activity.spinnerRoomCount + 1));
			args.putString("adultnum", String.valueOf(this.activity.adultCount));
			args.putString("childnum", String.valueOf(this.activity.childCount));
			args.putInt("selectspinner1", this.activity.spinnerLoc);
			args.putInt("selectspinner2", this.activity.spinnerAddress);

			this.activity.moveToActivity(MapPointActivity.class, true, false, args);
		}
	}
}

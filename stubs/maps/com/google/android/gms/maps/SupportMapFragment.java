// Stand-in for Google Play services' Maps, which can't run here.
// The fragment shows a plain view in place of the map; b() (getMap) gives its GoogleMap.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(inflater.getContext());
		view.setBackgroundColor(Color.rgb(0xAA, 0xD3, 0xDF));
		return view;
	}

	// getMap
	public final GoogleMap b() {
		// Never null here, even before onCreateView, unlike the real getMap.
		return map;
	}
}

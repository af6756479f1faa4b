// Stand-in for Google Play services' Maps, which can't run here.
// Member names are those the app calls: a = title, b = snippet.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;
	String snippet;
	BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	// title
	public MarkerOptions a(String title) {
		this.title = title;
		return this;
	}

	// snippet
	public MarkerOptions b(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}
}

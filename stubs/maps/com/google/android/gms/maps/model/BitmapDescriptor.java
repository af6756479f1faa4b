// Stand-in for Google Play services' Maps, which can't run here.
// A marker icon: the drawable resource it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}

// Stand-in for Google Play services' Maps, which can't run here.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class LatLngBounds {
	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		// Unlike the real class, accepts southwest north of northeast.
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public void writeToParcel(Parcel out, int flags) {
		southwest.writeToParcel(out, flags);
		northeast.writeToParcel(out, flags);
	}

	// CREATOR
	public static class a {
		public static LatLngBounds a(Parcel in) {
			return new LatLngBounds(LatLng.a.a(in), LatLng.a.a(in));
		}
	}
}

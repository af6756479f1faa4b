// Stand-in for Google Play services' Maps, which can't run here.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class StreetViewPanoramaLocation {
	public final LatLng position;
	public final String panoId;

	/**
	 * Takes no links array, unlike Maps, whose constructor takes links first.
	 */
	public StreetViewPanoramaLocation(LatLng position, String panoId) {
		this.position = position;
		this.panoId = panoId;
	}

	public void writeToParcel(Parcel out, int flags) {
		position.writeToParcel(out, flags);
		out.writeString(panoId);
	}

	// CREATOR
	public static class a {
		public static StreetViewPanoramaLocation a(Parcel in) {
			return new StreetViewPanoramaLocation(LatLng.a.a(in), in.readString());
		}
	}
}

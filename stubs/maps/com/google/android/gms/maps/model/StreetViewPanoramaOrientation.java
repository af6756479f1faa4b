// Stand-in for Google Play services' Maps, which can't run here.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class StreetViewPanoramaOrientation {
	public final float tilt;
	public final float bearing;

	/**
	 * Stores the values as given; Maps checks tilt within ±90 and wraps bearing.
	 */
	public StreetViewPanoramaOrientation(float tilt, float bearing) {
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeFloat(tilt);
		out.writeFloat(bearing);
	}

	// CREATOR
	public static class a {
		public static StreetViewPanoramaOrientation a(Parcel in) {
			return new StreetViewPanoramaOrientation(in.readFloat(), in.readFloat());
		}
	}
}

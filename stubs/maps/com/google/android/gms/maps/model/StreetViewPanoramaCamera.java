// Stand-in for Google Play services' Maps, which can't run here.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class StreetViewPanoramaCamera {
	public final float zoom;
	public final float tilt;
	public final float bearing;

	/**
	 * Stores the values as given; Maps rejects tilt outside ±90 and wraps bearing.
	 */
	public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeFloat(zoom);
		out.writeFloat(tilt);
		out.writeFloat(bearing);
	}

	// CREATOR
	public static class a {
		public static StreetViewPanoramaCamera a(Parcel in) {
			return new StreetViewPanoramaCamera(in.readFloat(), in.readFloat(), in.readFloat());
		}
	}
}

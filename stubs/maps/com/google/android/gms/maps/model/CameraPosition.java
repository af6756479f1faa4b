// Stand-in for Google Play services' Maps, which can't run here.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		// Null target accepted; the real constructor throws.
		this.target = target;
		this.zoom = zoom;
	}

	public void writeToParcel(Parcel out, int flags) {
		target.writeToParcel(out, flags);
		out.writeFloat(zoom);
	}

	// CREATOR
	public static class a {
		public static CameraPosition a(Parcel in) {
			return new CameraPosition(LatLng.a.a(in), in.readFloat());
		}
	}
}

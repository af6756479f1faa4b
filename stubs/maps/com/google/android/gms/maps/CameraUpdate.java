// Stand-in for Google Play services' Maps, which can't run here.
// A camera move: a new target, with a new zoom or the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	private final LatLng target;
	private final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	CameraPosition applyTo(CameraPosition camera) {
		return new CameraPosition(target, zoom != null ? zoom : camera.zoom);
	}
}

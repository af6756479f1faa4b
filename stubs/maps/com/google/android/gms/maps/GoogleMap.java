// Stand-in for Google Play services' Maps, which can't run here.
// It draws nothing: it keeps the markers, the camera and the listeners that the app hands it, so a
// run can read them (getMarkers, getCameraPosition) and fire an info-window click
// (performInfoWindowClick). Member names are those the app calls: a = moveCamera, b = animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
	private OnMarkerClickListener onMarkerClickListener;
	private OnInfoWindowClickListener onInfoWindowClickListener;

	GoogleMap() {
	}

	// moveCamera
	public final void a(CameraUpdate update) {
		camera = update.applyTo(camera);
	}

	// animateCamera: the camera is at its end at once
	public final void b(CameraUpdate update) {
		camera = update.applyTo(camera);
	}

	public final Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker("m" + markers.size(), options);
		markers.add(marker);
		return marker;
	}

	public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
		// Never called in this stub; the real map calls it on marker taps.
		onMarkerClickListener = listener;
	}

	public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	public final List<Marker> getMarkers() {
		return markers;
	}

	public final CameraPosition getCameraPosition() {
		return camera;
	}

	// What a tap on marker's info window does: the listener set last gets it.
	public final void performInfoWindowClick(Marker marker) {
		if (onInfoWindowClickListener != null) {
			onInfoWindowClickListener.onInfoWindowClick(marker);
		}
	}
}

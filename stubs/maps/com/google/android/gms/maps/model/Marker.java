// Stand-in for Google Play services' Maps, which can't run here.
// Member names are those the app calls: a = getId, b = getTitle, c = showInfoWindow. The other
// getters let a run read the marker.
package com.google.android.gms.maps.model;

public final class Marker {
	private final String id;
	private final MarkerOptions options;
	private boolean infoWindowShown;

	public Marker(String id, MarkerOptions options) {
		this.id = id;
		this.options = options;
	}

	// getId
	public String a() {
		return id;
	}

	// getTitle
	public String b() {
		return options.title;
	}

	// showInfoWindow
	public void c() {
		// Other markers keep their flag; the real map shows one window at a time.
		infoWindowShown = true;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getSnippet() {
		return options.snippet;
	}

	public int getIconResourceId() {
		return options.icon != null ? options.icon.resourceId : 0;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}

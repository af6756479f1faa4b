/*
 * Starts the map screen with a list of hotels in COMMON_ARRAY and a JOIN_MENU value, then checks
 * one marker per hotel, the camera position that is set and the screen an info window opens. open
 * builds the screen, map reads the GoogleMap through the map fragment, and marker finds one of its
 * markers by title. Three cases fix the camera: several nearby hotels are centred at zoom 10. One
 * hotel is centred on itself at zoom 16 with its window shown. A nationwide list gets zoom 7.
 */
package com.syvotor.android.map;

import static com.syvotor.android.search.SearchSupport.hotel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.hotel.main.HotelMainActivity;
import com.syvotor.android.main.MainListItem;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hotels given to the map, one marker each (as the hotel list's and hotel info's map buttons open it). */
@RunWith(RobolectricTestRunner.class)
public class MapPointActivityTest {

	static MapPointActivity open(ArrayList<MainListItem> hotels, int menu) {
		Intent intent = new Intent().putExtra("COMMON_ARRAY", hotels).putExtra("JOIN_MENU", menu);
		return Robolectric.buildActivity(MapPointActivity.class, intent).setup().get();
	}

	static GoogleMap map(MapPointActivity a) {
		return ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).b();
	}

	/**
	 * Scans every marker, comparing b() with the title, and fails the test with an AssertionError
	 * that names the title when none matches, rather than returning null.
	 */
	static Marker marker(GoogleMap map, String title) {
		for (Marker m : map.getMarkers()) {
			if (m.b().equals(title)) {
				return m;
			}
		}
		throw new AssertionError("no marker " + title);
	}

	@Test
	public void severalHotelsAreFittedAndAnInfoWindowOpensThatHotel() {
		ArrayList<MainListItem> seoul = new ArrayList<>();
		for (String code : new String[] { "H0001", "H0011", "H0012", "H0021", "H0022", "H0023" }) {
			seoul.add(hotel(code));
		}
		MapPointActivity a = open(seoul, 0);
		GoogleMap map = map(a);
		assertEquals(6, map.getMarkers().size());
		Marker velmora = marker(map, "Velmora Grand Seoul");
		assertEquals("101 Dongho-ro, Jung-gu, Seoul", velmora.getSnippet());
		assertEquals(37.5575, velmora.getPosition().latitude, 1e-9);
		assertEquals(R.drawable.icon_search_map, velmora.getIconResourceId());
		CameraPosition camera = map.getCameraPosition();
		assertEquals(10, camera.zoom, 0);
		// The expected target is a midpoint of two extreme values, not an average of all six:
		// latitude (37.501 + 37.574) / 2 = 37.5375 and longitude (126.951 + 127.039) / 2 =
		// 126.995.
		assertEquals((37.501 + 37.574) / 2, camera.target.latitude, 1e-9);
		assertEquals((126.951 + 127.039) / 2, camera.target.longitude, 1e-9);

		// An info window click opens hotel info for that marker's hotel with CLEAR_TOP |
		// SINGLE_TOP, so a hotel info screen already on top of the stack is reused, and roomnum
		// defaults to "1".
		map.performInfoWindowClick(velmora);
		Intent info = shadowOf(a).getNextStartedActivity();
		assertEquals(HotelMainActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("H0001", info.getStringExtra("code"));
		assertEquals("H0001", ((MainListItem) info.getParcelableExtra("item")).getHotelCode());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, info.getFlags());
		assertEquals("1", info.getStringExtra("roomnum"));
	}

	@Test
	public void oneHotelIsCentredAtZoom16WithItsInfoWindow() {
		MapPointActivity a = open(new ArrayList<>(Arrays.asList(hotel("H0031"))), 0);
		GoogleMap map = map(a);
		assertEquals(1, map.getMarkers().size());
		// With a single marker, its info window is already shown without a click.
		assertTrue(map.getMarkers().get(0).isInfoWindowShown());
		assertEquals(16, map.getCameraPosition().zoom, 0);
		assertEquals(35.159, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(129.16, map.getCameraPosition().target.longitude, 1e-9);
	}

	@Test
	public void hotelsAcrossTheCountryAreFittedAtZoom7() {
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		// The hotel list comes from the application's getNearHotels(0, 0, 3) with JOIN_MENU 3; the
		// expected centre latitude is (33.248 + 37.668) / 2 = 35.458.
		MapPointActivity a = open(app.getNearHotels(0, 0, 3), 3);
		GoogleMap map = map(a);
		assertEquals(20, map.getMarkers().size());
		assertFalse(map.getMarkers().get(0).isInfoWindowShown());
		assertEquals(7, map.getCameraPosition().zoom, 0);
		assertEquals((33.248 + 37.668) / 2, map.getCameraPosition().target.latitude, 1e-9);
	}
}

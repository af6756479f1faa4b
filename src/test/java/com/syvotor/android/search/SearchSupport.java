/*
 * Static helpers shared by the search, list and map tests, not instantiable. hotel() looks a hotel
 * up through the running MainApplication, and deviceAt() plants a last known fix in the shadow
 * LocationManager. rows() flattens a ListView into one text line per row, and logIn() runs the
 * intro and then a LoginActivity with typed credentials. logIn() returns the login activity, so
 * callers can read its result code and feed it back to the screen that asked.
 */
package com.syvotor.android.search;

import static com.syvotor.android.TestSupport.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.syvotor.android.IntroActivity;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.user.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the search, list and map tests share: hotels, the device's location, a member login, list rows. */
public final class SearchSupport {

	private SearchSupport() {
	}

	/**
	 * The lookup goes through the application instance Robolectric created, so it sees the same
	 * hotel data the activities under test use.
	 */
	public static MainListItem hotel(String code) {
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		return app.findHotelByCode(app, code);
	}

	/** The device's last known location, as MyLocation reads it. */
	public static void deviceAt(double latitude, double longitude) {
		LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		// The same fix is planted for both the network and GPS providers, so a reader gets it
		// whichever provider it asks for.
		for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
			Location l = new Location(provider);
			l.setLatitude(latitude);
			l.setLongitude(longitude);
			shadowOf(lm).setLastKnownLocation(provider, l);
		}
	}

	/** The texts of the list's rows as its adapter builds them, one row a line (fields joined by " | "). */
	public static String rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder sb = new StringBuilder();
		// A list without an adapter yields an empty string; otherwise each row view is built fresh
		// from the adapter, not taken from the screen.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Trimming, dropping "\r" and turning inner line breaks into " | " keeps each row on
			// exactly one line of the result.
			sb.append(TestSupport.texts(adapter.getView(i, null, list)).trim().replace("\r", "").replace("\n", " | ")).append('\n');
		}
		return sb.toString();
	}

	/** Runs the LoginActivity that intent opens with a member's id and password (after the intro issued keys). */
	public static Activity logIn(Intent intent, String id, String pw) throws Exception {
		// The intro runs and settles first, so the login below happens after it.
		Robolectric.buildActivity(IntroActivity.class).setup();
		settle();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.idEdit)).setText(id);
		((EditText) login.findViewById(R.id.pwEdit)).setText(pw);
		login.findViewById(R.id.loginButton).performClick();
		// Settling after the click lets the login finish before callers check its result code or
		// finishing state.
		settle();
		return login;
	}
}

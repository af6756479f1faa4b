/*
 * Checks that the root screen's two top icons start their screens for a result with different
 * request codes. It also checks that the map screen opened from the second icon places one marker
 * per hotel. The hotel list is loaded explicitly before it is counted, so the expected marker
 * count comes from the same MainApplication instance the map screen runs in.
 */
package com.syvotor.android.main;

import static com.syvotor.android.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.maps.SupportMapFragment;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.RootMainActivity;
import com.syvotor.android.map.MapPointActivity;
import com.syvotor.android.sliding.SlidingMenuActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class RootMainTest {

	/** The legacy root screen's two icons open the sliding menu and the map of every hotel. */
	@Test
	public void rootScreenIcons() throws Exception {
		RootMainActivity root = Robolectric.buildActivity(RootMainActivity.class).setup().get();
		((MainApplication) root.getApplication()).loadHotelListData();
		int hotels = ((MainApplication) root.getApplication()).getHotelListItemStack().size();

		root.findViewById(R.id.topMainIcon1).performClick();
		// The pending request is popped right after its click, so the second icon's request is not
		// confused with the first.
		IntentForResult menu = shadowOf(root).getNextStartedActivityForResult();
		assertEquals(1000, menu.requestCode);
		assertEquals(SlidingMenuActivity.class.getName(), menu.intent.getComponent().getClassName());

		root.findViewById(R.id.topMainIcon3).performClick();
		IntentForResult map = shadowOf(root).getNextStartedActivityForResult();
		assertEquals(1001, map.requestCode);
		// The map screen is built from the very intent the root screen queued, with the request
		// code 1001 checked just before.
		MapPointActivity shown = Robolectric.buildActivity(MapPointActivity.class, map.intent).setup().get();
		// settle runs queued work first, so markers added after setup are in place before they are
		// counted.
		settle();
		assertEquals(hotels, ((SupportMapFragment) shown.getSupportFragmentManager().findFragmentById(R.id.map)).b().getMarkers().size());
	}
}

/*
 * Hosts NavigationDrawerFragment in a minimal activity that records every section the fragment
 * reports. The test then checks the fragment's list rows, its checked row, the host's callback
 * history and the saved state. The fragment is added with commitNow and settled before its view is
 * read, so its list exists and is filled before any assertion.
 */
package com.syvotor.android.main;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.TestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

	/** A host of the drawer, as the fragment expects one: it hears each section chosen. */
	public static class Host extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {
		/**
		 * Positions reported to the host, in order; the first entry comes from the fragment's own
		 * initial selection of 0, before any click.
		 */
		final List<Integer> chosen = new ArrayList<>();

		@Override
		public void onNavigationDrawerItemSelected(int position) {
			chosen.add(position);
		}
	}

	/** Hosted by an activity, the drawer fragment shows its three sections; a section click selects it and tells the host. */
	@Test
	public void drawerSections() throws Exception {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		NavigationDrawerFragment drawer = new NavigationDrawerFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
		settle();
		ListView list = (ListView) drawer.getView();
		assertEquals("Section 1\nSection 2\nSection 3\n", texts(list));
		assertEquals(0, list.getCheckedItemPosition());

		// performItemClick takes the row view, its position and its id; position 2 is the third
		// section, and the click both checks that row and adds 2 to the host's list.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(2, list.getCheckedItemPosition());
		assertEquals(List.of(0, 2), host.chosen);
		Bundle saved = new Bundle();
		drawer.onSaveInstanceState(saved);
		// The saved position follows the last click, 2, not the initial selection 0.
		assertEquals(2, saved.getInt("selected_navigation_drawer_position"));
	}
}

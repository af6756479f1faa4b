package com.syvotor.android.main;

import static com.syvotor.android.TestSupport.dialog;
import static com.syvotor.android.TestSupport.dialogText;
import static com.syvotor.android.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jaltelix.common.StringUtil;
import com.jaltelix.common.database.AssetDatabaseHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.syvotor.android.CustomDialog;
import com.syvotor.android.LocationAgreeDialog;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.map.MapPointActivity;
import com.syvotor.android.map.MyNearLocationActivity;
import com.syvotor.android.search.DiningWeddingItem;
import com.syvotor.android.search.SearchQuestionActivity;
import com.syvotor.android.search.SearchResultDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static AmbassadorMainActivity openMain() throws Exception {
		AmbassadorMainActivity main = Robolectric.buildActivity(AmbassadorMainActivity.class).setup().get();
		settle();
		return main;
	}

	/** The event popups slide in, turn by themselves, a tap opens the event, close hides them. */
	@Test
	public void eventPopups() throws Exception {
		AmbassadorMainActivity main = openMain();
		settle(2500);
		View footer = main.findViewById(R.id.body_footer);
		ViewPager pager = main.findViewById(R.id.pager);
		assertEquals(View.VISIBLE, footer.getVisibility());
		// the server's events running today, in their sort order (an ended one left out)
		assertEquals(3, pager.getAdapter().getCount());
		int first = pager.getCurrentItem();
		for (int i = 1; i <= 3; i++) {
			settle(2000);
			assertEquals((first + i) % 3, pager.getCurrentItem());
		}

		View page = pager.getChildAt(0);
		page.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SearchResultDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("JOIN_MENU", -1));
		DiningWeddingItem event = next.getParcelableExtra("COMMON_ITEM");
		assertEquals(((TextView) page.findViewById(R.id.mainPopupTitle)).getText().toString(), event.getMenuName());
		// its detail shows that event's own text and picture
		SearchResultDetailActivity detail = Robolectric.buildActivity(SearchResultDetailActivity.class, next).setup().get();
		settle();
		assertEquals(StringUtil.convertBrToNewline(event.getDc()),
				((TextView) detail.findViewById(R.id.searchResultDetailMsg1)).getText().toString());
		Bitmap picture = loaded(event.getMainBannerName());
		assertNotNull(picture);
		ImageView shown = (ImageView) ((ViewPager) detail.findViewById(R.id.pager)).getChildAt(0);
		assertSame(picture, ((BitmapDrawable) shown.getDrawable()).getBitmap());

		main.findViewById(R.id.body_footer_close).performClick();
		settle(1500);
		assertEquals(View.INVISIBLE, footer.getVisibility());
		assertNull(main.popupTimer);
	}

	/** The image loader's bitmap of url once it has loaded it (it then holds it in its memory cache), or null. */
	private static Bitmap loaded(String url) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
			if (!cached.isEmpty()) {
				settle();
				return cached.get(0);
			}
			Thread.sleep(10);
		}
		return null;
	}

	/** First run asks for location agreement; the centre button shows the notice; agree is stored and not asked again. */
	@Test
	public void locationAgreement() throws Exception {
		AmbassadorMainActivity main = openMain();
		Dialog ask = dialog();
		assertTrue(ask instanceof CustomDialog);
		assertTrue(dialogText().contains(main.getString(R.string.custom_dialog_title)));

		ask.findViewById(R.id.CustomDialogButtonCenter).performClick();
		Dialog notice = dialog();
		assertTrue(notice instanceof LocationAgreeDialog);
		notice.findViewById(R.id.LocationAgreeButton).performClick();
		assertTrue(!notice.isShowing());

		ask.findViewById(R.id.CustomDialogButtonLeft).performClick();
		assertEquals(main.getString(R.string.custom_dialog_lbutton), ShadowToast.getTextOfLatestToast());
		assertTrue(!ask.isShowing());
		assertEquals(1, storedAgreement(main));

		openMain();
		assertNull(dialog());
	}

	/** Disagree tells so and stores 2, which is not asked again either. */
	@Test
	public void locationDisagreement() throws Exception {
		AmbassadorMainActivity main = openMain();
		dialog().findViewById(R.id.CustomDialogButtonRight).performClick();
		assertEquals(main.getString(R.string.custom_dialog_rbutton), ShadowToast.getTextOfLatestToast());
		assertNull(dialog());
		assertEquals(2, storedAgreement(main));
		openMain();
		assertNull(dialog());
	}

	private static int storedAgreement(AmbassadorMainActivity main) {
		AssetDatabaseHelper db = new AssetDatabaseHelper(main, "location_agree.sqlite", 1, main.getPackageName());
		db.openDatabase();
		ArrayList<Integer> values = db.getIntValues("location_service", "user_agree_yn");
		db.close();
		return values.get(values.size() - 1);
	}

	/** The six main buttons open near-me hotels, the room search, events, all hotels on the map, dining, wedding. */
	@Test
	public void mainButtons() throws Exception {
		AmbassadorMainActivity main = openMain();
		((MainApplication) main.getApplication()).loadHotelListData();
		View inc01 = main.findViewById(R.id.subContainerInc01);
		View inc02 = main.findViewById(R.id.subContainerInc02);
		View[] buttons = { main.findViewById(R.id.mainBtn01), main.findViewById(R.id.mainBtn02), inc01.findViewById(R.id.subContainerItem01),
				inc01.findViewById(R.id.subContainerItem02), inc02.findViewById(R.id.subContainerItem01), inc02.findViewById(R.id.subContainerItem02) };
		Class<?>[] targets = { MyNearLocationActivity.class, SearchQuestionActivity.class, MyNearLocationActivity.class, MapPointActivity.class,
				MyNearLocationActivity.class, MyNearLocationActivity.class };
		int[] menus = { 0, 4, 3, 0, 1, 2 };
		for (int i = 0; i < 6; i++) {
			buttons[i].performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(targets[i].getName(), next.getComponent().getClassName());
			assertEquals(menus[i], next.getIntExtra("JOIN_MENU", -1));
		}
		shadowOf(main).clearNextStartedActivities();
		buttons[3].performClick();
		ArrayList<MainListItem> all = shadowOf(main).getNextStartedActivity().getParcelableArrayListExtra("COMMON_ARRAY");
		assertEquals(((MainApplication) main.getApplication()).getHotelListItemStack().size(), all.size());
	}
	/** Back on the main screen from another screen, the popups go on turning by themselves. */
	@Test
	public void popupsTurnAgainAfterReturn() throws Exception {
		ActivityController<AmbassadorMainActivity> controller = Robolectric.buildActivity(AmbassadorMainActivity.class).setup();
		settle(2500);
		ViewPager pager = controller.get().findViewById(R.id.pager);
		controller.pause().stop();
		settle(5000);
		int before = pager.getCurrentItem();
		controller.restart().start().resume();
		settle(2000);
		assertEquals((before + 1) % 3, pager.getCurrentItem());
	}
}

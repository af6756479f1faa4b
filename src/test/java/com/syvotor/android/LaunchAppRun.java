package com.syvotor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a *Test class: Surefire skips it; LaunchApp.main() runs it. Starts the launcher activity, then
 * each activity that the current one starts, printing every screen's view tree (and any dialog it shows)
 * and saving a screenshot under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppRun {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Dialog shown = null;
		for (int screen = 1; intent != null && screen <= 6; screen++) {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
			TestSupport.settle(5000);
			String name = screen + "-" + cls.getSimpleName();
			System.out.println("== screen " + name);
			show(activity.getWindow().getDecorView(), name);
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != shown && dialog.isShowing()) {
				shown = dialog;
				System.out.println("== dialog on " + name);
				show(dialog.getWindow().getDecorView(), name + "-dialog");
			}
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	static void show(View root, String name) throws Exception {
		dump(root, "");
		if (root.getWidth() == 0 || root.getHeight() == 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File("target/screenshots/" + name + ".png");
		out.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("screenshot " + out);
	}

	private static void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = v.getId() > 0 ? " #" + idName(v) : "";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + id + text);
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), indent + "  ");
			}
		}
	}

	private static String idName(View v) {
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (Exception e) {
			return String.valueOf(v.getId());
		}
	}
}

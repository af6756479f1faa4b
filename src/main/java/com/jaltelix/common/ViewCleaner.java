/*
 * Walks a view tree depth-first, detaching drawable callbacks and emptying containers, so that a
 * finished screen's views and images stop holding on to each other.
 */
package com.jaltelix.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Releases a destroyed screen's view tree so its drawables and views can be collected.
 */
public class ViewCleaner {

	/**
	 * Unbinds the drawables of root and every view below it, then empties each group. AdapterViews
	 * do not support removeAllViews, so their children are only unbound.
	 */
	public static void clean(View root) {
		if (root == null) {
			return;
		}
		if (root.getBackground() != null) {
			// Clearing the callback drops the drawable's reference back to its view.
			root.getBackground().setCallback(null);
		}
		if (root instanceof ImageView && ((ImageView) root).getDrawable() != null) {
			((ImageView) root).getDrawable().setCallback(null);
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			// Children are cleaned before removeAllViews, because after removal getChildCount is 0
			// and the loop would skip them.
			for (int i = 0; i < group.getChildCount(); i++) {
				clean(group.getChildAt(i));
			}
			if (!(root instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}
}

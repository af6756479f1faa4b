/*
 * Abstract factory of a group's title view; subclasses build the view for the title at
 * groupPosition or reuse convertView.
 */
package com.jaltelix.gsutil.and;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the title row of a list group.
 */
public abstract class TitleViewFactory {

	protected abstract View createView(String title, int groupPosition, View convertView, ViewGroup parent);
}

/*
 * Flattens several adapters into one ListView adapter, each section taking one header position
 * followed by its rows. Every position method walks the sections in order, subtracting each
 * section's size until the position falls inside one, so captions and adapters must stay
 * index-aligned, which addSection keeps by adding to both lists together.
 */
package com.jaltelix.gsutil.and;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * One list made of sections: each section is a header row made by getHeaderView followed by the
 * rows of its own adapter, in the order the sections were added.
 */
public abstract class SectionAdapter extends BaseAdapter {
	private static final int TYPE_HEADER = 0;

	private final ArrayList<String> captions = new ArrayList<String>();
	private final ArrayList<Adapter> adapters = new ArrayList<Adapter>();

	/**
	 * index is the section's place in the order of addSection calls; convertView is only ever a
	 * recycled header, since headers have their own view type.
	 */
	protected abstract View getHeaderView(String caption, int index, View convertView, ViewGroup parent);

	public void addSection(String caption, Adapter adapter) {
		captions.add(caption);
		adapters.add(adapter);
		// Changes inside an inner adapter are not observed here, so this adapter must be notified
		// when they happen.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter adapter : adapters) {
			// Example: sections of 2 and 3 rows give (2+1)+(3+1) = 7 positions; an empty section
			// still counts its header.
			count += adapter.getCount() + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		for (int i = 0; i < adapters.size(); i++) {
			Adapter adapter = adapters.get(i);
			if (position == 0) {
				return captions.get(i);
			}
			if (position <= adapter.getCount()) {
				return adapter.getItem(position - 1);
			}
			// With those sections, position 4 is neither 0 nor at most 2, so it becomes 4-3 = 1
			// and lands on the second section's first row, item 0.
			position -= adapter.getCount() + 1;
		}
		// Positions past the end give null.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the flat position, so it changes when an earlier section grows.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// The header type, then each section's own types in turn.
		int count = 1;
		for (Adapter adapter : adapters) {
			count += adapter.getViewTypeCount();
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// Each section's types are shifted past the header and the earlier sections: with one type
		// per section, the header is 0, the first section's rows 1 and the second section's 2.
		int typeOffset = TYPE_HEADER + 1;
		for (Adapter adapter : adapters) {
			if (position == 0) {
				return TYPE_HEADER;
			}
			if (position <= adapter.getCount()) {
				return typeOffset + adapter.getItemViewType(position - 1);
			}
			position -= adapter.getCount() + 1;
			typeOffset += adapter.getViewTypeCount();
		}
		// Out-of-range positions get IGNORE_ITEM_VIEW_TYPE, so ListView does not recycle their
		// views.
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (int i = 0; i < adapters.size(); i++) {
			Adapter adapter = adapters.get(i);
			if (position == 0) {
				return getHeaderView(captions.get(i), i, convertView, parent);
			}
			if (position <= adapter.getCount()) {
				// Because types are shifted per section, the convertView passed down is always one
				// the same inner adapter produced.
				return adapter.getView(position - 1, convertView, parent);
			}
			position -= adapter.getCount() + 1;
		}
		return null;
	}
}

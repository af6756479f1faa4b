/*
 * Shows a list with exactly one row, which holds a message such as a "no results" notice. The row
 * is inflated from layout_sub_no_find, given the message text, and cached behind a WeakReference
 * in the same way as the result adapters.
 */
package com.syvotor.android.search;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvotor.android.R;
import com.jaltelix.common.LogUtil;

import java.lang.ref.WeakReference;

public class EmptyResultAdapter extends BaseAdapter {

	private static final String TAG = EmptyResultAdapter.class.getSimpleName();
	private String message = null;
	private Context context = null;
	/**
	 * Holds at most position 0, because getCount is fixed at one.
	 */
	private SparseArray<WeakReference<View>> viewCache;
	private LayoutInflater inflater;
	
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	public EmptyResultAdapter(Context context, String message) {
		this.context = context;
		this.message = message;
		viewCache = new SparseArray<WeakReference<View>>(1);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
		
	@Override
	public int getCount() {
		return 1;
	}

	/**
	 * Ignores position and always returns the message given at construction.
	 */
	public String getItemAt(int position) {
		return this.message;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A cached row is returned as is, so later changes to message do not reach a row that has
		// already been built.
		if (viewCache != null && viewCache.get(position) != null) {
			view = viewCache.get(position).get();
			if (view != null) {
				return view;
			}
		}
		try {
			view = inflater.inflate(R.layout.layout_sub_no_find, null);
			TextView textView = (TextView)view.findViewById(R.id.noFind);
			
			textView.setText(message);
			LogUtil.debug(TAG, "EmptyResultAdapter getView position : " + position);
		} finally {
			// Stores the view even if inflation throws, matching DiningWeddingResultAdapter.
			viewCache.put(position, new WeakReference<View>(view));
		}
		return view;
	}
	
	@Override
	protected void finalize() throws Throwable {
		release();
		super.finalize();
	}

	private void release() {
		message = null;
		context = null;
	}
}

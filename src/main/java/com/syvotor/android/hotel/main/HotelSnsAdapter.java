/*
 * Turns a list of CommonCodeItem into rows showing an SNS image; the item's code is compared with
 * infos entries at indexes 2 to 7 to pick the drawable and enable a click that opens the item's
 * name as a URI with ACTION_VIEW. Built rows are cached per position through weak references, so
 * getView returns the earlier row while it is still reachable, ignoring the convertView passed in.
 */
package com.syvotor.android.hotel.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvotor.android.R;
import com.syvotor.android.common.CommonCodeItem;
import com.jaltelix.common.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HotelSnsAdapter extends BaseAdapter {

	private ArrayList<CommonCodeItem> items = null;
	private ArrayList<String> infos = null;
	Context context=null;
	/**
	 * Keyed by position; weak references let unused rows be reclaimed, after which the row is
	 * rebuilt.
	 */
	private SparseArray<WeakReference<View>> viewCache;
	private LayoutInflater inflater;
	private static final String logTag = HotelSnsAdapter.class.getSimpleName();

	/**
	 * items must be non-null because its size sizes the cache; infos is read from index 2 upward
	 * until a match, so a code matching none of indexes 2 to 6 also reads index 7.
	 */
	public HotelSnsAdapter(Context context, ArrayList<CommonCodeItem> items, ArrayList<String> infos) {
		// 부모 액티비티 전달
		this.context = context;
		this.items=items;
		this.infos=infos;
		viewCache = new SparseArray<WeakReference<View>>(
				items.size());
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	public CommonCodeItem getModel(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;

		// Example: position 3 built before and still reachable returns that same view, with no new
		// inflate and no new listener.
		if (viewCache != null) {
			if (viewCache.get(position) != null) {
				convertView = viewCache.get(position).get();
				if (convertView != null) {
					return convertView;
				}
			}
		}

		// inflate 실패 시 캐시에 남는 뷰
		rowView = convertView;
		try {
			// Inflated with no parent, giving a fresh view on every cache miss.
			rowView = inflater.inflate(R.layout.hotel_sns_item, null);
			ImageView snsImg = (ImageView) rowView.findViewById(R.id.snsImg);

			final CommonCodeItem item = getModel(position);
			String code = item.getCode();
			String name = item.getName();
			LogUtil.debug(logTag, "HotelSnsAdapter code : " + code + " | name : "+name);
			// k only numbers the log lines below.
			int k = 1;
			boolean clickEvent = false;
			for (String info : infos) {
				LogUtil.debug(logTag, "HotelSnsAdapter info : " + info + " | k : "+k);							
				k++;
			}
			
			// First match wins: a code equal to infos.get(3) but not infos.get(2) gets the
			// Facebook selector; a code matching none keeps the layout's image and gets no
			// listener.
			if(code.equals(infos.get(2))){
				snsImg.setImageResource(R.drawable.selector_tripadvisor_close);
				clickEvent = true;
			} else if(code.equals(infos.get(3))){
				snsImg.setImageResource(R.drawable.selector_facebook_close);
				clickEvent = true;
			} else if(code.equals(infos.get(4))){
				snsImg.setImageResource(R.drawable.selector_naverblog_close);
				clickEvent = true;
			} else if(code.equals(infos.get(5))){
				snsImg.setImageResource(R.drawable.selector_twitter_close);
				clickEvent = true;
			} else if(code.equals(infos.get(6))){
				snsImg.setImageResource(R.drawable.selector_flickr_close);
				clickEvent = true;
			} else if(code.equals(infos.get(7))){
				snsImg.setImageResource(R.drawable.selector_youtube_close);
				clickEvent = true;
			}
			
			if(clickEvent){
				rowView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The item's name, not its code, supplies the URL.
						String sns_url = item.getName();
						Uri uri = Uri.parse(sns_url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(intent);					
					}
				});
			}

			LogUtil.debug(logTag, "HotelSnsAdapter getView position : " + position);

		} finally {
			// Runs even if the block throws, so the position is cached before the exception leaves
			// getView.
			viewCache.put(position, new WeakReference<View>(rowView));
		}

		return rowView;
	}

	@Override
	protected void finalize() throws Throwable {
		// Drops the items and context references before the superclass finalizer runs.
		releaseResources();
		super.finalize();
	}

	private void releaseResources() {
		items = null;
		context=null;
	}
}

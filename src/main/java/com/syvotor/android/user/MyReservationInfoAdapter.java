/*
 * Backs a list of reservation rows. Each row view is inflated from a layout, filled from the
 * MyReservationInfoItem at its position, given an alternating background, and stored in a
 * position-keyed cache of weak references. getView returns a cached row while it is still
 * reachable and otherwise builds a new one. The constructor also configures the shared image
 * loader instance and the display options. The context must be a BaseFragmentActivity whose
 * application is a MainApplication, since row filling casts to both.
 */
package com.syvotor.android.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.jaltelix.common.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/*
 *  클래스명			: MyReservationInfoAdapter
 *  클래스설명		: 예약정보 클래스입니다.
*/
public class MyReservationInfoAdapter extends BaseAdapter {
	
	/** Variable dedclaration */
	private static final String TAG = MyReservationInfoAdapter.class.getSimpleName();
	/**
	 * Holds the caller's list rather than a copy, so changes to it show on the next getCount and
	 * getView.
	 */
	private ArrayList<MyReservationInfoItem> items = null;
	private LayoutInflater inflater;
	private Context context=null;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Keyed by position and held through weak references, so rows the list no longer holds can be
	 * collected; the initial capacity comes from the item count.
	 */
	private SparseArray<WeakReference<View>> viewCache;
	
	// Image Loading
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener(){

		@Override
		public void onLoadingStarted(String uri, View view) {
			LogUtil.error(TAG, "onLoadingStarted");
		}

		@Override
		public void onLoadingFailed(String uri, View view, FailReason reason) {

			LogUtil.error(TAG, "onLoadingStarted");
		}

		@Override
		public void onLoadingComplete(String uri, View view, Bitmap bitmap) {

			LogUtil.error(TAG, "onLoadingStarted");
		}

		@Override
		public void onLoadingCancelled(String uri, View view) {
			LogUtil.error(TAG, "onLoadingStarted");
		}
		
	};
	

	public Object getItem(int position) {
		return getReservationItem(position);
	}

	/**
	 *  Method  	: MyReservationInfoAdapter
 	 *  Comment 	: create constructor of MyReservationInfoAdapte class.
 	 *  @param context
 	 *  @param items
	 */
	public MyReservationInfoAdapter(Context context, ArrayList<MyReservationInfoItem> items) {
		this.context = context;
		this.items = items;
		// A null item list throws here.
		viewCache = new SparseArray<WeakReference<View>>(items.size());
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Image loader
		if(imageLoader == null) {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();

			// getInstance returns the process-wide loader, so this configuration applies to every
			// user of it.
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
		}

		if(displayOptions == null) {
			displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
		}
	}

	public int getCount() {
		// Get Items Size
		return items.size();
	}

	public MyReservationInfoItem getReservationItem(int position) {
		// Get Item by position
		return items.get(position);
	}

	/**
	 * Ids are positions, so an item's id changes if items shift.
	 */
	public long getItemId(int position) {
		// Get Item Id
		return position;
	}

	/**
	 * The recycled convertView from the list is overwritten by a cached or newly inflated view, so
	 * it is never reused.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reuse the cached view for this position if it is still alive
		if(viewCache != null && viewCache.get(position) != null) {
			// The weak reference may already be cleared; a null result falls through to inflation.
			convertView = viewCache.get(position).get();
			if(convertView != null)
				return convertView;
		}

			try {
				convertView = inflater.inflate(R.layout.my_reservation_info_item, null);

				TextView myReservationInfoItemIndex = null;
				TextView myReservationInfoItemMsg2 = null;
				TextView myReservationInfoItemMsg3 = null;
				TextView myReservationInfoItemMsg4 = null;
				TextView myReservationInfoItemMsg1 = null;


				// The layout must contain all five ids; a missing one leaves a null, and the
				// setText call on it throws.
				myReservationInfoItemIndex = (TextView) convertView.findViewById(R.id.myReservationInfoItemIndex);
				myReservationInfoItemMsg1 = (TextView) convertView.findViewById(R.id.myReservationInfoItemMsg1);
				myReservationInfoItemMsg2 = (TextView) convertView.findViewById(R.id.myReservationInfoItemMsg2);
				myReservationInfoItemMsg3 = (TextView) convertView.findViewById(R.id.myReservationInfoItemMsg3);
				myReservationInfoItemMsg4 = (TextView) convertView.findViewById(R.id.myReservationInfoItemMsg4);


				// Get Item
				MyReservationInfoItem model = getReservationItem(position);

				// Set Item to the View
				myReservationInfoItemIndex.setText(formatDate(model.getCheckDate()));
				myReservationInfoItemMsg2.setText(model.getHotelName());
				myReservationInfoItemMsg3.setText(model.getLocalizedName(context));
				myReservationInfoItemMsg4.setText(model.getCodeName());
				// Resolves the hotel location text from the hotel code through the application;
				// both casts throw ClassCastException for any other context type.
				myReservationInfoItemMsg1.setText(((MainApplication)((BaseFragmentActivity)context).getApplication()).getHotelLocByCode(context, model.getHotelCode()));

				LogUtil.debug(TAG, "MyReservationInfoAdapter getView title : " + model.getLocalizedName(context) +" | code : "+model.getCodeName());


			// Odd positions get the content background and even ones white, so rows 0, 1, 2 show
			// white, shaded, white.
			if(position % 2 == 1)
				convertView.setBackgroundResource(R.drawable.reservation_content_bg);
			else
				convertView.setBackgroundResource(R.drawable.white);
			LogUtil.debug(TAG, "MyReservationInfoAdapter getView position : "+ position);
		}
		finally {
			// Runs even when filling throws, so the view is cached before the exception leaves
			// getView.
			viewCache.put(position, new WeakReference<View>(convertView));
		}
		// Return the View
		return convertView;
	}


	/**
	 *  Method  	: formatDate
	 *  Comment 	: Format the date string.
	 *  @param orgDateStr
	 *  @return
	 */
	private String formatDate(String orgDateStr){

		// Expects at least eight characters with year, month and day digits first. "12345678"
		// becomes "1234.56.78"; shorter input throws StringIndexOutOfBoundsException.
		StringBuilder dateBuilder = new StringBuilder(orgDateStr.substring(0, 4));
		dateBuilder.append(".");
		dateBuilder.append(orgDateStr.substring(4, 6));
		dateBuilder.append(".");
		dateBuilder.append(orgDateStr.substring(6, 8));

		return dateBuilder.toString();
	}

	@Override
	protected void finalize() throws Throwable {
		// Drops the held references before the superclass finalizer runs.
		clearReferences();
		super.finalize();
	}

	private void clearReferences() {
		items = null;
		context = null;
		imageLoader = null;
	}

}

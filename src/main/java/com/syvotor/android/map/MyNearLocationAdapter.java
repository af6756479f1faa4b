/*
 * Feeds a list of MainListItem rows to a ListView in MyNearLocationActivity. getView inflates one
 * of two layouts by menuOption, fills in hotel name, location and distance, fills the Msg2/Msg3
 * lines for menuOption outside 1 to 3, picks a thumbnail by hotel code, and attaches the two click
 * listeners that call back into the activity. Each built row is kept per position through a weak
 * reference and returned again until it is collected or setItems swaps the list. The constructor
 * also configures the shared ImageLoader.
 */
package com.syvotor.android.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.main.MainListItem;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class MyNearLocationAdapter extends BaseAdapter {
	/**
	 * Package-private so both click listener classes log under the same tag.
	 */
	static final String TAG = MyNearLocationAdapter.class.getSimpleName();
	private ArrayList<MainListItem> items = null;
	/**
	 * Package-private because both listeners cast it to MyNearLocationActivity; getView makes the
	 * same cast, so any other context fails there.
	 */
	Context context = null;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**
	 * Package-private and read by both listeners at click time. Here 0 and 4 select the full row
	 * layout, and 1 to 3 skip the Msg2/Msg3 section.
	 */
	int menuOption;
	
	private LayoutInflater inflater;
	
	/**
	 * Maps a row position to the last view built for it. Weak references let the collector reclaim
	 * rows, after which getView rebuilds them; keys are positions only, so the map must be
	 * replaced whenever the list changes.
	 */
	private SparseArray<WeakReference<View>> viewCache;
	
	@Override
	public Object getItem(int position) {
		return this.getListItem(position);
	}
	
	/**
	 * arrays must be non-null since its size sizes the cache, and it is kept by reference rather
	 * than copied, so outside changes to it show up in getCount and getView.
	 */
	public MyNearLocationAdapter(Context context, ArrayList<MainListItem> arrays, int menuOption) {
		this.context = context;
		this.items = arrays;
		this.viewCache = new SparseArray<WeakReference<View>> (arrays.size());
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.menuOption = menuOption;
		
		// getInstance returns a process-wide loader, so the init below configures it for every
		// user of that instance, not just this adapter.
		imageLoader = ImageLoader.getInstance();
		
		// Priority 3 loader threads, one cached size per image in memory, MD5-named disk cache
		// files, and LIFO order so the newest requests run first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();	
		
		imageLoader.init(config);
		
		if (displayOptions == null) {
	        displayOptions = new DisplayImageOptions.Builder()
	            .cacheInMemory(true)
	            .cacheOnDisk(true)
	            .considerExifParams(true)
	            .build();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public MainListItem getListItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they do not stay tied to an item across setItems.
		return position;
	}
	
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {			
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			LogUtil.error(TAG, "onLoadingStarted");
		}
		
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			LogUtil.error(TAG, "onLoadingStarted");
		}
		
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			LogUtil.error(TAG, "onLoadingStarted");
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			LogUtil.error(TAG, "onLoadingStarted");
		}
	};
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never filled in: the method either returns a cached view or inflates a
		// new one, so recycled views from the ListView are dropped.
		View myNearLocationItem = convertView;
		
		// reuse the view already built for this position
		if (viewCache != null && viewCache.get(position) != null) {
			myNearLocationItem = viewCache.get(position).get();
			
			// A reference the collector has cleared falls through to a full rebuild below.
			if (myNearLocationItem != null) {
				return myNearLocationItem;
			}
		}
		
		LinearLayout myNearLocationItemCILayout;
		LinearLayout myNearLocationItemContentLayout;

		//CI
		ImageView myNearLocationItemCIImg;
		TextView myNearLocationItemCILocation;
		TextView myNearLocationItemCIMsg1;

		//Content
		TextView myNearLocationItemContentMsg1;
		ImageView myNearLocationItemThumbImg;
		ImageView myNearLocationItemReservation;
		
		//Msq2 and 3
		LinearLayout myNearLocationItemContentMsg23Layout;
		TextView myNearLocationItemContentMsg2;
		TextView myNearLocationItemContentMsg3;
		
		try {
			// Values 0 and 4 get the full layout and all others the simple one. Either layout must
			// hold every id looked up below, since the results are used without null checks.
			if (menuOption == 0 || menuOption == 4) {
				myNearLocationItem = inflater.inflate(R.layout.my_near_location_item, null);
			} else {
				myNearLocationItem = inflater.inflate(R.layout.my_near_location_simple_item, null);
			}
			
			//CI			
			myNearLocationItemCILayout = (LinearLayout)myNearLocationItem.findViewById(R.id.myNearLocationItemCILayout);

			//Content
			myNearLocationItemContentLayout = (LinearLayout)myNearLocationItem.findViewById(R.id.myNearLocationItemContentLayout);

			//CI
			myNearLocationItemCIImg = (ImageView)myNearLocationItem.findViewById(R.id.myNearLocationItemCIImg);
			myNearLocationItemCILocation = (TextView)myNearLocationItem.findViewById(R.id.myNearLocationItemCILocation);
			myNearLocationItemCIMsg1 = (TextView)myNearLocationItem.findViewById(R.id.myNearLocationItemCIMsg1);

			//Content
			myNearLocationItemContentMsg1 = (TextView)myNearLocationItem.findViewById(R.id.myNearLocationItemContentMsg1);
			myNearLocationItemThumbImg = (ImageView)myNearLocationItem.findViewById(R.id.myNearLocationItemThumbImg);
			myNearLocationItemReservation = (ImageView)myNearLocationItem.findViewById(R.id.myNearLocationItemReservation);

			//Msq2 and 3
			myNearLocationItemContentMsg23Layout = (LinearLayout)myNearLocationItem.findViewById(R.id.myNearLocationItemContentMsg23Layout);
			myNearLocationItemContentMsg2 = (TextView)myNearLocationItem.findViewById(R.id.myNearLocationItemContentMsg2);
			myNearLocationItemContentMsg3 = (TextView)myNearLocationItem.findViewById(R.id.myNearLocationItemContentMsg3);			
			
			//region Initialize
			final MainListItem model = getListItem(position);
			
			// Each row gets new listener objects bound to its own model; the CI listener acts only
			// for menuOption 0 or 4, the content listener for any value.
			myNearLocationItemCILayout.setOnClickListener(new MyNearLocationAdapter$2(this, model));
			
			myNearLocationItemContentLayout.setOnClickListener(new MyNearLocationAdapter$3(this, model));
			
			myNearLocationItemCIMsg1.setText(model.getHotelName(context));
			
			LogUtil.error(TAG, "Content model.getDistance() : " + model.getDistance());
			// Only a distance of exactly -1 shows the my_near_gps_nothing string; any other value,
			// negative ones included, is formatted as a number.
			if (model.getDistance() == -1) {
				myNearLocationItemContentMsg1.setText(context.getString(R.string.my_near_gps_nothing));
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(context.getString(R.string.my_near_location_adapter_msg1));
				sb.append(" ");
				// Rounds to two places and drops trailing zeros: 1.234 gives "1.23" and appends
				// 1.23, while 2.5 gives "2.50" and parses back to 2.5. Locale.US keeps the decimal
				// mark a period, so parseDouble does not meet a comma.
				sb.append(Double.parseDouble(String.format(Locale.US, "%.2f", model.getDistance())));
				sb.append(context.getString(R.string.my_near_location_adapter_msg2));
				myNearLocationItemContentMsg1.setText(sb.toString());				
			}
			
			myNearLocationItemCILocation.setText(model.getHotelLocation(context));
			
			LogUtil.error(TAG, "Content non-Click!!! menuOption : " + menuOption);
			// Values 1 to 3 leave the Msg2/Msg3 section as inflated; every other value, 0 and 4
			// included, shows it with the under_limit label and the etc1 line.
			switch (menuOption) {
				case 1: case 2: case 3 : 
					break;
				default : 
					myNearLocationItemContentMsg23Layout.setVisibility(View.VISIBLE);
					myNearLocationItemContentMsg2.setText(new StringBuilder().append(context.getString(R.string.under_limit)).toString());
					// etc1 passes through StringUtil.formatThousands and gets the
					// my_near_location_adapter_msg4 text appended.
					myNearLocationItemContentMsg3.setText(new StringBuilder().append(StringUtil.formatThousands(model.getEtc1())).append(context.getString(R.string.my_near_location_adapter_msg4)).toString());
					// hide the row when the count is "0" or empty
					if("0".equals(model.getEtc1()) || "".equals(model.getEtc1())){
						// The two inner layouts are hidden, but the row view is still returned and
						// cached for this position.
						myNearLocationItemCILayout.setVisibility(View.GONE);
						myNearLocationItemContentLayout.setVisibility(View.GONE);
					}
					break;
			}
			// The logo comes from MainApplication, reached through the activity cast, keyed by the
			// hotel code.
			myNearLocationItemCIImg.setImageResource(((MainApplication)((MyNearLocationActivity)context).getApplication()).getHotelLogoResId(model.getHotelCode(), true));
			// getHotelCode must be non-null, since equals is called on it; a code matching no
			// branch leaves the thumbnail as the inflated layout has it.
			if (model.getHotelCode().equals("H0001")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_01);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_01);
				}
			} else if (model.getHotelCode().equals("H0011")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_02);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_02);
				}
			} else if (model.getHotelCode().equals("H0012")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_03);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_03);
				}
			} else if (model.getHotelCode().equals("H0041")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_04);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_04);
				}
			} else if (model.getHotelCode().equals("H0062")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_05);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_05);
				}
			} else if (model.getHotelCode().equals("H0022")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_06);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_06);
				}
			} else if (model.getHotelCode().equals("H0025")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_07);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_07);
				}
			} else if (model.getHotelCode().equals("H0023")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_08);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_08);
				}
			} else if (model.getHotelCode().equals("H0013")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_09);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_09);
				}
			} else if (model.getHotelCode().equals("H0031")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_10);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_10);
				}
			} else if (model.getHotelCode().equals("H0014")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_11);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_11);
				}
			} else if (model.getHotelCode().equals("H0024")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_12);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_12);
				}
			} else if (model.getHotelCode().equals("H0015")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_13);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_13);
				}
			} else if (model.getHotelCode().equals("H0051")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_14);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_14);
				}
			} else if (model.getHotelCode().equals("H0052")) {
				// Drawable numbers break from branch order here: H0052 uses img_hotellist_16 and
				// H0061 below uses img_hotellist_15.
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_16);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_16);
				}
			} else if (model.getHotelCode().equals("H0061")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_15);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_15);
				}
			} else if (model.getHotelCode().equals("H0071")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_17);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_17);
				}
			} else if (model.getHotelCode().equals("H0026")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_18);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_18);
				}
			} else if (model.getHotelCode().equals("H0027")) {
				if (menuOption == 0 || menuOption == 4) {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_19);
				} else {
					myNearLocationItemThumbImg.setImageResource(R.drawable.img_hotellist_19);
				}
			}
			//endregion
			
			LogUtil.debug(TAG, new StringBuilder("HotelMainAdapter getView position : ").append(position).toString());
			
		} finally {
			// Runs even when inflation or binding throws, storing whatever myNearLocationItem held
			// at that point; the exception still propagates.
			viewCache.put(position, new WeakReference<View>(myNearLocationItem));
		}
		return myNearLocationItem;
	}

	/**
	 * Sets the new list by reference and starts an empty cache sized to it, so no view built for
	 * an old item comes back; this method does not call notifyDataSetChanged.
	 */
	public void setItems(ArrayList<MainListItem> arrays) {
		items = arrays;
		viewCache = new SparseArray<WeakReference<View>>(arrays.size());
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Drops the list, context and loader references at collection time, before the superclass
		// finalizer runs.
		clearReferences();
		super.finalize();
	}

	private void clearReferences() {
		items = null;
		context = null;
		imageLoader = null;
	}
}

/*
 * Binds a list of DiningWeddingItem records to list rows, choosing the row's contents by the
 * menuOption given at construction. Options 0, 1, 2 and 4 show a dial button, and options 3 and 5
 * show an event date range instead. Each built row is cached by position behind a WeakReference,
 * so it is reused until the garbage collector clears it and is then rebuilt. Each row loads its
 * thumbnail through the Universal Image Loader singleton, and a tap on the row opens
 * SearchResultDetailActivity with the item, the main item and a menu option packed into a Bundle.
 */
package com.syvotor.android.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.main.MainListItem;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DiningWeddingResultAdapter extends BaseAdapter {

	static final String TAG = DiningWeddingResultAdapter.class.getSimpleName();
	
	/**
	 * items decides the row count and contents; allItems is never shown and is only forwarded to
	 * the detail screen for options 1 and 2.
	 */
	ArrayList<DiningWeddingItem> items = null;
	ArrayList<DiningWeddingItem> allItems = null;
	Context context = null;
	int menuOption;
	MainListItem mainItem;
	
	/**
	 * Maps a position to its last built row; the weak reference lets rows be collected, and a
	 * cleared entry makes getView build that row again.
	 */
	private SparseArray<WeakReference<View>> viewCache;
	private LayoutInflater inflater;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Every callback writes the same error-level log line, so these logs do not show which loading
	 * stage was reached.
	 */
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
		
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			LogUtil.error(TAG, "onLoadingStarted");
			
		}
		
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			LogUtil.error(TAG, "onLoadingStarted");
			
		}
		
		@Override
		public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
			LogUtil.error(TAG, "onLoadingStarted");
			
		}
		
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			LogUtil.error(TAG, "onLoadingStarted");
			
		}
	};
	
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	/**
	 * items must not be null, because its size is read here to set the cache capacity.
	 */
	public DiningWeddingResultAdapter(Context context, ArrayList<DiningWeddingItem> items, int menuOption, MainListItem mainItem, ArrayList<DiningWeddingItem> allItems) {
		this.context = context;
		this.items = items;
		viewCache = new SparseArray<WeakReference<View>>(items.size());
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.menuOption = menuOption;
		this.mainItem = mainItem;
		this.allItems = allItems;
		
		// 이미지 로더 설정
		if (this.imageLoader == null) {
	        // imageLoader is always null at this point, so the loader singleton is configured on
	        // every construction: decoding at below-normal priority, last-in-first-out task order,
	        // and disk cache files named by an MD5 of the URL.
	        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
	                .threadPriority(Thread.NORM_PRIORITY - 2)
	                .denyCacheImageMultipleSizesInMemory()
	                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
	                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
	                .writeDebugLogs()
	                .build();

	        this.imageLoader = ImageLoader.getInstance();
	        this.imageLoader.init(config);
		}
		
		// All rows share one set of options: the noimage drawable is shown while loading, for an
		// empty URI and on failure, and results are cached in memory and on disk.
		if (this.displayOptions == null) {
			this.displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.noimage)
					.showImageForEmptyUri(R.drawable.noimage)
					.showImageOnFail(R.drawable.noimage)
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

	public DiningWeddingItem getItemAt(int position) {
		return this.items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// 위치별로 만든 View 를 WeakReference 로 캐시해 두고, 남아 있으면 재사용
		if (viewCache != null && viewCache.get(position) != null) {
			// The view passed in by the list is replaced, so a cached row for this position takes
			// precedence over any recycled view.
			view = viewCache.get(position).get();
			if (view != null) {
				return view;
			}
		}
		/*
		 * 이제부터 adapter 가 데이터를 헨들링 하는 부분입니다.
		 */
		try {
			// Inflating with a null parent gives the row no parent layout params, so the list
			// applies its own defaults.
			view = inflater.inflate(R.layout.dining_result_item, null);
			
			LinearLayout diningResultItemContentLayout = (LinearLayout)view.findViewById(R.id.diningResultItemContentLayout);
			LinearLayout diningResultItemContentCallLayout = (LinearLayout)view.findViewById(R.id.diningResultItemContentCallLayout);
			LinearLayout diningResultItemContentEventLayout = (LinearLayout)view.findViewById(R.id.diningResultItemContentEventLayout);
			
			ImageView diningResultItemThumbImg = (ImageView)view.findViewById(R.id.diningResultItemThumbImg);
			
			TextView diningResultItemContentMsg1 = (TextView)view.findViewById(R.id.diningResultItemContentMsg1);
			TextView diningResultItemContentMsg2 = (TextView)view.findViewById(R.id.diningResultItemContentMsg2);
			TextView diningResultItemContentEvent = (TextView)view.findViewById(R.id.diningResultItemContentEvent);
			ImageButton diningResultItemContentCall = (ImageButton)view.findViewById(R.id.diningResultItemContentCall);
			
			final DiningWeddingItem model = getItemAt(position);
			
			// Any menuOption other than 0 to 5 falls to default and leaves the inflated layout's
			// visibilities and texts unchanged.
			switch (menuOption) {
			case 0:
			case 1:
			case 2:
			case 4:
			
				diningResultItemContentEventLayout.setVisibility(View.GONE);
				diningResultItemContentCallLayout.setVisibility(View.VISIBLE);
				diningResultItemContentCall.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The number is the three parts joined with no separator, for example
						// "02", "123" and "4567" give "021234567", which is then formatted and
						// sent to the dialer with ACTION_DIAL, so the user still has to place the
						// call.
						StringBuilder phone = new StringBuilder(model.getTelNo());
						phone.append(model.getTelNo2()).append(model.getTelNo3());
						
						String phoneNum = phone.toString();
						LogUtil.error(TAG, "DiningWeddingResultAdapter getView phoneNum : " + phoneNum);
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNumberUtils.formatNumber(phoneNum)));
						context.startActivity(intent);
					}
				});
				
				diningResultItemContentMsg1.setText(model.getMenuName());
				
				// 메뉴 1, 2 일 경우만 두 번째 메시지 표시
				if ((menuOption == 1) 
						|| (menuOption == 2)) {	
					diningResultItemContentMsg2.setVisibility(View.VISIBLE);
					diningResultItemContentMsg2.setMaxLines(2);
				
					StringBuilder msg = new StringBuilder();
					
					msg.append(context.getString(R.string.dining_distributary)).append(" ");
					msg.append(model.getGoodsName());
					
					// 지역은 있을 경우만 추가
					LogUtil.error(TAG, "DiningWeddingResultAdapter getView model.getDc() : " + model.getDc());
					if (!StringUtil.isEmpty(model.getDc())) {
						msg.append("\n");
						msg.append(context.getString(R.string.dining_location)).append(" ");
						msg.append(model.getDc());
					}
					diningResultItemContentMsg2.setText(msg.toString());
				} else {
					// INVISIBLE rather than GONE keeps the row height the same as rows that show
					// the second message.
					diningResultItemContentMsg2.setVisibility(View.INVISIBLE);
				}
				break;
			case 3:
			case 5:
				diningResultItemContentCallLayout.setVisibility(View.GONE);
				diningResultItemContentEventLayout.setVisibility(View.VISIBLE);
				
				// Builds "start ~ end" from both participation dates, with '/' passed as the date
				// delimiter.
				StringBuilder date = new StringBuilder(DateUtil.formatDateWithDelimiter(model.getParticipationStartDate(), '/'));
				date.append(" ~ ").append(
						DateUtil.formatDateWithDelimiter(model.getParticipationEndDate(), '/'));
				
				diningResultItemContentEvent.setText(date);
				diningResultItemContentMsg1.setText(model.getMenuName());
				// The description comes from getDc and has its br tags turned into newlines, with
				// up to three lines shown; unlike options 1 and 2, no empty check is made first.
				StringBuilder contents = new StringBuilder(model.getDc());
				diningResultItemContentMsg2.setMaxLines(3);
				diningResultItemContentMsg2.setText(StringUtil.convertBrToNewline(contents.toString()));
				break;
			default:
				break;
			}

			// Only the text colours differ between options 3 and 5; every other option keeps the
			// colours from the layout.
			if (menuOption == 3) {
				diningResultItemContentMsg1.setTextColor(Color.parseColor("#FFFFF3C4"));
				diningResultItemContentEvent.setTextColor(Color.parseColor("#FFFFF3C4"));
			} else if (menuOption == 5) {
				diningResultItemContentMsg1.setTextColor(Color.parseColor("#FFFFFFFF"));
				diningResultItemContentEvent.setTextColor(Color.parseColor("#FFCCCCCC"));
			}
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					LogUtil.error(TAG, "HotelMainAdapter getView diningResultItemContentLayout Click");
					
					// clearTop is false only for option 5, which opens the detail screen as option 3.
					boolean clearTop = true;
					Bundle bundle = new Bundle();
					int newMenuOption = menuOption;
					
					// Only options 1 and 2 forward the full allItems list; the debug line logs the
					// size of the displayed items list instead.
					switch (menuOption) {
					case 1:
					case 2:
						bundle.putParcelableArrayList("COMMON_ARRAY", allItems);
						LogUtil.debug(TAG, "SearchResultAdapter getView array size : " + items.size());
						break;
					case 5:
						newMenuOption = 3;
						clearTop = false;
						break;
					default:
						break;
					}
					LogUtil.error(TAG, "HotelMainAdapter getView diningResultItemTitleLayout Click newMenuOption : " + newMenuOption);
					
					// The item, main item and option go under fixed keys, so the detail screen
					// must read "COMMON_ITEM", "COMMON_MAIN_ITEM" and "JOIN_MENU".
					bundle.putParcelable("COMMON_ITEM", model);
					bundle.putParcelable("COMMON_MAIN_ITEM", mainItem);
					bundle.putInt("JOIN_MENU", newMenuOption);
					
					((BaseFragmentActivity)context).moveToActivity(SearchResultDetailActivity.class, clearTop, false, bundle);
				}
			});

			// 이미지 로딩
		    this.imageLoader.displayImage(AppConfig.imageServerUrl + getItemAt(position).getFileName(), diningResultItemThumbImg, this.displayOptions, this.imageListener);
		    LogUtil.debug(TAG, "HotelMainAdapter getView position : " + position);
		} finally {
			// The finally block caches whatever view holds even when binding throws, so a partly
			// bound row can be returned for this position later.
			viewCache.put(position, new WeakReference<View>(view));
		}
		return view;
	}
	
	/**
	 * Replacing the cache drops every row built for the old list, but no change is signalled here
	 * and allItems is left unchanged.
	 */
	public void setItems(ArrayList<DiningWeddingItem> items) {
		this.items = items;
		viewCache = new SparseArray<WeakReference<View>>(items.size());
	}
	
	/**
	 * Clears the cached rows and then signals a data change, so the list calls getView again and
	 * every row is rebuilt from the current items.
	 */
	public void clearCache() {
		viewCache.clear();
		notifyDataSetChanged();
	}

	@Override
	protected void finalize() throws Throwable {
		release();
		super.finalize();
	}

	private void release() {
		items = null;
		context = null;
		imageLoader = null;
	}
}

/*
 * Binds a list of SearchResultItem rows into search_result_item views for a list and sends taps to
 * a booking screen or a detail screen. The constructor stores the items, the menu code and the
 * MainListItem. It then configures the shared ImageLoader and the display options that getView
 * uses for each thumbnail. getView first looks up a weakly held view for the position and returns
 * it unchanged if it is still alive. Otherwise it inflates a new row, fills it in one of three
 * layouts picked by the item's mode option, attaches two click listeners and records the view in
 * the cache. The hosting Context must be a SearchResultActivity that is also a
 * BaseFragmentActivity, because the listeners cast it to both.
 */
package com.syvotor.android.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.reservation.Reservation1StepActivity;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter {
    /**
     * Tag passed to every LogUtil call in this adapter.
     */
    static final String logTag = SearchResultAdapter.class.getSimpleName();

    /**
     * Backing rows, read by position in getCount, getResultItem and getView. The list must be
     * non-null when the constructor runs, because its size sets the view cache capacity.
     */
    private ArrayList<SearchResultItem> items = null;
    /**
     * Host context, used to inflate views and resolve strings. The click listeners also cast it to
     * SearchResultActivity and BaseFragmentActivity, and releaseResources clears it.
     */
    Context context = null;
    /**
     * Shared listener handed to every displayImage call. Its callbacks only write a log line and
     * never touch the view, so the placeholder and failure images come only from displayOptions.
     */
    com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            LogUtil.error(logTag, "onLoadingStarted");
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            LogUtil.error(logTag, "onLoadingStarted");
        }

        @Override
        public void onLoadingComplete(String imageUri, View view,
                      Bitmap loadedImage) {
            LogUtil.error(logTag, "onLoadingStarted");
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            LogUtil.error(logTag, "onLoadingStarted");
        }
    };

    /**
     * position별 뷰를 Weak 참조로 캐시
     */
    private SparseArray<WeakReference<View>> viewCache = null;
    private LayoutInflater inflater = null;
    /**
     * Menu code from the caller. It is passed to the next screen under the JOIN_MENU key and
     * written to the debug log.
     */
    int menuOption;
    /**
     * Parent list item, forwarded only to the detail screen under the COMMON_MAIN_ITEM key.
     */
    MainListItem mainListItem;

    /**
     * 이미지 로더와 이미지 표시 옵션
     */
    private ImageLoader imageLoader = null;
    private DisplayImageOptions displayOptions = null;

    @Override
    public Object getItem(int position) {
        return getResultItem(position);
    }

    /**
     * items is dereferenced at once to size the SparseArray, so 20 results reserve 20 initial
     * slots and a null list throws here.
     */
    public SearchResultAdapter(Context c, ArrayList<SearchResultItem> items, int menu, MainListItem mainItem) {
        super();
        context = c;
        this.items = items;
        viewCache = new SparseArray<WeakReference<View>>(items.size());
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuOption = menu;
        mainListItem = mainItem;

        // The field was just created as null, so this branch runs on every construction and passes
        // a new configuration to the process-wide ImageLoader singleton.
        if (imageLoader == null) {
            // LIFO ordering serves the most recently requested image first, which favours rows
            // that were just scrolled into view. MD5 naming gives each URL a fixed-length hex file
            // name in the disk cache.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPriority(3)
                    .denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                    .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                    .writeDebugLogs()
                    .build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        }

        // The same noimage drawable is shown while loading, when the URI is empty and on failure.
        // Loaded bitmaps are kept in both the memory and disk caches, with EXIF orientation
        // applied.
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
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

    public SearchResultItem getResultItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so an id follows the slot rather than the item if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A live cached view is returned without rebinding, so a position keeps its first data
        // until the weak reference is cleared. The recycled convertView supplied by the list is
        // never reused; a cache miss always inflates a new row.
        if (viewCache != null)
            if (viewCache.get(position) != null) {
                convertView = viewCache.get(position).get();
                if (convertView != null) {
                    return convertView;
                }
            }

        try {
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.search_result_item, null);
            LinearLayout searchResultRoomItemImgLayout = (LinearLayout) convertView.findViewById(R.id.searchResultRoomItemImgLayout);
            LinearLayout searchResultRoomItemContentLayout = (LinearLayout) convertView.findViewById(R.id.searchResultRoomItemContentLayout);
            LinearLayout searchResultRoomItemContentPackage = (LinearLayout) convertView.findViewById(R.id.searchResultRoomItemContentPackage);

            ImageView searchResultRoomItemImgThumb = (ImageView) convertView.findViewById(R.id.searchResultRoomItemImgThumb);

            TextView searchResultRoomItemTitleMsg = (TextView) convertView.findViewById(R.id.searchResultRoomItemTitleMsg);
            TextView searchResultRoomItemContentMsg1 = (TextView) convertView.findViewById(R.id.searchResultRoomItemContentMsg1);
            TextView searchResultRoomItemContentMsg2 = (TextView) convertView.findViewById(R.id.searchResultRoomItemContentMsg2);
            TextView searchResultRoomItemContentMsg3 = (TextView) convertView.findViewById(R.id.searchResultRoomItemContentMsg3);
            TextView searchResultRoomItemContentMsg4 = (TextView) convertView.findViewById(R.id.searchResultRoomItemContentMsg4);
            TextView searchResultRoomItemContentMsg5 = (TextView) convertView.findViewById(R.id.searchResultRoomItemContentMsg5);

            SearchResultItem model = getResultItem(position);
            LogUtil.debug(logTag, "SearchResultAdapter getView title : " + model.getLocalizedProductName(context) + " | menuOption : " + menuOption + " | modeOption : " + model.getModeOption());

            // Mode option 1 limits the converted reservation name to two lines. It shows the price
            // with thousands formatting plus the msg4 suffix at 16dp, and a date range built as
            // start + " ~ " + end, with both dates formatted using '/'.
            if (model.getModeOption() == 1) {
                searchResultRoomItemTitleMsg.setText(model.getLocalizedProductName(context));
                String removeBR = StringUtil.convertBrToNewline(model.getLocalizedReservationName(context));
                LogUtil.debug(logTag, "SearchResultAdapter getView removeBR : " + removeBR);
                searchResultRoomItemContentMsg1.setText(removeBR);
                searchResultRoomItemContentMsg1.setMaxLines(2);

                searchResultRoomItemContentPackage.setVisibility(View.VISIBLE);
                searchResultRoomItemContentMsg2.setText(context.getString(R.string.search_result_sell_newline2));
                StringBuilder priceStr = new StringBuilder(StringUtil.formatThousands(model.getProductPrice()));
                priceStr.append(context.getString(R.string.my_near_location_adapter_msg4));
                searchResultRoomItemContentMsg3.setText(priceStr.toString());
                // setTextSize receives a pixel unit, so the 16dp value is converted with dpToPx
                // first; the other branches do the same with 14dp and 16dp.
                searchResultRoomItemContentMsg3.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalConstantsLogic.dpToPx(context, 16));
                searchResultRoomItemContentMsg4.setText(context.getString(R.string.search_result_days));
                StringBuilder buf = new StringBuilder(DateUtil.formatDateWithDelimiter(model.getParticipationStartDt(), '/'));
                buf.append(" ~ ");
                buf.append(DateUtil.formatDateWithDelimiter(model.getParticipationEndDt(), '/'));
                searchResultRoomItemContentMsg5.setText(buf.toString());
                imageLoader.displayImage(
                        getResultItem(position).getImgPath(),
                        searchResultRoomItemImgThumb,
                        displayOptions,    //	모든 속성이 적용된 DisplayImageOption 객체
                        imageLoadingListener
                );
            }

            else if (model.getModeOption() == 2) {
                // Mode option 2 fills the same views in a different arrangement. msg3 holds the
                // raw start and end values joined by "~" at 14dp, and msg5 holds the unformatted
                // price plus the msg4 suffix. The description gets up to three lines, and the
                // thumbnail comes from the list banner name instead of the image path.
                searchResultRoomItemTitleMsg.setText(model.getSubject());
                searchResultRoomItemContentMsg1.setText(model.getDc());
                searchResultRoomItemContentMsg1.setMaxLines(3);

                searchResultRoomItemContentPackage.setVisibility(View.VISIBLE);
                searchResultRoomItemContentMsg2.setText(context.getString(R.string.dining_detail_content_title5));
                StringBuilder priceStr = new StringBuilder(model.getParticipationStartDt());
                priceStr.append("~").append(model.getParticipationEndDt());
                searchResultRoomItemContentMsg3.setText(priceStr.toString());
                searchResultRoomItemContentMsg3.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalConstantsLogic.dpToPx(context, 14));
                searchResultRoomItemContentMsg4.setText(context.getString(R.string.search_result_days));
                StringBuilder buf = new StringBuilder(model.getProductPrice());
                buf.append(context.getString(R.string.my_near_location_adapter_msg4));
                searchResultRoomItemContentMsg5.setText(buf.toString());

                imageLoader.displayImage(
                        getResultItem(position).getListBannerName(),
                        searchResultRoomItemImgThumb,
                        displayOptions,    //	모든 속성이 적용된 DisplayImageOption 객체
                        imageLoadingListener
                );

            }

            // 기타
            else {
                // Any other mode appends the rate name in brackets unless it is empty or the rate
                // code equals "M0863". For example, product "A" with rate name "B" becomes "A
                // [B]".
                StringBuilder roomNmStr = new StringBuilder(model.getLocalizedProductName(context));
                if (!model.getRateName().equals("") && !model.getRateCode().equals("M0863")) {
                    roomNmStr.append(" [").append(model.getRateName()).append("]");
                }
                searchResultRoomItemTitleMsg.setText(roomNmStr.toString());

                String removeBR = StringUtil.convertBrToNewline(model.getLocalizedReservationName(context));
                LogUtil.debug(logTag, "SearchResultAdapter getView removeBR : " + removeBR);
                searchResultRoomItemContentMsg1.setText(removeBR);
                searchResultRoomItemContentMsg1.setMaxLines(3);

                // The package block is hidden here and msg4 and msg5 are not set, which leaves
                // only the price line with the msg5 suffix below the three-line description.
                searchResultRoomItemContentPackage.setVisibility(View.GONE);
                searchResultRoomItemContentMsg2.setText(context.getString(R.string.search_result_sell_newline));
                StringBuilder priceStr = new StringBuilder(StringUtil.formatThousands(model.getProductPrice()));
                priceStr.append(context.getString(R.string.my_near_location_adapter_msg5));
                searchResultRoomItemContentMsg3.setText(priceStr.toString());
                searchResultRoomItemContentMsg3.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalConstantsLogic.dpToPx(context, 16));

                imageLoader.displayImage(
                        getResultItem(position).getImgPath(),
                        searchResultRoomItemImgThumb,
                        displayOptions,    //	모든 속성이 적용된 DisplayImageOption 객체
                        imageLoadingListener
                );

            }


            // Each row's listeners capture their own item through this final local, so a tap
            // always acts on the item this row was bound with.
            final SearchResultItem clickModel = model;
            // 클릭 처리 중 예외는 DefaultExceptionHandlingAspect가 처리
            searchResultRoomItemImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    switch (menuOption) {
                        default:
                            break;
                    }
                    LogUtil.error(logTag, "SearchResultAdapter getView searchResultRoomItemTitleLayout Click");
                    // The image tap sends only the item and the menu code.
                    bundle.putParcelable("COMMON_ITEM", clickModel);
                    bundle.putInt("JOIN_MENU", menuOption);
                    // The booking screen opens only when the user is logged in or verified;
                    // otherwise goToLogin receives the tapped item. Both casts throw
                    // ClassCastException if the adapter was built with any other kind of Context.
                    if(((SearchResultActivity)context).isLoggedIn() || ((SearchResultActivity)context).isVerified()) {
                        ((BaseFragmentActivity) context).moveToActivity(Reservation1StepActivity.class, true, false, bundle);
                    }else{
                        ((SearchResultActivity)context).goToLogin(clickModel);
                    }
                }

            });

            // The content area always opens SearchResultDetailActivity, whatever the login state.
            // It passes the item, the parent list item, and the check-in, check-out, room, adult,
            // child and product-code values as strings.
            searchResultRoomItemContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    switch (menuOption) {
                        default:
                            break;
                    }
                    LogUtil.error(logTag, "SearchResultAdapter getView searchResultRoomItemContentLayout Click");
                    bundle.putParcelable("COMMON_ITEM", clickModel);
                    bundle.putParcelable("COMMON_MAIN_ITEM", mainListItem);
                    bundle.putString("checkin", clickModel.getCheckInDt());
                    bundle.putString("checkout", clickModel.getCheckOutDt());
                    bundle.putString("roomnum", clickModel.getReservationCount());
                    bundle.putString("adultnum", clickModel.getAdultCount());
                    bundle.putString("childnum", clickModel.getChildCount());
                    bundle.putString("code", clickModel.getProductCode());
                    bundle.putInt("JOIN_MENU", menuOption);
                    ((BaseFragmentActivity) context).moveToActivity(SearchResultDetailActivity.class, true, false, bundle);
                }
            });
            LogUtil.debug(logTag, "SearchResultAdapter getView position : " + position);
        } finally {
            // This runs even if binding throws, so the position is cached whether or not all
            // fields were filled.
            viewCache.put(position, new WeakReference<View>(convertView));
        }
        return convertView;
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs when the garbage collector finalizes the adapter, and clears references before the
        // superclass finalizer.
        releaseResources();
        super.finalize();
    }

    private void releaseResources() {
        // Once these fields are nulled, getCount and getView throw, so the adapter must not be
        // used afterwards. Clearing imageLoader drops only this reference; the singleton stays
        // configured.
        items = null;
        context = null;
        imageLoader = null;
    }
}

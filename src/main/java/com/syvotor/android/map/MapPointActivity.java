/*
 * Shows the hotels passed in the launching intent as markers on a Google map, and opens a hotel's
 * detail screen when a marker's info window is tapped. onCreate reads the list and booking
 * parameters from the intent extras, sorts the list and picks a zoom, then inflates the layout,
 * takes the map from the map fragment and places markers. addMarkers tracks the bounding box of
 * all item coordinates while adding markers, then centres the camera on the single item or on the
 * box's midpoint. The booking values resolved during setup are forwarded in the extras of the
 * detail intent.
 */
package com.syvotor.android.map;

import android.content.Intent;
import android.os.Bundle;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.hotel.main.HotelMainActivity;
import com.syvotor.android.main.MainListItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

// onCreate, run, onMarkerClick and onInfoWindowClick are wrapped by DefaultExceptionHandlingAspect,
// which catches and logs any exception they throw.
public class MapPointActivity extends BaseFragmentActivity {

    static final String logTag = MapPointActivity.class.getSimpleName();

    /**
     * Assigned in setUpViews from the map fragment; addMarkers dereferences it, so it must be set
     * before any marker call, including markerRunnable.
     */
    private GoogleMap map;
    /**
     * Set only in initJoinPoints; 16 also decides in addMarkers whether c() is called on each new
     * marker.
     */
    private int zoomLevel;
    /**
     * Parcelable list taken from the COMMON_ARRAY extra and sorted in place; it may be null, in
     * which case addMarkers draws nothing.
     */
    private ArrayList<MainListItem> items;

    /**
     * Booking state read from the intent and passed on unchanged to HotelMainActivity when an info
     * window is clicked.
     */
    int joinMenu;
    String checkIn;
    String checkOut;
    String roomNum;
    String adultNum;
    String childNum;

    /**
     * When run, places the markers again using the launcher icon instead of the search icon used
     * at startup.
     */
    Runnable markerRunnable = new Runnable() {
        @Override
        public void run() {
            addDefaultMarkers();
        }

        private void addDefaultMarkers() {
            addMarkers(R.drawable.ic_launcher);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActionBarTitle(R.string.title_activity_hotel_location);
        setUpViews(savedInstanceState);
    }

    /**
     * Runs inside onCreate after the action bar title is set; the extras are read before the
     * layout is inflated, and the map is fetched before addMarkers uses it.
     */
    private void setUpViews(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initJoinPoints();
        setContentView(R.layout.activity_map_point);
        map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).b();
        addMarkers(R.drawable.icon_search_map);
    }

    private void initJoinPoints() {
        Bundle bundle = this.getIntent().getExtras();
        // A missing JOIN_MENU extra yields 0.
        this.joinMenu = bundle.getInt("JOIN_MENU", 0);
        this.items = bundle.<MainListItem>getParcelableArrayList("COMMON_ARRAY");

        // Sorting and the zoom of 7 apply only to lists with two or more items; a null, empty or
        // single-item list keeps zoom 16.
        if(this.items != null && this.items.size() > 1) {
            LogUtil.debug(logTag, "initData arrays size : " + this.items.size());
            LogUtil.debug(logTag, "initData arrays.get(0).getDistance() : " + this.items.get(0).getDistance());

            // Only the first item is checked: a distance of -1 there selects ordering by index,
            // highest first; otherwise items are ordered by distance, farthest first.
            if(this.items.get(0).getDistance() == -1) {
                Collections.sort(this.items, idDescComparator);
                this.zoomLevel = 7;
            } else {
                Collections.sort(this.items, distanceDescComparator);
                this.zoomLevel = 16;
            }
            this.zoomLevel = 7;
        } else {
            this.zoomLevel = 16;
        }

        this.checkIn = bundle.getString("checkin");
        this.checkOut = bundle.getString("checkout");
        this.roomNum = bundle.getString("roomnum");
        this.adultNum = bundle.getString("adultnum");
        this.childNum = bundle.getString("childnum");
        LogUtil.debug(logTag, "initData chck_in_dt : " + this.checkIn);
        LogUtil.debug(logTag, "initData chck_out_dt : " + this.checkOut);
        LogUtil.debug(logTag, "initData rsvt_cnt : " + this.roomNum);
        LogUtil.debug(logTag, "initData adult_cnt : " + this.adultNum);
        LogUtil.debug(logTag, "initData child_cnt : " + this.childNum);

        // Absent extras become defaults: check-in is the current date, check-out is one day after
        // check-in, rooms and adults are 1, children are 0. Check-out is resolved after check-in
        // so that addDays receives the resolved check-in date, not an empty one.
        this.checkIn = StringUtil.nullToEmpty(this.checkIn);
        this.checkOut = StringUtil.nullToEmpty(this.checkOut);
        this.roomNum = StringUtil.nullToEmpty(this.roomNum);
        this.adultNum = StringUtil.nullToEmpty(this.adultNum);
        this.childNum = StringUtil.nullToEmpty(this.childNum);
        this.checkIn = (this.checkIn.equals("")) ? DateUtil.getCurrentDate() : this.checkIn;
        this.checkOut = (this.checkOut.equals("")) ? DateUtil.addDays(1, this.checkIn) : this.checkOut;
        this.roomNum = (this.roomNum.equals("")) ? "1" : this.roomNum;
        this.adultNum = (this.adultNum.equals("")) ? "1" : this.adultNum;
        this.childNum = (this.childNum.equals("")) ? "0" : this.childNum;
    }
    
    //MARKER 표시
    final void addMarkers(final int res) {
        // A null list skips everything, including camera movement, so the map stays at its default
        // position.
        if(this.items != null) {
            // Zero marks a bound as not yet set. A real coordinate of exactly 0 is therefore
            // replaced by the next item's value instead of being kept as the minimum or maximum.
            double minLat = 0;
            double maxLat = 0;
            double minLng = 0;
            double maxLng = 0;

            final int itemsSize = this.items.size();
            for(int i = 0; i < itemsSize; i++) {
                MainListItem item = this.items.get(i);

                if(minLat == 0) {
                    minLat = item.getLatitude();
                } else if(minLat > item.getLatitude()) {
                    minLat = item.getLatitude();
                }

                if(maxLat == 0) {
                    maxLat = item.getLatitude();
                } else if(maxLat < item.getLatitude()) {
                    maxLat = item.getLatitude();
                }

                if(minLng == 0) {
                    minLng = item.getLongitude();
                } else if(minLng > item.getLongitude()) {
                    minLng = item.getLongitude();
                }

                if(maxLng == 0) {
                    maxLng = item.getLongitude();
                } else if(maxLng < item.getLongitude()) {
                    maxLng = item.getLongitude();
                }

                // Each item gets its own marker at its coordinates, with the icon passed in and
                // the hotel name and address from the item.
                final LatLng startingPoint = new LatLng(item.getLatitude(), item.getLongitude());
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.icon(BitmapDescriptorFactory.fromResource(res));

                markerOptions.a(item.getHotelName(this));
                markerOptions.b(item.getHotelAddress(this));
                markerOptions.position(startingPoint);

                // With exactly one item the camera is centred on it at zoomLevel, which is 16 for
                // a single-item list.
                if(itemsSize == 1) {
                    LogUtil.debug(logTag, "setMarkers onMarkerClick zoomLevel : " + this.zoomLevel);
                    this.map.a(CameraUpdateFactory.newLatLngZoom(startingPoint, this.zoomLevel));
                    this.map.b(CameraUpdateFactory.newLatLng(startingPoint));
                }

                // With zoomLevel 16 the returned marker also has c() called on it; in every other
                // case the result of addMarker is discarded.
                if(this.zoomLevel == 16) {
                    final Marker marker = this.map.addMarker(markerOptions);
                    marker.c();
                } else {
                    this.map.addMarker(markerOptions);
                }

                // Set again on each pass, so each call replaces the previous listener; the
                // listener keeps no per-item state, so the last one serves every marker.
                this.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        onMarkerClickBody(marker);
                        // Returning false leaves the map's default marker-click handling in place.
                        return false;
                    }

                    private boolean onMarkerClickBody(Marker marker) {
                        LogUtil.debug(MapPointActivity.logTag, "setMarkers onMarkerClick");
                        return false;
                    }

                });

                // Like the click listener, this is replaced on each pass, and the final instance
                // handles info-window clicks for all markers.
                this.map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                    @Override
                    public void onInfoWindowClick(final Marker marker) {
                        this.openHotelMain(marker);
                    }

                    private void openHotelMain(final Marker marker) {
                        LogUtil.debug(MapPointActivity.logTag, "setMarkers onInfoWindowClick id : " + marker.a() + " | title : " + marker.b());
                        final MainApplication application = (MainApplication) MapPointActivity.this.getApplication();
                        // The hotel is found by the marker's b() string through the application,
                        // not by list position, so the lookup does not depend on the sort order.
                        final MainListItem newItem = application.findHotelByRealName(MapPointActivity.this, marker.b());

                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("item", newItem);
                        bundle.putInt("JOIN_MENU", MapPointActivity.this.joinMenu);

                        LogUtil.debug(MapPointActivity.logTag, "setMarkers hotel_code  : " + newItem.getHotelCode());
                        bundle.putString("code", newItem.getHotelCode());
                        bundle.putString("checkin", MapPointActivity.this.checkIn);
                        bundle.putString("checkout", MapPointActivity.this.checkOut);
                        bundle.putString("roomnum", MapPointActivity.this.roomNum);
                        bundle.putString("adultnum", MapPointActivity.this.adultNum);
                        bundle.putString("childnum", MapPointActivity.this.childNum);

                        final Intent intent = new Intent(MapPointActivity.this, HotelMainActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, an existing HotelMainActivity in the task
                        // has the activities above it cleared and receives the new intent instead
                        // of being created again.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtras(bundle);
                        MapPointActivity.this.startActivity(intent);
                    }
                });
            }
            // For several items the camera is centred on the midpoint of the bounding box. For
            // example, latitudes 35.1 to 37.5 and longitudes 126.9 to 129.0 give a centre of 36.3,
            // 127.95.
            if(itemsSize > 1) {
                double averageLat = (minLat + maxLat) / 2;
                double averageLng = (minLng + maxLng) / 2;

                LogUtil.debug(logTag, "setMarkers minLat : " + minLat + " | maxLat : " + maxLat);
                LogUtil.debug(logTag, "setMarkers minLng : " + minLng + " | maxLng : " + maxLng);

                LogUtil.debug(logTag, "setMarkers lat value : " + (maxLat - minLat) + " | lng : " + (maxLng - minLng));
                LogUtil.debug(logTag, "setMarkers averageLat : " + averageLat + " | averageLng : " + averageLng);
                LatLng newStartingPoint = new LatLng(averageLat, averageLng);

                int newZoomLevel;
                // Zoom 7 is used only when both spans exceed 2 degrees; spans of 2.4 and 2.1 give
                // 7, while spans of 2.4 and 1.0 give 10.
                if((maxLat - minLat) > 2 && (maxLng - minLng) > 2) {
                    newZoomLevel = 7;
                } else {
                    newZoomLevel = 10;
                }

                LogUtil.debug(logTag, "setMarkers onMarkerClick zoomLevel : " + this.zoomLevel);
                this.map.a(CameraUpdateFactory.newLatLngZoom(newStartingPoint, newZoomLevel));
                this.map.b(CameraUpdateFactory.newLatLng(newStartingPoint));
            }
        }
    }
    
    //거리 오름차순
    private static final Comparator<MainListItem> distanceAscComparator = new Comparator<MainListItem>() {

        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(MainListItem object1, MainListItem object2) {
            int compare = 0;
            // Orders by distance, smallest first; equal distances compare as 0, so
            // Collections.sort, which is stable, keeps their incoming order.
            if(object1.getDistance() < object2.getDistance()) {
                compare = -1;
            } else if(object1.getDistance() > object2.getDistance()) {
                compare = 1;
            } else {
                compare = 0;
            }
            return compare;
        }
    };

    //거리 내림차순
    private static final Comparator<MainListItem> distanceDescComparator = new Comparator<MainListItem>() {

        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(MainListItem object1, MainListItem object2) {
            int compare = 0;
            // Orders by distance, largest first; with distances 3, 10 and 5 the sorted list
            // becomes 10, 5, 3.
            if(object1.getDistance() > object2.getDistance()) {
                compare = -1;
            } else if(object1.getDistance() < object2.getDistance()) {
                compare = 1;
            } else {
                compare = 0;
            }
            return compare;
        }
    };

    //아이템 순서대로 내림차순
    private static final Comparator<MainListItem> idDescComparator = new Comparator<MainListItem>() {

        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(MainListItem object1, MainListItem object2) {
            int compare = 0;
            // Orders by index, highest first; equal indexes return 0, so those items keep their
            // incoming order.
            if(object1.getIndex() > object2.getIndex()) {
                compare = -1;
            } else if(object1.getIndex() < object2.getIndex()) {
                compare = 1;
            } else {
                compare = 0;
            }
            return compare;
        }
    };
}

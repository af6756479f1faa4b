/*
 * Holds app-wide state and lookups for the hotel screens: encryption key strings cached in memory
 * and mirrored to preferences, login and member fields kept in memory only, and a hotel list read
 * lazily from a bundled SQLite asset. Every hotel lookup goes through getHotelListItemStack, which
 * loads the asset the first time it finds the list empty. The distance helpers write a distance
 * onto the shared cached items and sort them nearest-first. getLocationNames builds the location
 * list for a spinner, with a near-me label at index 0, and the location and name helpers further
 * down are indexed by positions in that list.
 */
package com.syvotor.android;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.syvotor.android.main.MainListItem;
import com.syvotor.android.search.SearchResultItem;
import com.jaltelix.BaseApplication;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.PrefUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.common.database.AssetDatabaseHelper;
import com.jaltelix.common.location.DistanceCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainApplication extends BaseApplication {

	private static final String TAG = MainApplication.class.getSimpleName();

	/**
	 * logActivityStack reads this array by key, from 0 up to size-1, so it only shows entries
	 * stored under keys in that range.
	 */
	private SparseArray<Activity> activityStack = new SparseArray<>();

	/**
	 * loadHotelListData fills this with keys 0..n-1 in database row order. Every lookup walks it
	 * with get(i) for i below size(), so it depends on that contiguous keying.
	 * setHotelListItemStack replaces the whole reference.
	 */
	private SparseArray<MainListItem> hotelListItemStack = new SparseArray<>();
	/**
	 * Each inner list is one database column holding all rows, not one row. It is filled on first
	 * use by getSnsListForHotel and reloaded whenever it is null or empty.
	 */
	private ArrayList<ArrayList<String>> snsListArray;

	/**
	 * The key strings are cached here and written to preferences under "ENCRYPT_AES" and
	 * "ENCRYPT_IV". The getters fall back to preferences when the cache is unset.
	 */
	private String encryptAesKey;
	private String encryptIvKey;

	private boolean loggedIn;
	private boolean noMemberLogin;
	private String memberLastName;
	private String memberFirstName;
	private String memberGender;
	private String memberPhone1;
	private String memberPhone2;
	private String memberPhone3;
	private String memberEmail1;
	private String memberEmail2;
	private String memberPhone4;
	private String memberCountry;
	private String noMemberReceiveId;
	private String memberCountryCode;
	private String memberKorLastName;
	private String memberKorFirstName;
	private String memberEngLastName;
	private String memberEngFirstName;

	private SearchResultItem searchResultItem;

	/**
	 * Casts both arguments to MainListItem and puts the smaller distance first, returning 0 on
	 * ties. Collections.sort is stable, so tied items keep their input order. Items given -1 (no
	 * position known) sort ahead of any real distance, e.g. -1, 2.3, 8.0.
	 */
	private static final Comparator<MainListItem> ascendingByDistance = new Comparator() {

		@Override
		public int compare(Object o1, Object o2) {
			return compareDistance((MainListItem) o1, (MainListItem) o2);
		}

		public int compareDistance(MainListItem object1, MainListItem object2) {

			if(object1.getDistance()<object2.getDistance()){
				return -1;
			}else if(object1.getDistance()>object2.getDistance()){
				return 1;
			}else{
				return 0;
			}
		}
	};

	/**
	 * Mirror of ascendingByDistance that puts the larger distance first, e.g. 8.0, 2.3, -1.
	 */
	private static final Comparator<MainListItem> descendingByDistance = new Comparator() {

		@Override
		public int compare(Object o1, Object o2) {
			return compareDistance((MainListItem) o1, (MainListItem) o2);
		}

		public int compareDistance(MainListItem object1, MainListItem object2) {

			if(object1.getDistance()>object2.getDistance()){
				return -1;
			}else if(object1.getDistance()<object2.getDistance()){
				return 1;
			}else{
				return 0;
			}
		}

	};

	@Override
	public void onCreate() {
		super.onCreate();
		try {
		    // Class.forName with its default arguments initializes the class, so AsyncTask's
		    // static state is set up here during start-up, on the thread that runs onCreate.
		    Class.forName("android.os.AsyncTask");
		} catch(ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the in-memory copy and the stored preference together, so a later process can read
	 * the stored value back through getEncryptAesKey.
	 */
	public void setEncryptAesKey(String encryptAESKey){
		this.encryptAesKey = encryptAESKey;
		PrefUtil.putString(this, "ENCRYPT_AES", encryptAESKey);
	}

	public String getEncryptAesKey(Context ctx){
		// Treats both null and the literal text "null" as unset and then reads preferences with a
		// default of "". The result is never null; it is "" when nothing usable is stored.
		if(encryptAesKey == null || encryptAesKey.equals("null")) {
			encryptAesKey = PrefUtil.getString(ctx, "ENCRYPT_AES", "");
			if(encryptAesKey == null || encryptAesKey.equals("null")) {
				encryptAesKey = "";
			}
		}
		return encryptAesKey;
	}


	public void setEncryptIvKey(String encryptIvKey){
		this.encryptIvKey = encryptIvKey;
		PrefUtil.putString(this, "ENCRYPT_IV", encryptIvKey);
	}

	public String getEncryptIvKey(Context ctx){
		// Same rules as getEncryptAesKey, using the "ENCRYPT_IV" preference.
		if(encryptIvKey == null || encryptIvKey.equals("null")) {
			encryptIvKey = PrefUtil.getString(ctx, "ENCRYPT_IV", "");
			if(encryptIvKey == null || encryptIvKey.equals("null")) {
				encryptIvKey = "";
			}
		}
		return encryptIvKey;
	}

	/**
	 * Returns the live array itself, so changes a caller makes are seen by everyone holding this
	 * Application.
	 */
	public SparseArray<Activity> getActivityStack() {

		LogUtil.debug(TAG, "MainApplication getActivityStack activityStack size : " + activityStack.size());
		logActivityStack();
		return activityStack;
	}

	public void logActivityStack() {
		for (int i = 0; i < activityStack.size(); i++) {
			LogUtil.debug(TAG, "MainApplication showActivityStack activityStack i : " + String.valueOf(i) + " | value : " + String.valueOf(activityStack.get(i)));

		}
	}

	/**
	 * Stores the reference as given. Passing null or an empty array makes the next
	 * getHotelListItemStack call reload from the asset database.
	 */
	public void setHotelListItemStack(SparseArray<MainListItem> stack) {
		this.hotelListItemStack = stack;
	}

	public SparseArray<MainListItem> getHotelListItemStack() {
		// When the asset yields no rows, loadHotelListData leaves the field unchanged, so every
		// later call opens the database again.
		if (hotelListItemStack != null && hotelListItemStack.size() > 0) {
			return hotelListItemStack;
		} else {
			loadHotelListData();
		}
		return hotelListItemStack;
	}
	/**
	 * Reads each column of table "hotellist" as a separate list and zips them by index: row i of
	 * every list becomes item i. This relies on every column list having at least as many entries
	 * as seq, since the loop length comes from seq alone.
	 */
	public void loadHotelListData(){

		SparseArray<MainListItem> hotelListItemAllArray = new SparseArray<>();
		AssetDatabaseHelper mHelper = new AssetDatabaseHelper(this, "hotellist.sqlite", 1, getPackageName());
		mHelper.openDatabase();

		ArrayList<Integer> seq = mHelper.getIntValues("hotellist","seq");
		ArrayList<String> code = mHelper.getStringValues("hotellist","code");
		ArrayList<String> name_ko = mHelper.getStringValues("hotellist","name_ko");
		ArrayList<String> name_en = mHelper.getStringValues("hotellist","name_en");
		ArrayList<String> loc_ko = mHelper.getStringValues("hotellist","loc_ko");
		ArrayList<String> loc_en = mHelper.getStringValues("hotellist","loc_en");
		ArrayList<String> address_ko = mHelper.getStringValues("hotellist","address_ko");
		ArrayList<String> address_en = mHelper.getStringValues("hotellist","address_en");
		ArrayList<String> dining = mHelper.getStringValues("hotellist","dining");
		ArrayList<String> weding = mHelper.getStringValues("hotellist","weding");
		ArrayList<Double> latitude = mHelper.getDoubleValues("hotellist","latitude");
		ArrayList<Double> longitude = mHelper.getDoubleValues("hotellist","longitude");
		ArrayList<String> detail_msg = mHelper.getStringValues("hotellist","detail_msg");
		ArrayList<String> tel = mHelper.getStringValues("hotellist","tel");

		int length = seq.size();

		hotelListItemAllArray.clear();

		for(int i=0; i<length; i++) {

			// The key equals the row index, which gives the 0..n-1 keys the lookups expect. The
			// thirteen trailing constructor arguments are passed as empty strings because this
			// table does not supply them.
			hotelListItemAllArray.put(i, new MainListItem(
					seq.get(i),
					code.get(i),
					name_ko.get(i),
					name_en.get(i),
					address_ko.get(i),
					address_en.get(i),
					loc_ko.get(i),
					loc_en.get(i),
					dining.get(i),
					weding.get(i),
					latitude.get(i),
					longitude.get(i),
					detail_msg.get(i),
					tel.get(i),
					"","","",
					"","","","","","","",
					"","","")
			);
		}

		// Only a non-empty result replaces the cache, so an empty table keeps whatever array was
		// there before.
		if (hotelListItemAllArray.size() > 0) {
			setHotelListItemStack(hotelListItemAllArray);
		}
		LogUtil.debug(TAG, "updateHotelListData hotelListItemAllArray.size() : " + hotelListItemAllArray.size());

		mHelper.close();
	}

	/**
	 * Builds a list of whole columns from table "sns_u8". The outer index is fixed by the add
	 * order below: index 0 is the HotelInitial column and index 8 is the IAG column (held in the
	 * variable dining).
	 */
	private ArrayList<ArrayList<String>> loadSnsListData(){

		ArrayList<ArrayList<String>> hotelSnsListArray = new ArrayList<>();

		AssetDatabaseHelper mHelper = new AssetDatabaseHelper(this, "sns_u8.sqlite", 1, getPackageName());
		mHelper.openDatabase();

		ArrayList<String> hotelInitial = mHelper.getStringValues("sns_u8","HotelInitial");
		ArrayList<String> gas = mHelper.getStringValues("sns_u8","GAS");
		ArrayList<String> pacw = mHelper.getStringValues("sns_u8","PACW");
		ArrayList<String> nag = mHelper.getStringValues("sns_u8","NAG");
		ArrayList<String> nad = mHelper.getStringValues("sns_u8","NAD");
		ArrayList<String> nadg = mHelper.getStringValues("sns_u8","NADG");
		ArrayList<String> nab = mHelper.getStringValues("sns_u8","NAB");
		ArrayList<String> mag = mHelper.getStringValues("sns_u8","MAG");
		ArrayList<String> dining = mHelper.getStringValues("sns_u8","IAG");//IAG
		ArrayList<String> iam = mHelper.getStringValues("sns_u8","IAM");
		ArrayList<String> iai = mHelper.getStringValues("sns_u8","IAI");
		ArrayList<String> iasw = mHelper.getStringValues("sns_u8","IASW");
		ArrayList<String> iab = mHelper.getStringValues("sns_u8","IAB");
		ArrayList<String> nasw = mHelper.getStringValues("sns_u8","NASW");
		ArrayList<String> ibad = mHelper.getStringValues("sns_u8","IBAD");
		ArrayList<String> ibabh = mHelper.getStringValues("sns_u8","IBABH");
		ArrayList<String> isam = mHelper.getStringValues("sns_u8","ISAM");

		hotelSnsListArray.clear();

		// Order matters to callers indexing the outer list. ISAM is added before IBABH, the
		// reverse of the order in which they were read, so ISAM sits at index 15 and IBABH at 16.
		hotelSnsListArray.add(hotelInitial);
		hotelSnsListArray.add(gas);
		hotelSnsListArray.add(pacw);
		hotelSnsListArray.add(nag);
		hotelSnsListArray.add(nad);
		hotelSnsListArray.add(nadg);
		hotelSnsListArray.add(nab);
		hotelSnsListArray.add(mag);
		hotelSnsListArray.add(dining);
		hotelSnsListArray.add(iam);
		hotelSnsListArray.add(iai);
		hotelSnsListArray.add(iasw);
		hotelSnsListArray.add(iab);
		hotelSnsListArray.add(nasw);
		hotelSnsListArray.add(ibad);
		hotelSnsListArray.add(isam);
		hotelSnsListArray.add(ibabh);

		LogUtil.debug(TAG, "getHotelSnsListData hotelSnsListArray.size() : " + hotelSnsListArray.size());

		mHelper.close();

		return hotelSnsListArray;

	}

	public ArrayList<String> getSnsListForHotel(String hotelCode){
		// Loads lazily and keeps the result, so the asset database is opened only once while the
		// list stays non-empty.
		if(snsListArray == null || snsListArray.size() == 0) {
			snsListArray = loadSnsListData();
		}

		// An empty code returns the first column. Otherwise each column's second entry,
		// values.get(1), is compared with hotelCode ignoring case, and the whole matching column
		// is returned, or null if none matches. Each column needs at least two entries, or get(1)
		// throws; hotelCode must be non-null.
		if(!hotelCode.equals("")) {
			for (ArrayList<String> values : snsListArray) {
				String diffCode = values.get(1);
				LogUtil.debug(TAG, "rtnHotelSnsListData diffCode : " + diffCode);
				if (diffCode.equalsIgnoreCase(hotelCode)) {
					return values;
				}
			}
		}else{
			return snsListArray.get(0);
		}

		return null;

	}

	/**
	 * Linear scan in key order with a case-sensitive exact match. The first match wins, and the
	 * result is null when no hotel matches. hotelCode must be non-null because equals is called on
	 * it.
	 */
	public MainListItem findHotelByCode(Context ctx, String hotelCode) {

		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();
		int length = hotelListItemStack.size();
		for (int i = 0; i < length; i++) {
			if (hotelCode.equals(hotelListItemStack.get(i).getHotelCode())) {
				return hotelListItemStack.get(i);
			}
		}
		return null;
	}

	/**
	 * Matches against the name returned by getHotelName(ctx), so the same hotel can match
	 * different strings depending on the context passed.
	 */
	public MainListItem findHotelByRealName(Context ctx, String hotelRealName) {

		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();
		int length = hotelListItemStack.size();
		for (int i = 0; i < length; i++) {
			if (hotelRealName.equals(hotelListItemStack.get(i).getHotelName(ctx))) {
				return hotelListItemStack.get(i);
			}
		}
		return null;
	}

	/**
	 * Returns "" rather than null when the code is not found.
	 */
	public String getHotelNameByCode(Context ctx, String hotelCode){

		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();
		int length = hotelListItemStack.size();
		for (int i = 0; i < length; i++) {
			if (hotelCode.equals(hotelListItemStack.get(i).getHotelCode())) {
				return hotelListItemStack.get(i).getHotelName(ctx);
			}
		}
		return "";
	}

	/**
	 * Same scan as getHotelNameByCode, but returns the hotel's location text, or "" when the code
	 * is not found.
	 */
	public String getHotelLocByCode(Context ctx, String hotelCode) {

		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();
		int length = hotelListItemStack.size();
		for (int i = 0; i < length; i++) {
			if (hotelCode.equals(hotelListItemStack.get(i).getHotelCode())) {
				return hotelListItemStack.get(i).getHotelLocation(ctx);
			}
		}
		return "";
	}

	/**
	 * Filters the cached hotels by menu, stamps each kept item with its distance and returns them
	 * nearest-first. Menu 1 drops hotels whose dining flag is exactly "FALSE", menu 2 drops those
	 * whose wedding flag is exactly "FALSE", and menu 0 keeps only hotels nearer than the limit.
	 * The items are the shared cached objects, so the distance written here is visible through
	 * every other lookup.
	 */
	public ArrayList<MainListItem> getNearHotels(double latitude, double longitude, int choiceMenu) {

		// The limit is in whatever unit DistanceCalculator.calculateDistance returns. With menu 0,
		// a hotel at 12.5 is kept and one at 45 is dropped.
		double value = 30;
		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();

		ArrayList<MainListItem> newArrayHotelListItem = new ArrayList<MainListItem>();

		int length = hotelListItemStack.size();

		LogUtil.debug(TAG, "getDistanceForMeOrder menuOption : " + choiceMenu + " | hotelListItemStack size : " + length + " | value : " + value);

		for (int i = 0; i < length; i++) {
			MainListItem item = hotelListItemStack.get(i);
			LogUtil.debug(TAG, "getDistanceForMeOrder item name : " + item.getHotelNmKo() + " | address : " + item.getHotelAddressKo());
			// menu 1 lists only hotels with dining, menu 2 only hotels with wedding
			if (choiceMenu == 1 && item.getEnableDining().equals("FALSE")) {
			} else if(choiceMenu == 2 && item.getEnableWeding().equals("FALSE")) {
			} else {
				LogUtil.debug(TAG, "getDistanceForMeOrder latitude : " + latitude + " | longitude : " + longitude);
				LogUtil.debug(TAG, "getDistanceForMeOrder myNearLocation.getLatitude() : " + item.getLatitude() + " | myNearLocation.getLongitude() : " + item.getLongitude());
				double distance = -1;
				// A position of exactly (0, 0) is treated as unknown and leaves distance at -1.
				// Under menu 0 that means -1 < 30, so every hotel passes the limit.
				if (latitude != 0 || longitude != 0) {
					distance = DistanceCalculator.calculateDistance(latitude, longitude, item.getLatitude(), item.getLongitude());
				}
				LogUtil.debug(TAG, "getDistanceForMeOrder distance : " + distance+ " | name : " + item.getHotelName(this));
				// menu 0 keeps only hotels nearer than the limit
				if(choiceMenu != 0 || (choiceMenu == 0 && value > distance)){
					item.setDistance(distance);
					newArrayHotelListItem.add(item);
				}
			}
		}

		LogUtil.debug(TAG, "getDistanceForMeOrder myNearLocationArray size : " + newArrayHotelListItem.size());

		if(newArrayHotelListItem.size() > 0) {
			LogUtil.debug(TAG, "getDistanceForMeOrder myNearLocationArray before sorting 0 : " + newArrayHotelListItem.get(0).getDistance());
			// With no position every distance is -1, so sorting is skipped and the list keeps the
			// cache's key order.
			if (latitude != 0 || longitude != 0) {
				Collections.sort(newArrayHotelListItem, ascendingByDistance);
			}
			LogUtil.debug(TAG, "getDistanceForMeOrder myNearLocationArray after sorting 0 : " + newArrayHotelListItem.get(0).getDistance());
		}

		return newArrayHotelListItem;
	}

	/**
	 * Copies the references into a new list, so the caller's list is not reordered, but distances
	 * are overwritten on the shared items. Sorting always runs; with no position every distance is
	 * -1 and the stable sort keeps the input order.
	 */
	public ArrayList<MainListItem> sortHotelsByDistance(double latitude, double longitude, ArrayList<MainListItem> hotelListItems) {
		LogUtil.debug(TAG, "setDistanceHotelArray latitude : " + latitude + " | longitude : " + longitude);

		ArrayList<MainListItem> newArrayHotelListItem = new ArrayList<MainListItem>();

		int length = hotelListItems.size();

		for (int i = 0; i < length; i++) {
			MainListItem item = hotelListItems.get(i);
			double distance = -1;
			if (latitude != 0 || longitude != 0) {
				distance = DistanceCalculator.calculateDistance(latitude, longitude, item.getLatitude(), item.getLongitude());
			}
			item.setDistance(distance);

			newArrayHotelListItem.add(item);
		}

		Collections.sort(newArrayHotelListItem, ascendingByDistance);

		return newArrayHotelListItem;
	}

	/**
	 * Works in place: it writes distances onto the given items, sorts the given list itself when a
	 * position is known, and returns that same list.
	 */
	public ArrayList<MainListItem> updateDistances(double latitude, double longitude, ArrayList<MainListItem> arrays) {
		int length = arrays.size();
		LogUtil.debug(TAG, "getAddingValueDistanceForMeOrder arrays length : " + length);
		LogUtil.debug(TAG, "getAddingValueDistanceForMeOrder latitude : " + latitude + " | longitude : " + longitude);
		for(int i=0; i<length; i++){

			double distance = -1;
			if (latitude != 0 || longitude != 0) {

				distance = DistanceCalculator.calculateDistance(latitude, longitude,
						arrays.get(i).getLatitude(), arrays.get(i).getLongitude());
			}
			LogUtil.debug(TAG, "getAddingValueDistanceForMeOrder distance : " + distance+ " | name : " + arrays.get(i).getHotelName(this));
			arrays.get(i).setDistance(distance);

		}
		if(latitude != 0 || longitude != 0) {
			Collections.sort(arrays, ascendingByDistance);
		}

		return arrays;
	}

	public int getHotelLogoResId(String hotel_code, boolean isSearch){
		// Maps a hotel code to a drawable: isSearch picks the icon_hotel_logo variant, otherwise
		// the icon_hotelinfor_logo one. Several codes share one logo. Note that H0051/H0052 map to
		// logo 07 and H0061/H0062 to logo 06.
		if(hotel_code.equals("H0001")){
			return isSearch ? R.drawable.icon_hotel_logo_01:R.drawable.icon_hotelinfor_logo_01;
		}else if(hotel_code.equals("H0011")
				||hotel_code.equals("H0012")
				||hotel_code.equals("H0013")
				||hotel_code.equals("H0014")
				||hotel_code.equals("H0015")){
			return isSearch ? R.drawable.icon_hotel_logo_02:R.drawable.icon_hotelinfor_logo_02;
		}else if(hotel_code.equals("H0041")){
			return isSearch ? R.drawable.icon_hotel_logo_03:R.drawable.icon_hotelinfor_logo_03;
		}else if(hotel_code.equals("H0021")
				||hotel_code.equals("H0022")
				||hotel_code.equals("H0025")
				||hotel_code.equals("H0023")
				||hotel_code.equals("H0024")
				||hotel_code.equals("H0026")
				||hotel_code.equals("H0027")){
			return isSearch ? R.drawable.icon_hotel_logo_04:R.drawable.icon_hotelinfor_logo_04;
		}else if(hotel_code.equals("H0031")){
			return	isSearch ? R.drawable.icon_hotel_logo_05:R.drawable.icon_hotelinfor_logo_05;
		}else if(hotel_code.equals("H0051") || hotel_code.equals("H0052")){
			return	isSearch ? R.drawable.icon_hotel_logo_07:R.drawable.icon_hotelinfor_logo_07;
		}else if(hotel_code.equals("H0061") || hotel_code.equals("H0062")){
			return	isSearch ? R.drawable.icon_hotel_logo_06:R.drawable.icon_hotelinfor_logo_06;
		}else if(hotel_code.equals("H0071")){
			return	isSearch ? R.drawable.icon_hotel_logo_08:R.drawable.icon_hotelinfor_logo_08;
		}

		// Any other code gives 0, which is not a valid resource id, so callers must check for it
		// before using the result.
		return 0;
	}

	/**
	 * True only for the nine listed codes, compared case-sensitively. hotelCode must be non-null.
	 */
	public boolean isSpecialHotel(String hotelCode){
		if(hotelCode.equals("H0022")
				||hotelCode.equals("H0024")
				||hotelCode.equals("H0025")
				||hotelCode.equals("H0026")
				||hotelCode.equals("H0027")
				||hotelCode.equals("H0051")
				||hotelCode.equals("H0052")
				||hotelCode.equals("H0061")
				||hotelCode.equals("H0062")){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * The login flags are held only in fields and are not persisted, so they start false in each
	 * new process.
	 */
	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean isLogin){
		this.loggedIn = isLogin;
	}

	public boolean isNoMemberLogin() {
		return noMemberLogin;
	}

	public void setNoMemberLogin(boolean noMemberLogin) {
		this.noMemberLogin = noMemberLogin;
	}

	/**
	 * Overwrites all sixteen fields at once, nulls included, by position. Note that phone4 comes
	 * after the two email arguments, so the argument order must match exactly.
	 */
	public void setMemberInfo(String memberLastName, String memberFirstName, String memberGender, String memberphone1, String memberphone2, String memberphone3, String memberEmail1, String memberEmail2, String memberphone4, String memberCountry, String noMemberReceiveId, String memberCountryCode, String memberKorLastName, String memberKorFirstName, String memberEngLastName, String memberEngFirstName) {
		this.memberLastName = memberLastName;
		this.memberFirstName = memberFirstName;
		this.memberGender = memberGender;
		this.memberPhone1 = memberphone1;
		this.memberPhone2 = memberphone2;
		this.memberPhone3 = memberphone3;
		this.memberEmail1 = memberEmail1;
		this.memberEmail2 = memberEmail2;
		this.memberPhone4 = memberphone4;
		this.memberCountry = memberCountry;
		this.noMemberReceiveId = noMemberReceiveId;
		this.memberCountryCode = memberCountryCode;
		this.memberKorLastName = memberKorLastName;
		this.memberKorFirstName = memberKorFirstName;
		this.memberEngLastName = memberEngLastName;
		this.memberEngFirstName = memberEngFirstName;
	}

	/**
	 * Logs the first twelve member fields; the Korean and English name fields are not logged.
	 */
	public void logMemberInfo() {
		LogUtil.debug(TAG, "logMemberInfo memberLastName : " + memberLastName);
		LogUtil.debug(TAG, "logMemberInfo memberFirstName : " + memberFirstName);
		LogUtil.debug(TAG, "logMemberInfo memberGender : " + memberGender);
		LogUtil.debug(TAG, "logMemberInfo memberphone1 : " + memberPhone1);
		LogUtil.debug(TAG, "logMemberInfo memberphone2 : " + memberPhone2);
		LogUtil.debug(TAG, "logMemberInfo memberphone3 : " + memberPhone3);
		LogUtil.debug(TAG, "logMemberInfo memberEmail1 : " + memberEmail1);
		LogUtil.debug(TAG, "logMemberInfo memberEmail2 : " + memberEmail2);
		LogUtil.debug(TAG, "logMemberInfo memberphone4 : " + memberPhone4);
		LogUtil.debug(TAG, "logMemberInfo memberCountry : " + memberCountry);
		LogUtil.debug(TAG, "logMemberInfo noMemberReceiveId : " + noMemberReceiveId);
		LogUtil.debug(TAG, "logMemberInfo memberCountryCode : " + memberCountryCode);
	}

	public String getMemberLastName() {
		LogUtil.debug(TAG, "logMemberInfo memberLastName : " + memberLastName);
		return memberLastName;
	}

	public String getMemberFirstName() {
		LogUtil.debug(TAG, "logMemberInfo memberFirstName : " + memberFirstName);
		return memberFirstName;
	}

	public String getMemberPhone1() {
		return memberPhone1;
	}

	public String getMemberPhone2() {
		return memberPhone2;
	}
	public String getMemberPhone3() {
		return memberPhone3;
	}

	/**
	 * Unlike the other phone getters, this one passes its value through StringUtil.defaultString.
	 */
	public String getMemberPhone4() {
		return StringUtil.defaultString(memberPhone4);
	}

	public String getMemberEmail1() {
		return memberEmail1;
	}

	public String getMemberEmail2() {
		return memberEmail2;
	}

	public String getNoMemberReceiveId() {
		return noMemberReceiveId;
	}

	public String getMemberKorLastName() {
		return memberKorLastName;
	}

	public String getMemberKorFirstName() {
		return memberKorFirstName;
	}

	public String getMemberEngLastName() {
		return memberEngLastName;
	}

	public String getMemberEngFirstName() {
		return memberEngFirstName;
	}

	/**
	 * Entry 0 is always the near-my-location label, followed by each distinct hotel location in
	 * first-seen key order. For hotels in Seoul, Busan and Seoul, the result is [label, Seoul,
	 * Busan]. These positions are the locPosition values the helpers below expect.
	 */
	public ArrayList<String> getLocationNames() {
		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();

		int length = hotelListItemStack.size();

		ArrayList<String> locationNames = new ArrayList<>();
		locationNames.add(getString(R.string.search_near_my_location));


		for (int i = 0; i < length; i++) {
			MainListItem item = hotelListItemStack.get(i);

			boolean checkedItem = false;
			int temp = locationNames.size();
			// Compares with exact equals against every entry, the label included, so a location
			// whose text equals the label is not added again.
			for(int k = 0 ; k < temp ; k++){
				String value = locationNames.get(k);
				if(value.equals(item.getHotelLocation(this))){
					checkedItem = true ;
					break;
				}
			}

			if(!checkedItem){
				locationNames.add(item.getHotelLocation(this));
			}
		}

		LogUtil.debug(TAG, "getStrArrayBunRyu saveBunRyu.size() : " + locationNames.size());
		return locationNames;
	}

	/**
	 * Returns the position in getLocationNames of the location of the hotel with code defaultItem,
	 * comparing case-insensitively, or -1 if there is none. An unknown code gives the location "",
	 * which matches only an empty location name.
	 */
	public int getLocationIndex(Context ctx, String defaultItem){

		int result = -1;

		ArrayList<String> locationNames = getLocationNames();

		int length = locationNames.size();
		for(int i = 0; i < length; i++){
			String value = locationNames.get(i);
			String loc = getHotelLocByCode(ctx, defaultItem);
			LogUtil.debug(TAG, "getStrArrayBunRyuNum loc : "+loc+" | arrayLoc : "+value+" | i : "+i);
			if(value.equalsIgnoreCase(loc)){
				result = i;
				break;
			}
		}
		return result;

	}

	public ArrayList<MainListItem> getHotelsInLocation(ArrayList<String> locationNames, int locPosition) {
		LogUtil.debug(TAG, "getStrArrayMainListItemArray locPosition : "+locPosition);

		ArrayList<MainListItem> spinnerListItemStack = new ArrayList<>();
		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();
		int length = hotelListItemStack.size();

		// key is only used in the log output and does not affect the result.
		int key = 0;

		key++;
		// Position 0, the near-me entry, and negative positions return an empty list. A position
		// past the end of locationNames throws.
		if(locPosition>0) {
			String findLoc = locationNames.get(locPosition);
			for(int i = 0; i < length; i++){
				MainListItem item = hotelListItemStack.get(i);
				LogUtil.debug(TAG, "getStrArrayMainListItemArray findLoc: " + findLoc + " | item.getRealLoc(this) : "+item.getHotelLocation(this));
				if(findLoc.equals(item.getHotelLocation(this))){

					LogUtil.debug(TAG, "getStrArrayMainListItemArray key : "+key+" | name : "+item.getHotelName(this));
					// The same shared cached item objects are added, in key order.
					spinnerListItemStack.add(item);
					key++;
				}
			}
		}

		return spinnerListItemStack;
	}

	/**
	 * The result always starts with the "all" label, followed by the names of hotels whose
	 * location equals locationNames[locPosition]. For example, with [label, Seoul, Busan],
	 * position 1 and two Seoul hotels, it returns [allLabel, nameA, nameB].
	 */
	public String[] getHotelNamesInLocation(ArrayList<String> locationNames, int locPosition) {
		LogUtil.debug(TAG, "getStrArrayMainListStrArray locPosition : "+locPosition);

		SparseArray<MainListItem> hotelListItemStack = getHotelListItemStack();
		int length = hotelListItemStack.size();

		ArrayList<String> stringArray = new ArrayList<>();

		int key = 0;

		stringArray.add(getString(R.string.search_near_my_location_all));
		key++;

		String[] stringArrayRet;

		// Position 0 gives a one-element array holding only the label. A negative position reaches
		// locationNames.get and throws.
		if(locPosition!=0) {
			String findLoc = locationNames.get(locPosition);
			for(int i = 0; i < length; i++){
				MainListItem item = hotelListItemStack.get(i);
				LogUtil.debug(TAG, "getStrArrayMainListStrArray findLoc: " + findLoc + " | item.getRealLoc(this) : "+item.getHotelLocation(this));
				if(findLoc.equals(item.getHotelLocation(this))){

					LogUtil.debug(TAG, "getStrArrayMainListStrArray key : "+key+" | name : "+item.getHotelName(this));
					stringArray.add(item.getHotelName(this));
					key++;
				}
			}

			int temp = stringArray.size();
			stringArrayRet = new String[temp];
			for(int i = 0; i< temp; i++){
				stringArrayRet[i]=stringArray.get(i);
			}
		}else{
			// key is still 1 at this point, so the array holds just the label.
			stringArrayRet = new String[key];
			stringArrayRet[0]=stringArray.get(0);
		}

		return stringArrayRet;
	}

	/**
	 * Rebuilds both lists and returns the index of the name of the hotel with code defaultItem,
	 * compared case-insensitively, or -1 if it is absent. Index 0 is the label, so a real hotel
	 * match is 1 or higher.
	 */
	public int getHotelNameIndex(Context ctx, String defaultItem, int spinnerLoc){
		int result = -1;

		String[] stringArray = getHotelNamesInLocation(getLocationNames(),spinnerLoc);

		int length = stringArray.length;
		for(int i = 0; i < length; i++){
			String value = stringArray[i];
			String name = getHotelNameByCode(ctx, defaultItem);
			LogUtil.debug(TAG, "getStrArrayMainListStrArrayNum name : "+name+" | arrayName : "+value+" | i : "+i);
			if(value.equalsIgnoreCase(name)){
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * The search result is held only in memory, with no persistence; it is whatever was last
	 * passed to setSearchResultItem, or null.
	 */
	public SearchResultItem getSearchResultItem() {
		return searchResultItem;
	}

	public void setSearchResultItem(SearchResultItem searchResultItem) {
		this.searchResultItem = searchResultItem;
	}
}

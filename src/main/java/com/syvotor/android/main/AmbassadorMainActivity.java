/*
 * Runs the app's main screen. onCreate wires six menu tiles, asks NetworkInterface for the
 * "mainpopup" event list, and reads a stored location-consent flag that decides whether a consent
 * dialog opens. onGSINManagerResponse rebuilds popupItems from the XML reply, and
 * onGSINManagerPostResponse reads that list, so it must be filled before the post hook runs; when
 * it holds items, a delayed footer slide-in and a timer-driven ViewPager slideshow start.
 * bottomSwitch records whether the footer is up, and onPause and onResume use it to stop and
 * restart popupTimer. Request codes 2000, 2001 and 2002 route the login, sliding-menu and
 * reservation screens back through onActivityResult.
 */
package com.syvotor.android.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvotor.android.CustomDialog;
import com.syvotor.android.LocationAgreeDialog;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.search.DiningWeddingItem;
import com.syvotor.android.sliding.SlidingMenuActivity;
import com.syvotor.android.user.LoginActivity;
import com.syvotor.android.user.LoginCompleteActivity;
import com.syvotor.android.user.MyReservationActivity;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.common.database.AssetDatabaseHelper;
import com.jaltelix.xml2.XmlNode;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;

public class AmbassadorMainActivity extends BaseFragmentActivity {
	
	static final String TAG = AmbassadorMainActivity.class.getSimpleName();
	final Context context = this;

	private ArrayList<MainListItem> mainListItems = new ArrayList<MainListItem>();

	/**
	 * Footer frame that runFooterAnimation slides by 83 dp; found in initViews, so it is null
	 * until onCreate has run.
	 */
	private FrameLayout bodyFooter;
	/**
	 * Null until the first successful "mainpopup" reply; later replies clear and refill the same
	 * instance, which is also the list the slideshow timer and MainPopupAdapter hold.
	 */
	private ArrayList<DiningWeddingItem> popupItems;
	ViewPager popupPager;
	/**
	 * Null until startPopupSlideshow creates it; onDestroy cancels it and sets it back to null.
	 */
	CountDownTimer popupTimer;
	/**
	 * True while the footer is shown or sliding in, false while it is hidden; runFooterAnimation
	 * sets it to the opposite of its key argument.
	 */
	boolean bottomSwitch;
	
	/**
	 * Records whether popupTimer was last started (true) or cancelled (false) by this activity.
	 */
	boolean timerRunning;
	CustomDialog confirmDialog;
	
	int sectionNumber;
	int sectionCount;
	
	// 위치 동의 팝업
	LocationAgreeDialog popupRequest;

	/**
	 * Uses request code 2000; on RESULT_OK, onActivityResult rebuilds the options menu so it can
	 * reflect the new login state.
	 */
	public void openLoginActivity() {
		moveToActivityForResult(LoginActivity.class, false, false, 2000);
	}

	/**
	 * Shares request code 2000 with openLoginActivity, so both results are handled the same way;
	 * the bundle flag BUNDLE_STRING_ANIMATION is set to true.
	 */
	public void openLoginCompleteActivity() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("BUNDLE_STRING_ANIMATION", true);
		moveToActivityForResult(LoginCompleteActivity.class, false, false, bundle, 2000);
	}

	/**
	 * Started without a request code, so no result comes back to onActivityResult.
	 */
	public void openMyReservationActivity() {
		moveToActivity(MyReservationActivity.class, false, false);
	}

	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		super.onGSINManagerResponse(object, bizId);
		LogUtil.error(TAG, "SearchResultActivity onGSINManagerResponse : " + bizId);

		// The result map holds the XML root under the bizId key, plus the values
		// GlobalConstantsLogic reads for the return code and message.
		HashMap<String, Object> hmResult = (HashMap<String, Object>) object;

		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);

		// Closed before the return-code check so the progress indicator also goes away on an error
		// reply.
		CommonUtil.dismissProgress();

		LogUtil.error(TAG, "SearchResultActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.error(TAG, "SearchResultActivity onGSINManagerResponse returnMsg : " + returnMsg);

		if (returnCode.equals("0")) {
			if (bizId.equals("mainpopup")) {
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
				
				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();
				
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count1 : "+row_count1);				
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count2 : "+row_count2);
				
				// The list is emptied even when no rows follow, so a reply with zero events leaves
				// an empty list and onGSINManagerPostResponse then starts no slideshow.
				if(popupItems == null){
					popupItems = new ArrayList<DiningWeddingItem>();
				}else{
					popupItems.clear();
				}
				
				if (row_count2 > 0) {				
					// Child names are built from the index: with row_count2 = 3 the loop looks up
					// eventList, eventList_1 and eventList_2. The first missing name ends the
					// loop, so a gap such as a missing eventList_1 drops every later row.
					for (int i = 0; i < row_count2; i++) {
						String name = "eventList";
						if (i > 0) {
							name += "_" + Integer.toString(i);
						}
						LogUtil.debug(TAG, "onGSINMangerResponse name : "+name);				
						XmlNode subGn = hmChildNode2.get(name);
						if (subGn == null) {
							break;
						}
						
						HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
						
						String main_banner_nm = subHmChildNode.get("main_banner_nm").getElementValue();	
						String mobile_banner_ori_nm = subHmChildNode.get("mobile_banner_ori_nm").getElementValue();
						String mobile_banner_nm = subHmChildNode.get("mobile_banner_nm").getElementValue();
						String event_type_code = subHmChildNode.get("event_type_code").getElementValue();
						String list_banner_nm = subHmChildNode.get("list_banner_nm").getElementValue();
						String sort_no = subHmChildNode.get("sort_no").getElementValue();
						String dc = subHmChildNode.get("dc").getElementValue();
						String hotel_code = subHmChildNode.get("hotel_code").getElementValue();
						String event_seq = subHmChildNode.get("event_seq").getElementValue();
						String sj = subHmChildNode.get("sj").getElementValue();
						String partcptn_start_dt = subHmChildNode.get("partcptn_start_dt").getElementValue();
						String partcptn_end_dt = subHmChildNode.get("partcptn_end_dt").getElementValue();
						
						LogUtil.debug(TAG, "onGSINMangerResponse mobile_banner_ori_nm : "+mobile_banner_ori_nm);
						LogUtil.debug(TAG, "onGSINMangerResponse mobile_banner_nm : "+mobile_banner_nm);
						LogUtil.debug(TAG, "onGSINMangerResponse main_banner_nm : "+main_banner_nm);
						LogUtil.debug(TAG, "onGSINMangerResponse event_type_code : "+event_type_code);
						LogUtil.debug(TAG, "onGSINMangerResponse list_banner_nm : "+list_banner_nm);
						LogUtil.debug(TAG, "onGSINMangerResponse sort_no : "+sort_no);
						LogUtil.debug(TAG, "onGSINMangerResponse dc : "+dc);
						LogUtil.debug(TAG, "onGSINMangerResponse hotel_code : "+hotel_code);
						LogUtil.debug(TAG, "onGSINMangerResponse event_seq : "+event_seq);
						LogUtil.debug(TAG, "onGSINMangerResponse sj : "+sj);
						LogUtil.debug(TAG, "onGSINMangerResponse partcptn_start_dt : "+partcptn_start_dt);
						LogUtil.debug(TAG, "onGSINMangerResponse partcptn_end_dt : "+partcptn_end_dt);
						
						// Index i becomes the item's first argument; empty strings fill the
						// constructor slots this reply has no data for, and sj is passed twice.
						popupItems.add(new DiningWeddingItem(i, sj, mobile_banner_nm, sort_no, "", "", "", hotel_code, event_seq, "", "", main_banner_nm, event_type_code,
								list_banner_nm, dc, sj, partcptn_start_dt, partcptn_end_dt));
					}
				}
				
			}
		}
	}
	
	@Override
	public void onGSINManagerPreResponse(String bizId) {
		super.onGSINManagerPreResponse(bizId);
	}

	@Override
	public void onGSINManagerPostResponse(String bizId) {
		super.onGSINManagerPostResponse(bizId);
		
		CommonUtil.dismissProgress();
		
		if(bizId.equals("mainpopup")){
			
			LogUtil.debug(TAG, "onGSINMangerResponse popupArrays.size()  : " + (popupItems != null ? popupItems.size() : 0));
			
			if(popupItems != null && popupItems.size() > 0){
				// While bottomSwitch is false, onPause and onResume leave popupTimer alone, even
				// though startPopupSlideshow starts it right away.
				bottomSwitch = false;
				
				Handler handler = new Handler();
				// AmbassadorMainActivity$7 reads bottomSwitch when the delay ends, not when it was
				// posted, so a close tap in between changes which way it moves the footer.
				handler.postDelayed(new AmbassadorMainActivity$7(this), 2000);
				
				startPopupSlideshow(popupItems);
				
				ImageButton body_footer_close = (ImageButton) findViewById(R.id.body_footer_close);
				body_footer_close.setOnClickListener(new AmbassadorMainActivity$8(this));
			}
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		LogUtil.debug(TAG, "AmbassadorMainActivity onActivityResult requestCode : " + requestCode + " | resultCode : " + resultCode);
		if (requestCode == 2000) {
			if (resultCode == Activity.RESULT_OK) {
				supportInvalidateOptionsMenu();
			}
		} else if (requestCode == 2001) {
			if (resultCode == Activity.RESULT_OK) {
				supportInvalidateOptionsMenu();

				String moveSignal = data.getExtras().getString("INTENT_SLIDING_MOVE");
				if (moveSignal.equals(LoginActivity.class.getSimpleName())) {
					openLoginActivity();
				} else if (moveSignal.equals(LoginCompleteActivity.class.getSimpleName())) {
					openLoginCompleteActivity();
				} else if (moveSignal.equals(MyReservationActivity.class.getSimpleName())) {
					openMyReservationActivity();
				}
			}
		} else if (requestCode == 2002) {
			if (resultCode == Activity.RESULT_OK) {
				moveToActivity(MyReservationActivity.class, false, false);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ambassador_main2);

		initViews();
		
        NetworkInterface nwIf = new NetworkInterface(this);
        nwIf.getMainPopupList("mainpopup");
        
        AssetDatabaseHelper mHelper = new AssetDatabaseHelper(this, "location_agree.sqlite", 1, getPackageName());
		mHelper.openDatabase();
		
		ArrayList<Integer> user_agree_yn = mHelper.getIntValues("location_service", "user_agree_yn");
		
		// Every stored user_agree_yn value is copied in turn, so the last row wins: values [1, 0]
		// leave locationAgreed at 0. An empty table leaves AppConfig.locationAgreed as it was.
		for(int i = 0, len = user_agree_yn.size(); i < len; i++){
			AppConfig.locationAgreed = user_agree_yn.get(i);
		}
		
		mHelper.close();
		
		// A value of 0 opens the confirm dialog. setCancelable(false) keeps it from closing on
		// back press, so the user has to answer through its buttons. popupRequest is only built
		// here; this method does not show it.
		if(AppConfig.locationAgreed == 0){
			// 메인 진입시 동의 확인 컨펌창
			confirmDialog = new CustomDialog(this, getString(R.string.custom_dialog_title), 
					getString(R.string.custom_dialog_content), dialogPositiveListener, dialogNegativeListener, dialogDismissListener);
			confirmDialog.setCancelable(false);
			confirmDialog.show();
			
			popupRequest = new LocationAgreeDialog(this, popupRequestListener);
		}
	}
	
	// add listener
	private View.OnClickListener dialogDismissListener = new AmbassadorMainActivity$1(this);
	
	/**
	 * These listener fields are initialised when the activity object is constructed, before
	 * onCreate runs, so they are non-null when onCreate passes them to CustomDialog and
	 * LocationAgreeDialog.
	 */
	private View.OnClickListener popupRequestListener = new AmbassadorMainActivity$9(this);
	
	private View.OnClickListener dialogPositiveListener = new AmbassadorMainActivity$10(this);
	
	private View.OnClickListener dialogNegativeListener = new AmbassadorMainActivity$11(this);
	
	/**
	 * Builds the update text as colName=valName; for example ("user_agree_yn", "1") gives
	 * "user_agree_yn=1", applied to the location_service table. The database is opened and closed
	 * on each call.
	 */
	void saveLocationAgree(String colName, String valName) {
		AssetDatabaseHelper mHelper = new AssetDatabaseHelper(this, "location_agree.sqlite", 1, getPackageName());
		mHelper.openDatabase();
		mHelper.updateColumn("location_service", colName + "=" + valName);
		mHelper.close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LogUtil.debug(TAG, "AmbassadorMainActivity onCreateOptionsMenu isLogin() : " + isLoggedIn() + " | isNoMemberLogin() : " + isVerified());

		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (popupTimer != null) {
			timerRunning = false;
			popupTimer.cancel();
			popupTimer = null;
		}
		
		mainListItems = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug(TAG, "AmbassadorMainActivity onResume bottomSwitch : " + bottomSwitch);

		// A verified guest's (non-member) session ends on return to the main screen: its data is
		// cleared as logout() does for a guest.
		if (isVerified()) {
			clearUserData();
		}

		// Restarts the slideshow step on return, but only when a timer and items exist and
		// bottomSwitch is true, as onPause stopped it.
		if (bottomSwitch && popupItems != null && popupItems.size() > 0 && popupTimer != null) {
			popupTimer.start();
			timerRunning = true;
		}

		// Rebuilds the menu so the login item matches any session change made elsewhere, including
		// the guest clear above.
		supportInvalidateOptionsMenu();
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug(TAG, "AmbassadorMainActivity onPause");

		if (bottomSwitch && popupItems.size() > 0) {
			popupTimer.cancel();
			timerRunning = false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LogUtil.debug(TAG, "AmbassadorMainActivity onOptionsItemSelected item : " + item.getTitle() + " | isLogin() : " + isLoggedIn());
		int id = item.getItemId();

		if (id == R.id.callLogin) {
			if (!isLoggedIn()) {
				// 로그인
				openLoginActivity();
			} else {
				// 로그인 완료 화면
				openLoginCompleteActivity();
			}
		} else if (item.getTitle().equals(getString(R.string.app_name))) {
			moveToActivityForResult(SlidingMenuActivity.class, false, false, 2001);
		}

		return true;
	}

	/**
	 * Both included containers reuse the ids subContainerItem01 and subContainerItem02, so those
	 * lookups are scoped to inc01 and inc02 to get four distinct tiles. Tiles 03 to 06 get their
	 * selector backgrounds here rather than from the layout.
	 */
	private void initViews() {
		bodyFooter = (FrameLayout) findViewById(R.id.body_footer);
		FrameLayout mainBtn01 = (FrameLayout) findViewById(R.id.mainBtn01);
		FrameLayout mainBtn02 = (FrameLayout) findViewById(R.id.mainBtn02);
		View inc01 = findViewById(R.id.subContainerInc01);
		FrameLayout mainBtn03 = (FrameLayout) inc01.findViewById(R.id.subContainerItem01);
		FrameLayout mainBtn04 = (FrameLayout) inc01.findViewById(R.id.subContainerItem02);
		View inc02 = findViewById(R.id.subContainerInc02);
		FrameLayout mainBtn05 = (FrameLayout) inc02.findViewById(R.id.subContainerItem01);
		FrameLayout mainBtn06 = (FrameLayout) inc02.findViewById(R.id.subContainerItem02);

		mainBtn05.setBackgroundResource(R.drawable.selector_main_btn_5);
		mainBtn06.setBackgroundResource(R.drawable.selector_main_btn_8);
		mainBtn03.setBackgroundResource(R.drawable.selector_main_btn_6);
		mainBtn04.setBackgroundResource(R.drawable.selector_main_btn_7);

		mainBtn01.setOnClickListener(new AmbassadorMainActivity$13(this));
		mainBtn02.setOnClickListener(new AmbassadorMainActivity$14(this));
		mainBtn03.setOnClickListener(new AmbassadorMainActivity$15(this));
		mainBtn04.setOnClickListener(new AmbassadorMainActivity$16(this));
		mainBtn05.setOnClickListener(new AmbassadorMainActivity$2(this));
		mainBtn06.setOnClickListener(new AmbassadorMainActivity$3(this));
	}
	
	private void startPopupSlideshow(final ArrayList<DiningWeddingItem> arrays) {
		
		// This timer acts only in onFinish, so each run is one 2000 ms step. onFinish moves the
		// pager one page after sectionNumber; the page listener of AmbassadorMainActivity$6 then
		// restarts it. After the last page it wraps to 0, so three items show as 0, 1, 2, 0, 1 and so on.
		popupTimer = new AmbassadorMainActivity$5(this, 2000, 1000, arrays);
		
		popupTimer.start();
		timerRunning = true;
		
		// The pager is looked up now, but nothing is attached until the delayed runnable below
		// runs; the timer is already running by then.
		popupPager = (ViewPager) findViewById(R.id.pager);
       
       Handler handler = new Handler();
       // The adapter and its page listener are attached after the same 2000 ms delay as the
       // footer slide-in.
       handler.postDelayed(new AmbassadorMainActivity$6(this, arrays), 2000);
	}
	
	/**
	 * key true slides the footer down by dpToPx(this, 83) pixels and marks it hidden. key false
	 * makes it visible, brings it to the front, and slides it up from 83 dp below to its resting
	 * place. actionId is passed through unchanged to the animation listener.
	 */
	void runFooterAnimation(boolean key, int actionId) {
		this.bottomSwitch = !key;
		
		int fromYDelta = 0;
        int toYDelta = 0;
        
        if (this.bottomSwitch) {
        	fromYDelta = GlobalConstantsLogic.dpToPx(this, 83);
            toYDelta = 0;
            bodyFooter.setVisibility(View.VISIBLE);
            bodyFooter.bringToFront();
        } else {
        	fromYDelta = 0;
        	toYDelta = GlobalConstantsLogic.dpToPx(this, 83);
        }
        
        LogUtil.debug("jdoe", "JD runFooterAni fromY : " + fromYDelta + " | toY : " + toYDelta + " | bottomSwitch : " + bottomSwitch);            
		
		// ABSOLUTE means the deltas are raw pixel offsets from the view's own position, not
		// fractions of its size; the move takes 1000 ms.
		TranslateAnimation aniTrans = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, fromYDelta,
				Animation.ABSOLUTE, toYDelta);
		aniTrans.setDuration(1000);
		
		// AnimationSet 생성자 매개변수가 true이면 서브 애니메이션내의 모든 Interpolator및 Duration, startTime등이 서브애니메이션 모두에 적용.
		// false이면 서브애니메이션내의 동일한 속성이 복수개로 존재하면 가장 상위에 있는 속성이 적용.
		AnimationSet ani = new AnimationSet(true);
		// 서브애니메이션의 interpolator를 accelerate/decelerate로 설정.
		ani.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_decelerate_interpolator));
		ani.addAnimation(aniTrans);
		startFooterAnimation(ani, bodyFooter, actionId);
	}

	/**
	 * When hiding, visibility is set to INVISIBLE right after the animation starts, not when it
	 * ends; when showing, runFooterAnimation has already made the footer visible.
	 */
	private void startFooterAnimation(Animation animation, final View bottom, final int actionId) {
		LogUtil.debug("jdoe", "ei setAnimationForBottom bottomSwitch : " + bottomSwitch);

		// AmbassadorMainActivity$4 reads bottomSwitch when the animation ends, so if the footer
		// was toggled while it was moving, the latest state decides.
		animation.setAnimationListener(new AmbassadorMainActivity$4(this, actionId));
		bottom.startAnimation(animation);
		if (!this.bottomSwitch) {
			bodyFooter.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Toggles the footer with no animation and without changing bottomSwitch: true brings it to
	 * the front, false makes it invisible.
	 */
	void showFooter(boolean key, int actionId) {
		LogUtil.debug("jdoe", "JD bottomRun key : " + key);
		if (key) {
			bodyFooter.bringToFront();
		} else {
			bodyFooter.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Pager adapter over the same list object it is given, so getCount follows later changes to
	 * popupItems. It uses the View-based PagerAdapter callbacks, which cast the container to
	 * ViewPager.
	 */
	class MainPopupAdapter extends PagerAdapter {
      private LayoutInflater inflater;
      Context appContext;
      
      private ArrayList<DiningWeddingItem> items;
    
  public MainPopupAdapter(Context context, ArrayList<DiningWeddingItem> arrays) {
      appContext = context;
      
      this.inflater = LayoutInflater.from(context);
      
      this.items = arrays;
  }

  
  @Override
  public int getCount() {
      return items.size();
  }
  
  @Override
  public Object instantiateItem(View view, int index) {
      LinearLayout mainPopupLayout = (LinearLayout)LayoutInflater.from(AmbassadorMainActivity.this).inflate(R.layout.layout_sub_popup, null);
      
      ImageView mainPopupThumb = (ImageView)mainPopupLayout.findViewById(R.id.mainPopupThumb);
      TextView mainPopupTitle = (TextView)mainPopupLayout.findViewById(R.id.mainPopupTitle);
      TextView mainPopupContent = (TextView)mainPopupLayout.findViewById(R.id.mainPopupContent);
      
      DiningWeddingItem item = items.get(index);
      
      mainPopupTitle.setText(item.getMenuName());
      mainPopupContent.setText(StringUtil.convertBrToNewline(item.getDc()));
      
      ImageLoader imageLoader = ImageLoader.getInstance();
      ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(AmbassadorMainActivity.this)
              .threadPriority(Thread.NORM_PRIORITY - 2)
              .denyCacheImageMultipleSizesInMemory()
              .diskCacheFileNameGenerator(new Md5FileNameGenerator())
              .tasksProcessingOrder(QueueProcessingType.LIFO)
              .writeDebugLogs()
      				.build();
			imageLoader.init(config);

      DisplayImageOptions options = new DisplayImageOptions.Builder()
              .cacheInMemory(true)
              .cacheOnDisk(true)
              .considerExifParams(true)
              .build();
      
      // The URL is plain concatenation, with no separator added: the file name is appended
      // directly after AppConfig.imageServerUrl.
      StringBuilder sb = new StringBuilder(AppConfig.imageServerUrl);
      sb.append(item.getFileName());
      
      String url = sb.toString();
      
      LogUtil.debug(TAG, "AmbassadorMainActivity main popup downloader url : " + url);
      
      imageLoader.displayImage(url , mainPopupThumb, options, imageLoadListener);
      
      mainPopupLayout.setOnClickListener(new AmbassadorMainActivity$MainPopupAdapter$1(this, item));
      
      ((ViewPager) view).addView(mainPopupLayout, 0);
      return mainPopupLayout;
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object) {
      // The page view itself is the key returned by instantiateItem, so identity comparison is
      // enough.
      return view == object;
  }
  
  /**
   * Removes the same view that instantiateItem added, using the object key it returned.
   */
  @Override
  public void destroyItem(View view, int index, Object object) {
      ((ViewPager) view).removeView((View) object);
  }

  }
	
	/**
	 * One listener shared by every page's image load; each callback only writes a LogUtil.error
	 * line and does not touch the view.
	 */
	ImageLoadingListener imageLoadListener = new ImageLoadingListener() {
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		LogUtil.error(TAG, "onLoadingStarted");
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		LogUtil.error(TAG, "onLoadingStarted");
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		LogUtil.error(TAG, "onLoadingStarted");
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		LogUtil.error(TAG, "onLoadingStarted");
	}
};
}

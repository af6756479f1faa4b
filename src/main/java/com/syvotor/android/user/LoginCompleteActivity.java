/*
 * Shows the post-login confirmation screen: a greeting built from the masked login ID and name,
 * plus the member's usable points and class fetched from the server. onCreate reads the intent
 * extras, inflates the layout and calls initViews, which fills in the greeting, wires the click
 * listener and sends the "mypoint" request. onGSINManagerResponse parses the reply into the
 * hasPointInfo, usefulPoint and memberClass fields. onGSINManagerPostResponse reads those fields
 * to show either the point panel or a fallback message. finish turns the logoutRequested flag into
 * the result code for the calling activity.
 */
package com.syvotor.android.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.exception.DefaultExceptionHandling;
import com.syvotor.android.network.NetworkInterface;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.xml2.XmlNode;

import java.util.HashMap;

public class LoginCompleteActivity extends BaseFragmentActivity {
	@DefaultExceptionHandling
	@Override
	public void onGSINManagerResponse(Object obj, String api_action){
		super.onGSINManagerResponse(obj, api_action);
		
		LogUtil.debug(logTag, "Reservation2StepActivity onGSINManagerResponse : " + api_action);
		
		HashMap<String, Object> hmResult = (HashMap<String, Object>) obj;
		
		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, api_action);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, api_action);

		CommonUtil.dismissProgress();
		
		LogUtil.debug(logTag, "Reservation2StepActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.debug(logTag, "Reservation2StepActivity onGSINManagerResponse returnMsg : " + returnMsg);
		
		// Only a successful "mypoint" reply is parsed. On any other code the point fields keep
		// their earlier values, which are false and empty after initData, so the post-response
		// step shows the fallback message.
		if(returnCode.equals("0") && api_action.equals("mypoint")){
			XmlNode gn1,gn2,subGn3;
			
			// Walks the reply tree root, then "data", then "point", then "useful_point" and
			// "mber_class". The data and point levels are checked for children before the code
			// goes deeper.
			gn1 = (XmlNode)hmResult.get(api_action);
			gn2 = gn1.getChildElements().get("data");
			
			HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
			HashMap<String, XmlNode> subHmChildNode3;
			
			int row_count1 = gn1.getChildNameCount();
			int row_count2 = gn2.getChildNameCount();
			int row_count3;
			
			LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL row_count1 : " + row_count1);
			LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL row_count2 : " + row_count2);
			
			if(row_count2 > 0){
				String  name = "point";
				
				LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
            	subGn3 = hmChildNode2.get(name);
            	if(subGn3 != null){
            		subHmChildNode3 = subGn3.getChildElements();
                    row_count3 = subGn3.getChildNameCount();
                    String  subName;
                    
                    LogUtil.debug(logTag, "onGSINMangerResponse row_count3 : " + row_count3);
                    
                    // A point node with children marks the info as present. For example, a
                    // useful_point of 12000 ends up in usefulPoint, and the class value ends up in
                    // memberClass for display.
                    if(row_count3 > 0) {
                    	hasPointInfo = true;
                    	
                    	subName = "useful_point";

                    	usefulPoint = subHmChildNode3.get(subName).getElementValue();
                		
                		LogUtil.debug(logTag, "onGSINMangerResponse optionCategoryInfoList " + subName + " : " + usefulPoint);
                    	
                		subName = "mber_class";
                		
                		memberClass = subHmChildNode3.get(subName).getElementValue();
                		
                		LogUtil.debug(logTag, "onGSINMangerResponse optionCategoryInfoList " + subName + " : " + memberClass);
                    	
                    }else {
                    	// An empty point node clears the flag, so the post-response step hides the
                    	// point panel.
                    	hasPointInfo = false;
                    }
                }
			}
		}
	}
	
	@DefaultExceptionHandling
	@Override
	public void onGSINManagerPreResponse(String api_action){
		super.onGSINManagerPreResponse(api_action);
	}
	
	/**
	 * Relies on onGSINManagerResponse having filled the point fields for the same action. With
	 * hasPointInfo set, the fallback message is hidden and the point layout shows the formatted
	 * point count followed by the my_point_msg3 text, plus the member class. Otherwise the message
	 * shows and the panel is hidden.
	 */
	@DefaultExceptionHandling
	@Override
	public void onGSINManagerPostResponse(String api_action){
		super.onGSINManagerPostResponse(api_action);
		CommonUtil.dismissProgress();
		
		if(api_action.equals("mypoint")){
			if(hasPointInfo){
				loginCompleteMsg2.setVisibility(View.GONE);
				pointLayout.setVisibility(View.VISIBLE);
				pointText.setText(StringUtil.formatThousands(usefulPoint) + getString(R.string.my_point_msg3));
				memberClassView.setText(memberClass);
			}else{
				loginCompleteMsg2.setVisibility(View.VISIBLE);
				pointLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Clears the logout flag so that leaving with back reaches finish with RESULT_OK. The default
	 * back handling finishes the activity.
	 */
	@DefaultExceptionHandling
	@Override
	public void onBackPressed(){
		logoutRequested = false;
		
		super.onBackPressed();
	}
	
	private static final String logTag = LoginCompleteActivity.class.getSimpleName();
    /**
     * Handles the logout and membership buttons registered in initViews.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
		@DefaultExceptionHandling
		@Override
		public void onClick(View v) {
			Intent intent;
			
			switch(v.getId()){
			case R.id.loginCompleteLogout:
				logout(LoginCompleteActivity.this);
				
				// Set before finish so that finish reports RESULT_CANCELED to the caller.
				logoutRequested = true;
				
				finish();
				
				break;
			case R.id.membership_menu_3:
				// Opens the membership point page through ACTION_VIEW, so whichever app handles
				// the https link shows it.
				intent = new Intent(Intent.ACTION_VIEW);
				Uri u = Uri.parse("https://m.hotel.example/membership/point");
				intent.setData(u);
				startActivity(intent);
				
				break;
			}
		}
	}; 

	/**
	 * Chooses the result code in finish. It is true only after the logout button, and both back
	 * and the close menu item reset it to false.
	 */
	boolean logoutRequested;
	
	private boolean upAnimation;
	
	private void initData() {
		logoutRequested = false;
		
		upAnimation = false;
		
		hasPointInfo = false;
		usefulPoint = "";
		
		Bundle bundle = getIntent().getExtras();
		
		// getExtras returns null when the intent has no extras. The resulting exception is caught
		// here and the flag falls back to false.
		try{
			upAnimation = bundle.getBoolean("BUNDLE_STRING_ANIMATION", false);
		}catch(Exception e){
			LogUtil.error(logTag, "LoginCompleteActivity initData upAnimation Exception : " + upAnimation);
			upAnimation = false;
		}

		LogUtil.debug(logTag, "LoginCompleteActivity initData upAnimation : " + upAnimation);
	}
	
	private LinearLayout pointLayout;
	private TextView loginCompleteMsg2;
	
	private ImageView pointImage;
	private TextView pointText;
	private TextView memberClassView;
	
	private boolean hasPointInfo;
	private String usefulPoint;
	private String memberClass;
	
	/**
	 * Must run after setContentView, since every lookup uses the inflated layout. The greeting is
	 * the masked ID, then " (masked name)" when the member has a name in the display language, or
	 * a single space when both name parts are empty, then login_msg3 in Korean only.
	 */
	void initViews()
	{
		TextView loginCompleteMsg = (TextView)findViewById(R.id.loginCompleteMsg);
		String strID = "";
		// When the user is not logged in, strID stays empty, and that empty ID is still masked and
		// sent with the point request.
		if(isLoggedIn() == true)
		{
			strID = getLoginId();
		}

		StringBuilder sb = new StringBuilder(StringUtil.maskMiddle(strID));
		if(CommonUtil.isKorean(this))
		{
			if(((MainApplication) getApplication()).getMemberKorLastName().equals("") && ((MainApplication) getApplication()).getMemberKorFirstName().equals("")){
				sb.append(" ");				
			}else{
				sb.append(" (");
				sb.append(StringUtil.maskMiddle(getUserName()));
				sb.append(")");
			}
		}	
		else
		{
			if(((MainApplication) getApplication()).getMemberEngLastName().equals("") && ((MainApplication) getApplication()).getMemberEngFirstName().equals("")){
				sb.append(" ");				
			}else{
				sb.append(" (");
				sb.append(StringUtil.maskMiddle(getUserName()));
				sb.append(")");
			}
		}
		
		if(CommonUtil.isKorean(this))
		{
			sb.append(getString(R.string.login_msg3));
		}
		
		loginCompleteMsg.setText(sb.toString());
		
		ImageButton loginCompleteLogout = (ImageButton)findViewById(R.id.loginCompleteLogout); 
		loginCompleteLogout.setOnClickListener(clickListener);
		
		pointLayout = (LinearLayout)findViewById(R.id.loginCompletePointLayout);
		loginCompleteMsg2 = (TextView)findViewById(R.id.loginCompletePointMsg1);
		pointImage = (ImageView)findViewById(R.id.loginCompleteImage);
		pointText = (TextView)findViewById(R.id.loginCompletePoint);
		memberClassView = (TextView)findViewById(R.id.TextView01);
		
		ImageButton membership_menu_3 = (ImageButton)findViewById(R.id.membership_menu_3);
		membership_menu_3.setOnClickListener(clickListener);
	
		
				// The reply comes back through the onGSINManager callbacks with the "mypoint"
				// action, which selects the parsing branch.
				NetworkInterface netInf = new NetworkInterface(LoginCompleteActivity.this);
				
				netInf.getMyPoint("mypoint", strID);
	}
	
	
	/**
	 * initData runs first so the flags start false. setContentView must precede initViews for the
	 * view lookups to find anything.
	 */
	@DefaultExceptionHandling    
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		setActionBarTitle(R.string.title_activity_member_login);    
		super.onCreate(savedInstanceState);  

		initData();

		overridePendingTransition(R.anim.down_start_enter, R.anim.down_start_exit);
		
		setContentView(R.layout.login_complete);  

		initViews();
	}
	
			/**
			 * Logout reports RESULT_CANCELED and every other exit reports RESULT_OK. The
			 * transition override after super.finish sets the closing animation.
			 */
			public void finish() {
				LogUtil.debug(logTag, "LoginCompleteActivity finish result : " + logoutRequested);
				
				if(logoutRequested){
					setResult(RESULT_CANCELED);
				}else{
					setResult(RESULT_OK);
				}
				
				super.finish();

				overridePendingTransition(R.anim.from_up_to_down_second, R.anim.from_up_to_down_first);

			}


			@DefaultExceptionHandling   
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				// Inflate the menu; this adds items to the action bar if it is present.
				getMenuInflater().inflate(R.menu.close, menu);
				return super.onCreateOptionsMenu(menu);
			}

			/**
			 * The close item is treated like back: the logout flag is cleared, so the caller
			 * receives RESULT_OK.
			 */
			@DefaultExceptionHandling   
			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				LogUtil.debug(logTag, "LoginCompleteActivity onOptionsItemSelected item : " + item.getTitle());
				
				if (item.getItemId() == R.id.menu_close) {
					logoutRequested = false;
					
					finish(); 
					return true;
				}
				return super.onOptionsItemSelected(item);
			}
			
}

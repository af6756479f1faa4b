/*
 * Base activity for the app's screens: it builds the shared action bar, drives a progress dialog
 * from network request callbacks, and provides navigation helpers and accessors for login and
 * member state. A request calls onGSINManagerPreResponse to show the dialog. onGSINManagerResponse
 * checks the return code, and any code other than "0" hides the dialog and posts an error dialog
 * 500 ms later. onGSINManagerPostResponse and onGSINManagerErr hide it. The login helper is
 * fetched in onCreate and cleared in onDestroy, while login flags and member fields live in
 * MainApplication and preferences.
 */
package com.syvotor.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvotor.android.IntroActivity;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.main.AmbassadorMainActivity;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.reservation.Reservation4StepActivity;
import com.syvotor.android.user.LoginActivity;
import com.syvotor.android.user.LoginCompleteActivity;
import com.syvotor.android.user.NoMemberActivity;
import com.jaltelix.common.DialogListener;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.PrefUtil;
import com.jaltelix.gsc.login.LoginHelper;
import com.jaltelix.gsutil.and.CustomProgressDialog;
import com.jaltelix.client.ResponseCallback;

import java.util.HashMap;

/**
 * The three dialog button handlers are empty, so a subclass must override them to react to
 * DialogUtil buttons.
 */
public class BaseFragmentActivity extends com.jaltelix.AppCompatBaseActivity implements ResponseCallback, DialogListener {

	/**
	 * Read only once, by onComplete during onCreate, so it must be set before this class's
	 * onCreate runs or the bar title stays empty.
	 */
	private String title;
	/**
	 * Set by initManager in onCreate and nulled in onDestroy; getLoginId, getManager callers and
	 * the logged-in path of logout use it directly.
	 */
	private LoginHelper gscManager;
	/**
	 * Tracks the one dialog this activity shows; a new one is created only when this is null or no
	 * longer showing.
	 */
	private CustomProgressDialog progressDialog;
	private final static String TAG = BaseFragmentActivity.class.getSimpleName();

	// Logs an exception swallowed by a listener callback, as DefaultExceptionHandlingAspect does
	private static void logListenerException(Throwable e) {
		LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
				"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
		// The throwable is not rethrown, so each callback returns normally after an error, and
		// onOptionsItemSelected returns false.
		e.printStackTrace();
	}

	@Override
	public void onPositiveButtonClick(int requestId) {

	}

	@Override
	public void onPositiveButtonClick(int requestId, Object object) {

	}

	@Override
	public void onNegativeButtonClick(int requestId) {

	}

	@Override
	public void onGSINManagerPreResponse(String bizId) {
		try {
			// Any failure is logged through logListenerException rather than propagated into the
			// network layer.
			showProgressDialog();
		} catch (Throwable e) {
			logListenerException(e);
		}
	}

	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		try {
			LogUtil.debug(TAG, "BaseFragmentActivity onGSINManagerResponse : " + bizId);

			// The response must be a HashMap; any other type throws ClassCastException, which is
			// logged below and no dialog is shown.
			final HashMap hmResult = (HashMap) object;
			final String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
			final String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);

			LogUtil.debug(TAG, "BaseFragmentActivity onGSINManagerResponse returnCode : " + returnCode);
			LogUtil.debug(TAG, "BaseFragmentActivity onGSINManagerResponse returnMsg : " + returnMsg);

			// Only "0" counts as success, and success needs nothing here because
			// onGSINManagerPostResponse hides the dialog. For example, code "E01" with an empty
			// message shows the generic unknown_error text, while a non-empty message is shown as
			// is.
			if (!returnCode.equals("0")) {
				hideProgressDialog();

				if (returnMsg == null || returnMsg.equals("")) {
					// The dialog is posted to the main looper 500 ms after the progress dialog has
					// been dismissed, instead of being shown inside this callback.
					new Handler(getMainLooper()).postDelayed(new UnknownErrorRunnable(this), 500L);
				} else {
					new Handler(getMainLooper()).postDelayed(new ReturnMessageRunnable(this, returnMsg), 500L);
				}
			}
		} catch (Throwable e) {
			logListenerException(e);
		}
	}

	// 프로그래스바 안보이게
	@Override
	public void onGSINManagerPostResponse(String bizId) {
		try {
			hideProgressDialog();
		} catch (Throwable e) {
			logListenerException(e);
		}
	}

	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		try {
			// Unlike the return-code path, the generic error dialog is shown at once, with no
			// delay.
			hideProgressDialog();
			DialogUtil.showMessage(this, getString(R.string.unknown_error), 50);
		} catch (Throwable e) {
			logListenerException(e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			LogUtil.debug(TAG,
					"BaseFragmentActivity onOptionsItemSelected item : " + item.getTitle() + " | " + item.getGroupId() + " | " + item.getItemId()
							+ " | " + item.getOrder());

			// Classes are compared by simple name. On every screen except AmbassadorMainActivity,
			// an item whose title equals app_name finishes the activity, and the super call still
			// runs afterwards.
			if (!this.getClass().getSimpleName().equals(AmbassadorMainActivity.class.getSimpleName())) {
				if (item.getTitle().equals(getString(R.string.app_name))) {
					finish();
				}
			}

			return super.onOptionsItemSelected(item);
		} catch (Throwable e) {
			logListenerException(e);
			return false;
		}
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		try {
			super.onOptionsMenuClosed(menu);
			LogUtil.debug(TAG, "BaseFragmentActivity onOptionsMenuClosed");
		} catch (Throwable e) {
			logListenerException(e);
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The helper is fetched before the bar is built, so subclasses can use getManager once
		// super.onCreate returns.
		initManager(this);

		// IntroActivity only gets its bar hidden; every other screen gets the custom
		// bar from onComplete.
		if (this.getClass().getSimpleName().equals(IntroActivity.class.getSimpleName())) {
			getSupportActionBar().hide();
		} else {
			onComplete();
		}
	}

	/**
	 * Builds a centered custom view (wrap-content width, full height) as the bar's only title,
	 * with the default title and icon hidden.
	 */
	private void onComplete() {

		final ActionBar abar = getSupportActionBar();

		abar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_title_bar));

		final ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		abar.setDisplayShowCustomEnabled(true);
		abar.setDisplayShowTitleEnabled(false);
		abar.setDisplayHomeAsUpEnabled(true);
		abar.setIcon(R.color.transparent);

		// The main screen gets an image title and a drawer indicator, and every other screen gets
		// the text title from the title field.
		if (this.getClass().getSimpleName().equals(AmbassadorMainActivity.class.getSimpleName())) {

			final View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titleimg_layout, null);
			ImageView imgviewTitle = (ImageView) viewActionBar.findViewById(R.id.actionbar_imgview);
			imgviewTitle.setImageResource(R.drawable.txt_main_amba);

			abar.setCustomView(viewActionBar, params);

			abar.setHomeAsUpIndicator(R.drawable.actionbar_selector_title_drawer);

		} else {

			final View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
			TextView textviewTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
			textviewTitle.setText(title);

			abar.setCustomView(viewActionBar, params);

			// These screens keep home-as-up enabled but draw a transparent indicator, so no back
			// arrow is visible.
			if (this.getClass().getSimpleName().equals(LoginActivity.class.getSimpleName()) ||
					this.getClass().getSimpleName().equals(NoMemberActivity.class.getSimpleName()) ||
					this.getClass().getSimpleName().equals(LoginCompleteActivity.class.getSimpleName()) ||
					this.getClass().getSimpleName().equals(Reservation4StepActivity.class.getSimpleName()) ||
					this.getClass().getSimpleName().equals(IntroActivity.class.getSimpleName())) {

				abar.setHomeAsUpIndicator(R.drawable.transparent_background);

			} else {

				// All remaining screens show the back-arrow selector.
				abar.setHomeAsUpIndicator(R.drawable.actionbar_selector_title_back);

			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, getLoginId and the logged-in path of getMemberId throw
		// NullPointerException.
		gscManager = null;
	}

	/**
	 * Unlike getMemberId, this returns the helper's user id whatever the login state.
	 */
	public String getLoginId() {
		return gscManager.getUserId();
	}

	protected void initManager(Context context) {
		gscManager = LoginHelper.getInstance(context);
	}

	/**
	 * moveToActivity, 현재 액티비티에서 다른 액티비티로 이동할 때
	 */
	public void moveToActivity(Class mainActivity, boolean setIntentFlag, boolean finish) {
		// Delegates with a null bundle, so no extras are added.
		moveToActivity(mainActivity, setIntentFlag, finish, null);
	}

	/**
	 * moveToActivity, 현재 액티비티에서 다른 액티비티로 이동할 때
	 *
	 * @param mainActivity
	 * @param setIntentFlag
	 * @param finish
	 * @param bundle
	 */
	public void moveToActivity(Class mainActivity, boolean setIntentFlag, boolean finish, Bundle bundle) {
		final Intent intent = new Intent(BaseFragmentActivity.this, mainActivity);

		if (setIntentFlag) {
			// CLEAR_TOP finishes any activities above an existing instance of the target in the
			// task; the for-result variant also adds SINGLE_TOP.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		if (bundle != null)
			intent.putExtras(bundle);

		// The activity is finished only after the new one is started. The fade/hold transition is
		// applied only when the target is AmbassadorMainActivity.
		startActivity(intent);
		if (finish) {
			finish();
		}

		if (mainActivity.getSimpleName().equals(AmbassadorMainActivity.class.getSimpleName())) {
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
	}

	/**
	 * moveToActivityForResult, 현재 액티비티에서 다른 액티비티로 이동할 때
	 */
	public void moveToActivityForResult(Class mainActivity, boolean setIntentFlag, boolean finish, int requestCode) {
		moveToActivityForResult(mainActivity, setIntentFlag, finish, null, requestCode);
	}

	/**
	 * moveToActivityForResult, 현재 액티비티에서 다른 액티비티로 이동할 때
	 *
	 * @param mainActivity
	 * @param setIntentFlag
	 * @param finish
	 * @param bundle
	 * @param requestCode
	 */
	public void moveToActivityForResult(Class mainActivity, boolean setIntentFlag, boolean finish, Bundle bundle, int requestCode) {
		final Intent intent = new Intent(BaseFragmentActivity.this, mainActivity);

		if (setIntentFlag) {
			// With SINGLE_TOP added, an instance already on top is reused rather than recreated.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		if (bundle != null)
			intent.putExtras(bundle);
		// requestCode is handed back to onActivityResult.
		startActivityForResult(intent, requestCode);
		if (finish) {
			finish();
		}
	}

	/**
	 * Only logs the codes and defers to super; result handling belongs to subclasses.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.error(TAG, "BaseFragmentActivity onActivityResult BACK!!! " + "requestCode : " + requestCode + " | resultCode : "
				+ resultCode);

	}

	/**
	 * Stored in preferences under "AUTO_LOGIN", and reads false when it was never set.
	 */
	public boolean isAutoLogin() {
		return PrefUtil.getBoolean(this, "AUTO_LOGIN", false);
	}

	public void setAutoLogin(boolean isLogin) {
		PrefUtil.putBoolean(this, "AUTO_LOGIN", isLogin);
	}

	/**
	 * 로그인 여부
	 */
	public boolean isLoggedIn() {
		// Login state is held in MainApplication, so every activity of the process sees the same
		// value.
		return ((MainApplication) getApplication()).isLoggedIn();

	}

	/**
	 * 로그인 여부
	 */
	public void setLoggedIn(boolean isLogin) {
		((MainApplication) getApplication()).setLoggedIn(isLogin);

	}

	/**
	 * "Verified" reads and writes the application's no-member login flag.
	 */
	public boolean isVerified() {
		return ((MainApplication) getApplication()).isNoMemberLogin();

	}

	public void setVerified(boolean verified) {
		((MainApplication) getApplication()).setNoMemberLogin(verified);
	}

	public void clearUserData() {

		// Clears the verified flag and blanks all sixteen member fields. It leaves the logged-in
		// flag, AUTO_LOGIN and SEXDSTN_CODE unchanged.
		setVerified(false);
		((MainApplication) getApplication()).setMemberInfo("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");

	}

	public void setSexCode(String sexdstn_code) {
		PrefUtil.putString(this, "SEXDSTN_CODE", sexdstn_code);
	}

	public String getSexCode() {
		// Returns "" when no code has been stored.
		return PrefUtil.getString(this, "SEXDSTN_CODE", "");
	}

	public LoginHelper getManager() {
		return gscManager;
	}

	public void setActionBarTitle(int resActivityName) {

		// Only stores the text; because the bar is built in onCreate, a later call does not update
		// a bar that is already shown.
		this.title = getString(resActivityName);

	}

	public String getLoginCode() {

		// The choice depends only on login state, so a verified non-member also gets "M1222".
		return isLoggedIn() ? "M1221" : "M1222";

	}

	// 회원 고유 번호
	public String getUserName() {
		// Empty unless logged in or verified; otherwise the last name and first name are joined
		// with no separator, e.g. "Doe" + "Jan" gives "DoeJan".
		return !isLoggedIn() && !isVerified() ? "" :

		new StringBuilder(((MainApplication) getApplication()).getMemberLastName())//
				.append(((MainApplication) getApplication()).getMemberFirstName())//
				.toString();
	}

	// 회원 상세 번호
	public String getUserTelNo() {

		// Digits are joined with no separators. For a Korean locale, "010", "1234", "5678" gives
		// "01012345678"; otherwise phone4 is prefixed even when it is empty.
		if (!isLoggedIn() && !isVerified()) {
			return "";
		} else if (CommonUtil.isKorean(this)) {
			return new StringBuilder(((MainApplication) getApplication()).getMemberPhone1())//
					.append(((MainApplication) getApplication()).getMemberPhone2())//
					.append(((MainApplication) getApplication()).getMemberPhone3())//
					.toString();
		} else {
			return new StringBuilder(((MainApplication) getApplication()).getMemberPhone4())// 국가코드
					.append(((MainApplication) getApplication()).getMemberPhone1())//
					.append(((MainApplication) getApplication()).getMemberPhone2())//
					.append(((MainApplication) getApplication()).getMemberPhone3())//
					.toString();
		}
	}

	/**
	 * Dashed form: "010-1234-5678" for a Korean locale; otherwise phone4 "1" gives
	 * "1-555-123-4567", and an empty phone4 drops the prefix and its dash.
	 */
	public String getUserPhone() {
		if (!isLoggedIn() && !isVerified()) {
			return "";

		} else if (CommonUtil.isKorean(this)) {

			return new StringBuilder(((MainApplication) getApplication()).getMemberPhone1())//
					.append("-")//
					.append(((MainApplication) getApplication()).getMemberPhone2())//
					.append("-")//
					.append(((MainApplication) getApplication()).getMemberPhone3())//
					.toString();

		} else {

			StringBuilder stringBuilder = new StringBuilder();

			if (!((MainApplication) getApplication()).getMemberPhone4().equals("")) {
				stringBuilder.append(((MainApplication) getApplication()).getMemberPhone4())// 국가코드
						.append("-");
			}

			stringBuilder.append(((MainApplication) getApplication()).getMemberPhone1())// 지역번호
					.append("-")//
					.append(((MainApplication) getApplication()).getMemberPhone2())// 국번
					.append("-")//
					.append(((MainApplication) getApplication()).getMemberPhone3());// 뒷번호

			return stringBuilder.toString();

		}
	}

	public String getUserEmail() {

		// The two parts are joined by "@", so two empty fields on a verified user give just "@".
		return !isLoggedIn() && !isVerified() ? "" :

		new StringBuilder(((MainApplication) getApplication()).getMemberEmail1())//
				.append("@")//
				.append(((MainApplication) getApplication()).getMemberEmail2()).toString();

	}

	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		// Verified non-members get "" here, even though the name, phone and email getters return
		// their data.
		return !isLoggedIn() ? "" : gscManager.getUserId();
	}

	/**
	 * Members send a logout request through NetworkInterface, and verified non-members only have
	 * their local data cleared. In every case the helper is reset with empty credentials, both
	 * login flags are cleared and a toast is shown.
	 */
	public void logout(Context context) {

		if (isLoggedIn()) {
			NetworkInterface mNetwork = new NetworkInterface(context);
			mNetwork.logout("logout");
		} else if (isVerified()) {
			this.clearUserData();
		}

		this.getManager().login("", "");
		this.setLoggedIn(false);
		this.setAutoLogin(false);

		Toast.makeText(context, R.string.run_logout, Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog() {
		LogUtil.debug(TAG, "BaseFragmentActivity showProgressDialog");
		try {
			// The condition reduces to null or not showing, so repeated calls while a dialog is
			// visible reuse it.
			if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
				progressDialog = CustomProgressDialog.show(this, "", "", true, false, null);
			}
		} catch (Exception e) {
			LogUtil.debug(TAG, "BaseFragmentActivity showProgressDialog Exception e : " + e.toString());
		}
	}

	public void hideProgressDialog() {
		LogUtil.debug(TAG, "BaseFragmentActivity hideProgressDialog");
		try {
			// Calling this when nothing is showing, or before any show, does nothing.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			LogUtil.debug(TAG, "BaseFragmentActivity hideProgressDialog Exception e : " + e.toString());
		}
	}
}

/*
 * First screen for signing up or logging in through Facebook, Google Plus, the phone login helper
 * or a group account, with the busy flag keeping handlers from starting a second flow. Facebook
 * login runs from onFacebookLoginClick through openSession, onSessionStateChanged and
 * FacebookMeCallback into FacebookUserSignUpTask. Google Plus login runs from
 * onFirstScreenGooglePlusClick through startGooglePlusLogin and GooglePlusConnectionCallbacks into
 * continueGooglePlusLogin and GooglePlusSignUpTask. onRegistered and onRegistered2 finish with
 * RESULT_OK; other result codes leave the screen open.
 */
package net.daum.android.joy.gui.register;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.rest.JoyRestClientException;
import net.daum.android.joy.utils.AppSettings;
import net.daum.android.joy.utils.DeviceInfoManager;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.mf.report.MobileReportLibrary;

import org.springframework.http.HttpStatus;

public class SignUpSelectActivity extends FacebookBaseActivity
		implements FacebookRegisterListener, GooglePlusRegisterListener {
	/**
	 * Set on the Facebook click and cleared by FacebookMeCallback, so one session result starts at
	 * most one sign-up.
	 */
	protected boolean facebookLoginPending;
	/**
	 * Set on the Google Plus click; cleared by continueGooglePlusLogin and by a non-OK
	 * onSignInResult.
	 */
	protected boolean googlePlusLoginPending;
	AppSettings settings;
	JoyBaseApplication loginManager;
	UserRepository userRestApi;
	DeviceInfoManager phoneLoginHelper;
	GroupRepository tokenApi;
	boolean googleConnectedOnce;
	com.google.android.gms.plus.a_2 googlePlusClient;
	com.google.android.gms.common.a_2 connectionResult;
	/**
	 * True from the connectionResult.a(this, 3) call until onSignInResult or the catch clears it;
	 * while true, new results are not stored.
	 */
	boolean connecting;
	/**
	 * Set when a flow starts; cleared by onSignInResult, completeLogin and the Facebook sign-up
	 * error handler.
	 */
	boolean busy;
	View progressView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		// The notice is marked shown before the tablet check, so the check happens only once for
		// these settings.
		if (!settings.getPreferences().isTabletNoticeShown()) {
			settings.getPreferences().setTabletNoticeShown(true);
			if (SystemUtil.isTablet(getApplicationContext())) {
				JoyAlertDialogFragment_.builder().setButtonType(JoyCommonDialogFragment.ButtonType.ONE_BUTTON)
						.setMessageResId(R.string.tablet_not_optimized)
						.setConfirmTextId(Integer.valueOf(R.string.ok)).build()
						.show(getSupportFragmentManager(), "NoticeTabletDialog");
			}
		}
		facebookLoginPending = false;
		GooglePlusConnectionCallbacks connectionCallbacks = new GooglePlusConnectionCallbacks(this);
		googlePlusClient = new com.google.android.gms.plus.c(this, connectionCallbacks, connectionCallbacks).a();
		connecting = false;
		googlePlusLoginPending = false;
		busy = false;
		googleConnectedOnce = false;
	}

	void refreshGooglePlusSession() {
		if (loginManager.isDebuggable()) {
			if (googlePlusClient.e()) {
				googlePlusClient.c();
				googlePlusClient.a(new GooglePlusSignOutCallback(this));
			}
			else {
				ToastUtils.showToast(this, "로그인 상태 아님");
			}
		}
	}

	void onFirstScreenGooglePlusClick() {
		// Ignored while busy, when googlePlusClient.f() is true, or without a network connection.
		if (!busy && !googlePlusClient.f() && loginManager.checkNetworkConnected(this)) {
			googlePlusLoginPending = true;
			startGooglePlusLogin();
			JoyBaseApplication.trackEvent("첫 화면 구글+ 로그인 버튼", "Click", "", null);
		}
	}

	final void startGooglePlusLogin() {
		// A missing result is only tracked; the pending flag stays set, so the next stored result
		// calls this method again.
		if (connectionResult == null) {
			JoyBaseApplication.trackEvent("구글 플러스 로그인", "오류", "mConnectionResult is null", null);
		}
		else if (connectionResult.a()) {
			try {
				connecting = true;
				busy = true;
				// Request code 3; if sending fails, both flags are cleared and d is called on the
				// client.
				connectionResult.a(this, 3);
			}
			catch (IntentSender.SendIntentException e) {
				connecting = false;
				busy = false;
				googlePlusClient.d();
			}
		}
		else if (!connectionResult.b()) {
			// The error code is tracked and passed with request code 4 to e.a, whose result is
			// shown; when b() holds, nothing happens.
			int errorCode = connectionResult.c();
			JoyBaseApplication.trackEvent("구글 플러스 로그인", "오류", String.valueOf(errorCode), null);
			com.google.android.gms.common.e.a(errorCode, this, 4).show();
		}
	}

	final void continueGooglePlusLogin() {
		com.google.android.gms.plus.a.b.a_2 person = googlePlusClient.b();
		// Starts the task only if a login is pending, e() holds and b() returned a non-null
		// person; the pending flag is cleared either way.
		if (googlePlusLoginPending && googlePlusClient.e() && person != null) {
			busy = true;
			new GooglePlusSignUpTask(this, this, this, googlePlusClient.a())
					.withActivity(this)
					.start();
		}
		googlePlusLoginPending = false;
	}

	@Override
	public void onRegistered(UserToken token) {
		completeLogin(RESULT_OK, null);
		JoyBaseApplication.trackEvent("구글+로 로그인", "Success", "로그인 완료", null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// d is called on every start; onStop calls g only when e() holds.
		googlePlusClient.d();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (googlePlusClient.e()) {
			googlePlusClient.g();
		}
	}

	void onSignInResult(int responseCode) {
		// A non-OK code cancels the pending login; both flags are then cleared, and d is called
		// again when f() is false.
		if (responseCode != RESULT_OK) {
			googlePlusLoginPending = false;
		}
		connecting = false;
		busy = false;
		if (!googlePlusClient.f()) {
			googlePlusClient.d();
		}
	}

	void onSignInResult(int responseCode, Intent intent) {
		// A null intent becomes an empty one; non-OK codes leave the activity open.
		busy = false;
		progressView.setVisibility(View.GONE);
		finishWithResult(responseCode, intent == null ? new Intent() : intent);
	}

	void completeLogin(int resposeCode, Intent intent) {
		busy = false;
		finishWithResult(resposeCode, intent == null ? new Intent() : intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		try {
			// A failure to start the activity is sent as a crash report instead of being thrown.
			super.startActivityForResult(intent, requestCode);
		}
		catch (Exception e) {
			MobileReportLibrary.getInstance().sendCrashReport(e);
		}
	}

	void onGooglePlusResult(int responseCode, Intent intent) {
	}

	void showTerms() {
		WebViewActivity_.intentBuilder(this)
				.setTitle(getString(R.string.setting_version_menu_info))
				.setUrl("http://terms.example/stipulations/v1/")
				.start();
	}

	void startPhoneLogin() {
		phoneLoginHelper.login(this, null);
	}

	public void onGroupSignUpClick() {
		if (!busy) {
			busy = true;
			// Action type 1 with request code 1; the account login below uses type 2 with request
			// code 2.
			UserSignFormActivity_.create(this).setActionType(1).startForResult(1);
			JoyBaseApplication.trackEvent("첫 화면 쏠그룹 가입하기 버튼", "Click", "", null);
		}
	}

	void onFacebookLoginClick() {
		if (!busy && loginManager.checkNetworkConnected(this)) {
			// This handler does not set busy; a session exception or the sign-up error handler
			// hides the progress view again.
			facebookLoginPending = true;
			facebookLoginHelper.openSession();
			progressView.setVisibility(View.VISIBLE);
			JoyBaseApplication.trackEvent("첫 화면 페이스북 로그인 버튼", "Click", "", null);
		}
	}

	public void onGroupAccountLoginClick() {
		if (!busy) {
			busy = true;
			UserSignFormActivity_.create(this).setActionType(2).startForResult(2);
			JoyBaseApplication.trackEvent("첫 화면 쏠그룹 계정으로 로그인 버튼", "Click", "", null);
		}
	}

	private void finishWithResult(int result, Intent data) {
		if (result == RESULT_OK) {
			setResult(result, data);
			finish();
		}
	}

	@Override
	protected void onSessionStateChanged(Session session, SessionState state, Exception exception) {
		// An exception only hides the progress view; otherwise, while the helper is resumed and
		// state.a() holds, a Request with FacebookMeCallback is built and h is called on it.
		if (exception != null) {
			progressView.setVisibility(View.GONE);
		}
		else if (facebookLoginHelper.isResumed() && state.a()) {
			Request request = Request.a(session, new FacebookMeCallback(this, session));
			request.h();
		}
	}

	@Override
	public void onRegistered2(UserToken token) {
		completeLogin(RESULT_OK, null);
		JoyBaseApplication.trackEvent("페이스북으로 로그인", "Success", "로그인 완료", null);
	}

	boolean isUnauthorizedUser(RuntimeException e) {
		boolean result = false;
		if (e instanceof JoyRestClientException) {
			HttpStatus status = ((JoyRestClientException) e).getHttpStatus();
			String exception = ((JoyRestClientException) e).getException();
			// HttpStatus.UNAUTHORIZED is 401; both the status and the exception name must match,
			// and any other exception type gives false.
			result = (status == HttpStatus.UNAUTHORIZED && "UserNotExistsException".equals(exception));
		}
		return result;
	}
}

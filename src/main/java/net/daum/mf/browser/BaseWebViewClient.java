/*
 * Drives an embedded WebView's page lifecycle for the owning BrowserView. It tracks loading state,
 * forwards page events to an optional delegate client from browserView, sends navigations to app
 * handlers or external activities, and prompts for form resubmission and HTTP authentication.
 * Errors worth showing are queued in errorQueue, deduplicated by code, and shown one dialog at a
 * time. Most prompts appear only while browserView reports it is in the foreground; otherwise the
 * pending request is declined or cancelled.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.util.AndroidRuntimeException;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.Toast;

import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.daum.mf.browser.glue.GlueActorManager;
import net.daum.mf.browser.glue.core.script.GlueLoader;
import net.daum.mf.browser.scheme.impl.SchemeRequestController;
import net.daum.mf.common.graphics.DipUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseWebViewClient extends WebViewClient {
	static final Log logger = LogFactory.getLog(BaseWebViewClient.class);

	private static final Pattern SUPPORTED_SCHEME_PATTERN = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|content|javascript):)(.*)");
	
	/**
	 * Created on the first queued error and set back to null once emptied, so null means nothing
	 * is pending.
	 */
	private LinkedList<ErrorItem> errorQueue;
	/**
	 * Non-null while the resubmission dialog is up; a second request during that time is declined
	 * at once.
	 */
	Message pendingResubmitMessage;
	Message pendingResubmitDontSendMessage;
	AlertDialog loginDialog;
	/**
	 * Set only when debug mode is on; zero means no timing is in progress.
	 */
	long lastLoadStartTime;

	private DialogInterface.OnDismissListener dismissListener = new DialogDismissListener(this);
	
	BrowserView browserView;
	
	public BaseWebViewClient(BrowserView browserView) {
		this.browserView = browserView;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		if (BrowserSettingsManager.getInstance().isUpdateVisitedHistory()) {
			logger.debug("doUpdateVisitedHistory :" + url);
			
			ContentResolver contentResolver = view.getContext().getContentResolver();
			new VisitedHistoryUpdateTask(this, contentResolver, url).execute();
		}
	}
	
	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		super.onScaleChanged(view, oldScale, newScale);
		browserView.setWebViewScale(newScale);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		logger.debug(String.format("onPageStarted %s", url));
		if(BrowserSettingsManager.getInstance().isDebugEnabled()){
			lastLoadStartTime = System.currentTimeMillis();
		}
		browserView.setLoading(true);
		WebViewClient phoneGapWebViewClient = browserView.getPhoneGapWebViewClient();
		if(phoneGapWebViewClient != null) {
			phoneGapWebViewClient.onPageStarted(view, url, favicon);
		}

		// Restarts the cookie sync timer at each page start.
		CookieSyncManager.getInstance().resetSync();
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		logger.debug(String.format("onPageFinished %s", url));
		browserView.setLoading(false);
		WebViewClient phoneGapWebViewClient = browserView.getPhoneGapWebViewClient();
		if(phoneGapWebViewClient != null) {
			phoneGapWebViewClient.onPageFinished(view, url);
			
			if(browserView.getVisibility() == View.INVISIBLE) {
				// When a delegate client is present and the view is still hidden after the page
				// finishes, the view is shown 2000 ms later on the main thread.
				new Handler(Looper.getMainLooper()).postDelayed(new WebViewShowRunnable(this), 2000);
			}
		}
		logLoadingTime(view);
	}
	
	private void logLoadingTime(WebView view) {
		if(BrowserSettingsManager.getInstance().isDebugEnabled()){
			if(lastLoadStartTime != 0){
				long endTime = System.currentTimeMillis();
				// Whole seconds by integer division, so a 2500 ms load reports 2.
				long time = (endTime - lastLoadStartTime) / 1000;
				
				Toast.makeText(view.getContext(), String.format("browser loading time : %d seconds", time), Toast.LENGTH_SHORT).show();
				logger.debug(String.format("browser loading time : %d seconds", time));
				
				// The reset makes the toast fire once per onPageStarted, even if onPageFinished is
				// called again.
				lastLoadStartTime = 0;
			}
		}
	}
	

	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		// In the background no dialog can be shown, so the form is not re-sent.
		if (!browserView.isForeground()) {
			sendMessageSafely(dontResend);
			return;
		}
		if (pendingResubmitMessage == null) {
			pendingResubmitMessage = dontResend;
			pendingResubmitDontSendMessage = resend;
			
			AlertDialog.Builder confirmResubmitDialog = new AlertDialog.Builder(view.getContext());
			confirmResubmitDialog.setTitle(android.R.string.ok);
			confirmResubmitDialog.setMessage("보려는 페이지에 이미 제출된 데이터('POSTDATA')가 있습니다. 해당 데이터를 다시 보내면 페이지의 양식에서 수행한 작업(예: 검색 또는 온라인 구매)이 반복됩니다.");
			confirmResubmitDialog.setPositiveButton(android.R.string.ok, new PendingDialogPositiveListener(this));
			confirmResubmitDialog.setNegativeButton(android.R.string.cancel, new PendingDialogNegativeListener(this));
			confirmResubmitDialog.setOnCancelListener(new PendingMessageCancelListener(this));
			confirmResubmitDialog.show();
		} else {
			logger.warn("onFormResubmission should not be called again while dialog is still up");
			// Declining this duplicate leaves the first dialog's pending messages untouched.
			sendMessageSafely(dontResend);
		}
	}
	
	
	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		boolean result = false;
		
		logger.debug("shouldOverrideKeyEvent");
		// Background views never claim keys. From KITKAT the default decides; before HONEYCOMB
		// every key is claimed; from HONEYCOMB up to KITKAT false is returned so the WebView
		// handles the key.
		if(browserView.isForeground()){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				result = super.shouldOverrideKeyEvent(view, event);
			} else {
			    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			    	result = true;
			    }
			}
		}
		return result;
	}
	
	@Override
	public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		logger.debug("onUnhandledKeyEvent");
		super.onUnhandledKeyEvent(view, event);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		logger.debug(String.format("shouldOverrideUrlLoading %s", url));
		// True means this client took the URL; false lets the WebView load it.
		boolean result = true;

		// Assumes the WebView's context is an Activity; any other context throws
		// ClassCastException here.
		Activity hostActivity = (Activity)view.getContext();
		// Handlers are tried in order and the first to claim the URL ends the method: the scheme
		// controller, then the delegate client, whose answer is final, then the registered scheme
		// handlers, then the glue actor.
		if(SchemeRequestController.isUrlLoadingOverridden(hostActivity, browserView, url)) {
			return result;
		}

		WebViewClient phoneGapWebViewClient = browserView.getPhoneGapWebViewClient();
		if(phoneGapWebViewClient != null) {
			return phoneGapWebViewClient.shouldOverrideUrlLoading(view, url);
		}

		if(UrlSchemeHandlerManager.getInstance().handleUrl(hostActivity, view, url, view.getUrl())){
			return result;
		}
		
		Uri uri = Uri.parse(url);
	    GlueLoader javascriptInterface = browserView.getDaumGlueLoaderJavascriptInterface();
	    if (javascriptInterface != null) {
	    	if(GlueActorManager.getInstance().shouldHandleCustomDataAttributes(view, uri, javascriptInterface)) {
	    		return result;
	    	}
	    }

		// Schemes the WebView loads itself
		Matcher matcher = SUPPORTED_SCHEME_PATTERN.matcher(url);
		// Web, file and inline schemes return false so the WebView loads them in place.
		if(matcher.matches()) {
			return false;
		}

		Intent intent;
		try {
			// Any other scheme is parsed as an intent URI; one that cannot be parsed is left to
			// the WebView.
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
		} catch (URISyntaxException e) {
			return false;
		}
		
		// When no activity resolves and the URI names a package, a market search for that package
		// name is opened instead.
		if(hostActivity.getPackageManager().resolveActivity(intent, 0) == null) {
			String packagename = intent.getPackage();
			if(packagename != null) {
				Uri uri2 = Uri.parse("market://search?q=pname:" + packagename);
				Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
				intent2.addCategory(Intent.CATEGORY_BROWSABLE);
				
				try {
					hostActivity.startActivity(intent2);
				} catch (ActivityNotFoundException e) {
					logger.error(null, e);
					return false;
				}
				
				return true;
			}
		}

		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With component and selector cleared, the intent resolves only through its action, data
		// and categories, not a class named in the URL.
		intent.setComponent(null);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			intent.setSelector(null);
		}
		try {
			// startActivityIfNeeded returns false when this activity is itself the best match, and
			// the WebView then loads the URL.
			if(hostActivity.startActivityIfNeeded(intent, -1)) {
				return result;
			}
		} catch (ActivityNotFoundException e) {
			logger.error(null, e);
		}
		return false;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		logger.debug("onReceivedSslError");
		// In the background the secure load is cancelled without any prompt.
		if(!browserView.isForeground()){
			handler.cancel();
			return;
		}
		if (!BrowserSettingsManager.getInstance().isShowSecurityWarnings()) {
			handler.cancel();
		}
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		logger.error("onReceivedError " + errorCode + " " + failingUrl);
		
		WebViewClient phoneGapWebViewClient = browserView.getPhoneGapWebViewClient();
		if(phoneGapWebViewClient != null) {
			phoneGapWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		// 사용자에게 보여주지 말아야 하는 에러는 처리하지 않습니다.
		if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
				|| errorCode == WebViewClient.ERROR_CONNECT
				|| errorCode == WebViewClient.ERROR_BAD_URL
				|| errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME
				|| errorCode == WebViewClient.ERROR_FILE_NOT_FOUND
				|| errorCode == WebViewClient.ERROR_TIMEOUT) {
			// The delegate client has already been told, so these codes are dropped only from the
			// dialog queue.
			return;
		}

		enqueueError(errorCode, description);
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		String username = null;
		String password = null;

		// Stored credentials are tried only when the handler allows reuse; an entry that does not
		// have exactly two elements is ignored.
		boolean reuseHttpAuthUsernamePassword = handler.useHttpAuthUsernamePassword();
		
		if (reuseHttpAuthUsernamePassword && view != null) {
			String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
			if (credentials != null && credentials.length == 2) {
				username = credentials[0];
				password = credentials[1];
			}
		}
		
		if (username != null && password != null) {
			handler.proceed(username, password);
		} else {
			// Without usable credentials the user is asked only in the foreground; otherwise the
			// request is cancelled so the load does not wait.
			if (browserView.isForeground()) {
				showLoginDialog(handler, host, realm, null, null, null, 0);
			} else {
				handler.cancel();
			}
		}
	}
	
	/**
	 * Builds the credential dialog in code as a table of two text fields, prefilled from name and
	 * password when given; a null title becomes a host-and-realm title. The field values go to
	 * HttpAuthOkListener along with host, realm and handler. The cancel button and cancelling the
	 * dialog each reach the handler through their own listener. A nonzero focusId must match a
	 * view inside the dialog, since a missing id makes findViewById return null.
	 */
	protected void showLoginDialog(
			HttpAuthHandler handler, 
			String host, 
			String realm, 
			String title, 
			String name, 
			String password, 
			int focusId) {
		
		Context context = browserView.getContext();
	
		TableLayout table = new TableLayout(context);
		table.setOrientation(TableLayout.VERTICAL);
		table.setGravity(Gravity.CENTER_HORIZONTAL);
		table.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		
		EditText editTextId = new EditText(context);
		editTextId.setHint("이름"); 
		editTextId.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editTextId.setHorizontallyScrolling(true);
		editTextId.setInputType(InputType.TYPE_CLASS_TEXT);
		editTextId.setGravity(Gravity.FILL_HORIZONTAL);
		TableLayout.LayoutParams params = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.WRAP_CONTENT, 1f);
		// The 30 and 18 margins are high-density pixel values, converted by DipUtils for the
		// device.
		params.leftMargin = params.rightMargin = DipUtils.fromHighDensityPixel(30);
		params.bottomMargin = DipUtils.fromHighDensityPixel(18);
		editTextId.setLayoutParams(params);
		table.addView(editTextId);
		
		EditText editTextPassword = new EditText(context);
		editTextPassword.setHint("비밀번호"); 
		editTextPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editTextPassword.setHorizontallyScrolling(true);
		
		editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
	
		
		editTextPassword.setGravity(Gravity.FILL_HORIZONTAL);
		params = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.WRAP_CONTENT, 1f);
		params.leftMargin = params.rightMargin = DipUtils.fromHighDensityPixel(30);
		params.bottomMargin = DipUtils.fromHighDensityPixel(18);
		editTextPassword.setLayoutParams(params);
		table.addView(editTextPassword);
		
		if (name != null) {
			editTextId.setText(name);
		}
		if (password != null) {
			editTextPassword.setText(password);
		}
		if (title == null) {
			title = String.format("%s의 '%s'에 로그인", host, realm);
		}

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle(title);
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setView(table);
		alertDialog.setPositiveButton("로그인", new HttpAuthOkListener(this, editTextId, editTextPassword, host, realm, handler));
		alertDialog.setNegativeButton("취소", new HttpAuthCancelClickListener(this, handler));
		alertDialog.setOnCancelListener(new HttpAuthCancelListener(this, handler));
		
		loginDialog = alertDialog.create();
		// Asks for the soft keyboard to show as soon as the dialog opens.
		loginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		loginDialog.show();
		if (focusId != 0) {
			View dialogToLoginFocus = loginDialog.findViewById(focusId);
			dialogToLoginFocus.requestFocus();
		} else {
			editTextId.requestFocus();
		}
	}

	/**
	 * Sends msg only if getWhen() is still 0, meaning it was never queued; sending a Message that
	 * is already in use throws AndroidRuntimeException, which is logged.
	 */
	void sendMessageSafely(Message msg) {
		if(msg.getWhen() == 0) {
			try {
				msg.sendToTarget();
			} catch (AndroidRuntimeException e) {
				logger.error(null, e);
			}
		}
	}


	/**
	 * Removes the head, the error just shown, and shows the next one; the queue goes back to null
	 * when it empties, and with no queue nothing happens.
	 */
	final void showNextError() {
		if (errorQueue != null) {
			errorQueue.removeFirst();
			if (errorQueue.isEmpty()) {
				errorQueue = null;
			} else {
				showErrorDialog(errorQueue.getFirst());
			}
		}
	}

	/**
	 * Two ERROR_IO reports in a row yield one item, because the loop returns on a matching code.
	 */
	private void enqueueError(int errorCode, String description) {
		if (errorQueue == null) {
			errorQueue = new LinkedList<ErrorItem>();
		}
		
		for(Iterator<ErrorItem> i = errorQueue.iterator(); i.hasNext();) {
			ErrorItem item = i.next();
			if(item.errorCode == errorCode) {
				return;
			}
		}

		String t;
		// Only ERROR_FILE gets the file-problem title; every other code gets the data-connection
		// title.
		if (errorCode == WebViewClient.ERROR_FILE) {
			t = "파일 문제 발생";
		} else {
			t = "데이터 연결에 문제 발생";
		}

		ErrorItem item = new ErrorItem(t, description, errorCode);
		errorQueue.addLast(item);
		// A dialog is shown only for the first item, and later ones wait for showNextError; in the
		// background the item is queued but not shown.
		if(errorQueue.size() == 1 && browserView.isForeground()){
			showErrorDialog(item);
		}
	}

	/**
	 * Skips the dialog when the context is not an Activity or is finishing, since there is no
	 * window to attach to; any failure while showing is logged.
	 */
	private void showErrorDialog(ErrorItem item) {
		if(browserView.isForeground()){
			try {
				Context context = browserView.getContext();
				if (!(context instanceof Activity) || ((Activity)context).isFinishing()) {
					return;
				}
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(browserView.getContext());

				alertDialog.setTitle(item.title)
						.setMessage(item.message)
						.setPositiveButton(android.R.string.ok, null);

				AlertDialog errorDialog2 = alertDialog.create();
				// Each error dialog gets the same dismissListener, built with this client.
				errorDialog2.setOnDismissListener(dismissListener);
				errorDialog2.show();
			} catch (Exception e) {
				logger.error(null, e);
			}
		}
	}	
}

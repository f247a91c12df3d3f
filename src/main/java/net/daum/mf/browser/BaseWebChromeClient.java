/*
 * Connects a BrowserView to WebView's browser callbacks. It shows fullscreen custom (video) views
 * by laying a FullscreenHolder over the activity's decor view and hiding the WebView. It also
 * drives an optional built-in progress bar, passes popup windows to the BrowserViewClient and
 * shows geolocation prompts. File chooser requests are finished only when the host activity
 * forwards its result to onActivityResult with request code 4. The state is shared in pairs:
 * customView, fullscreenHolder and customViewCallback are set in onShowCustomView and cleared in
 * onHideCustomView, and uploadCallback and uploadHandler are set by openFileChooser and cleared in
 * onActivityResult.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;

import net.daum.mf.browser.impl.UploadHandler;
import net.daum.mf.common.graphics.DipUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many methods cast browserView.getContext() to Activity, so the BrowserView must live in an
 * Activity context.
 */
public class BaseWebChromeClient extends WebChromeClient {
	private static final Log log = LogFactory.getLog(BaseWebChromeClient.class);

	/**
	 * A non-null value means a fullscreen view is on screen; isCustomViewShowing and the re-entry
	 * check in onShowCustomView rely on this.
	 */
	private View customView;
	private FullscreenHolder fullscreenHolder;
	private CustomViewCallback customViewCallback;
	/**
	 * Set by the two- and three-argument openFileChooser variants; onActivityResult prefers it
	 * over uploadCallback.
	 */
	private UploadHandler uploadHandler;
	/**
	 * Set only by the one-argument openFileChooser; while it is non-null, further one-argument
	 * requests are ignored.
	 */
	private ValueCallback<Uri> uploadCallback;
	/**
	 * Holds the prompt currently shown, so that a new prompt or a hide request can dismiss it
	 * first.
	 */
	private AlertDialog geolocationDialog;

	/*
	 * package private
	 */
	BrowserView browserView;

	public BaseWebChromeClient(BrowserView browserView) {
		this.browserView = browserView;
		// The field is assigned before the check, but the constructor throws on null, so no
		// instance is left holding a null view.
		if (browserView == null) {
			throw new IllegalArgumentException("browser is null");
		}
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		log.debug("getDefaultVideoPoster");

		int videoPoster = BrowserSettingsManager.getInstance().getVideoPoster();
		// A resource id of zero or less means no poster is configured, so the platform default is
		// used.
		if (videoPoster <= 0) {
			return super.getDefaultVideoPoster();
		} else {
			Resources resources = browserView.getResources();
			return BitmapFactory.decodeResource(resources, videoPoster);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getVideoLoadingProgressView() {
		log.debug("getVideoLoadingProgressView");

		// While the view is in the background no loading view is supplied and null is returned.
		if (browserView.isForeground() == false) {
			return null;
		}

		Context context = browserView.getContext();

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.setGravity(Gravity.CENTER);

		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setId(android.R.id.progress);
		root.addView(progressBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView message = new TextView(context);
		message.setPadding(0, DipUtils.fromHighDensityPixel(8), 0, 0);
		message.setGravity(Gravity.CENTER);
		message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		message.setText("동영상 로드 중...");
		message.setTextColor(0xFFFFFFFF);
		root.addView(message, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		return root;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		log.debug("onShowCustomView");

		// The host's current requested orientation is forwarded to the three-argument overload,
		// which ignores it.
		Activity activity = (Activity) browserView.getContext();
		if (activity != null) {
			onShowCustomView(view, activity.getRequestedOrientation(), callback);
		}
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		// API (14)
		log.debug("onShowCustomView-API(14)");

		if (browserView.isForeground() == false) {
			return;
		}

		// While a view is already shown the new one is refused, and its callback is told at once
		// that it is hidden.
		if (customView != null && browserView.isVisibleCustomView()) {
			callback.onCustomViewHidden();
			return;
		}

		Activity activity = (Activity) browserView.getContext();
		Window window = activity.getWindow();
		FrameLayout decor = (FrameLayout) window.getDecorView();

		// The holder is sized to match its parent and is added to the decor view, so the video
		// covers the whole window, not just the BrowserView.
		fullscreenHolder = new FullscreenHolder(activity);
		fullscreenHolder.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		decor.addView(fullscreenHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		customView = view;
		setFullscreenFlags(window, true);

		// INVISIBLE rather than GONE keeps the WebView's layout while the video covers it.
		browserView.getWebView().setVisibility(View.INVISIBLE);

		customViewCallback = callback;
	}

	public boolean isCustomViewShowing() {
		return customView != null;
	}

	@Override
	public void onHideCustomView() {
		log.info("onHideCustomView");

		// The WebView is made visible again before the null check, so even a hide call with no
		// custom view restores it.
		browserView.getWebView().setVisibility(View.VISIBLE);

		if (customView == null) {
			return;
		}

		try {
			Window window = ((Activity) browserView.getContext()).getWindow();
			setFullscreenFlags(window, false);
			FrameLayout decor = (FrameLayout) window.getDecorView();
			// The holder is removed before the fields are cleared; setFullscreenFlags above still
			// sees a non-null customView and resets system UI on it.
			decor.removeView(fullscreenHolder);
			fullscreenHolder = null;
			customView = null;

			// From KitKat on, the callback is dropped without calling it; below KitKat it is
			// called so WebView can release the view.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				customViewCallback = null;
			} else {
				customViewCallback.onCustomViewHidden();
			}
		} catch (IllegalStateException e) {
			log.error(null, e);
		} catch (NullPointerException e) {
			log.error(null, e);
		}
	}

	/**
	 * The window attributes are copied, their flags are changed and they are written back with
	 * setAttributes; without that write-back the flags would not take effect. Leaving fullscreen
	 * on API 14 and up also resets system UI visibility, on the custom view when one exists and
	 * otherwise on the content view.
	 */
	protected void setFullscreenFlags(Window window, boolean fullscreen) {
		/*
		 * fullscreen and keep-screen-on flags while the custom view is shown
		 */
		WindowManager.LayoutParams attrs = window.getAttributes();
		if (fullscreen) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		} else {
			attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (customView != null) {
					customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				} else {
					View contentView = browserView.findViewById(android.R.id.content);
					if (contentView != null) {
						contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
					}
				}
			}
		}
		window.setAttributes(attrs);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (browserView.isBuiltInLoadingControl()) {
			updateBuiltInProgress(newProgress);
		}

		// Cookies are synced only once a load completes.
		if (newProgress == 100) {
			CookieSyncManager.getInstance().sync();
		}

		scheduleTitleBarFix(view, newProgress);
	}

	/**
	 * A WebViewDelayedTask is posted after 1000 ms only if all four checks pass: API at least
	 * KitKat, progress 100, title bar not fixed, and the view is a KitKatWebView.
	 */
	private void scheduleTitleBarFix(WebView view, int newProgress) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}

		if (newProgress != 100) {
			return;
		}

		BrowserSettingsManager manager = BrowserSettingsManager.getInstance();
		boolean fixedTitleBar = manager.isFixedTitleBar();
		if (fixedTitleBar == true) {
			return;
		}

		if (view instanceof KitKatWebView == false) {
			return;
		}

		browserView.postDelayed(new WebViewDelayedTask(this, view), 1000);
	}

	private void updateBuiltInProgress(int progress) {
		ProgressBar progressBar = browserView.getBuiltInLoadingControl();
		if (progressBar == null) {
			return;
		}

		// At 100 the bar is hidden. Any other value sets the progress, and a GONE bar is shown
		// again only in the foreground; for example, 40 in the background updates the value but
		// leaves the bar hidden.
		if (progress == 100) {
			progressBar.setVisibility(View.GONE);
		} else {
			if (browserView.isForeground()) {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
			progressBar.setProgress(progress);
		}
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		log.debug("onCreateWindow");

		// Returning false refuses the popup while the view is in the background.
		if (browserView.isForeground() == false) {
			return false;
		}

		// Popups without a user gesture return true, but resultMsg is never sent, so no WebView is
		// attached to them.
		if (isUserGesture == false) {
			return true;
		}

		/*
		 * Hand over the popup window to outside to handle
		 */
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		/*
		 * 1. use onCreateBrowserView to notify
		 */
		BrowserViewClient client = browserView.getBrowserViewClient();
		// With no client, the message is sent with the transport unchanged.
		if (client != null) {
			BrowserView newBrowserView = client.onCreateBrowserView(view, transport);
			if (newBrowserView == null) {
				return false;
			} else if (newBrowserView.equals(browserView) == false) {
				browserView.addChildBrowser(newBrowserView);
			}

			/*
			 * 2. hand the new WebView to the transport
			 */
			transport.setWebView(newBrowserView.getWebView());
		}

		resultMsg.sendToTarget();
		return true;
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		// Both quota callbacks pass the decision and the QuotaUpdater to the shared
		// WebStorageSizeManager.
		BrowserSettingsManager manager = BrowserSettingsManager.getInstance();
		manager.getWebStorageSizeManager().onExceededDatabaseQuota(browserView.getContext(), url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
	}

	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		BrowserSettingsManager manager = BrowserSettingsManager.getInstance();
		manager.getWebStorageSizeManager().onReachedMaxAppCacheSize(browserView.getContext(), requiredStorage, quota, quotaUpdater);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		log.debug("openFileChooser");

		// In the background the request is answered at once with null so the page is not left
		// waiting.
		if (browserView.isForeground() == false) {
			uploadMsg.onReceiveValue(null);
			return;
		}

		if (uploadCallback != null) {
			return;
		}

		uploadCallback = uploadMsg;

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");

		Activity activity = (Activity) browserView.getContext();
		// Request code 4 must match the case in onActivityResult, which delivers the picked Uri.
		activity.startActivityForResult(Intent.createChooser(intent, "업로드할 파일 선택"), 4);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		log.debug("openFileChooser for ICS");

		if (browserView.isForeground() == false) {
			uploadMsg.onReceiveValue(null);
			return;
		}

		// A fresh handler replaces any earlier one; only the latest one receives the activity
		// result.
		uploadHandler = new UploadHandler((Activity) browserView.getContext());
		uploadHandler.openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		log.debug("openFileChooser for jellybean");

		if (browserView.isForeground() == false) {
			uploadMsg.onReceiveValue(null);
			return;
		}

		uploadHandler = new UploadHandler((Activity) browserView.getContext());
		uploadHandler.openFileChooser(uploadMsg, acceptType, capture);
	}

	/**
	 * Forward {@link Activity#onActivityResult} here to deliver the result of the file chooser.
	 *
	 * @return whether the result has been consumed
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		log.debug("onActivityResult");

		boolean consumed = false;
		// Only code 4 is handled. The handler takes precedence, and both fields are cleared
		// afterwards either way. For example, a cancelled pick (resultCode not RESULT_OK) gives
		// uploadCallback a null Uri.
		switch (requestCode) {
		case 4:
			if (uploadHandler != null) {
				uploadHandler.onResult(resultCode, data);
				consumed = true;
			} else if (uploadCallback != null) {
				Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
				uploadCallback.onReceiveValue(result);
				consumed = true;
			}
			uploadCallback = null;
			uploadHandler = null;
			break;
		default:
			break;
		}

		return consumed;
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		log.info("onGeolocationPermissionsHidePrompt");

		if (geolocationDialog != null) {
			if (geolocationDialog.isShowing()) {
				geolocationDialog.dismiss();
			}
			geolocationDialog = null;
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		log.info("onGeolocationPermissionsShowPrompt");

		// Any earlier prompt is dismissed before a new one is built, so at most one stays open.
		if (geolocationDialog != null) {
			if (geolocationDialog.isShowing()) {
				geolocationDialog.dismiss();
			}
			geolocationDialog = null;
		}

		Context context = browserView.getContext();

		Uri uri = Uri.parse(origin);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(String.format("%s(이)가 현재 위치 정보를 사용하고자 합니다.", ("http".equals(uri.getScheme())) ? origin.substring(7) : origin));
		// A single listener serves both buttons, and back-button cancellation goes to a separate
		// cancel listener with the same callback and origin.
		GeolocationPromptClickListener clickListener = new GeolocationPromptClickListener(this, callback, origin);
		builder.setNegativeButton("취소", clickListener);
		builder.setPositiveButton("승인", clickListener);
		builder.setOnCancelListener(new GeolocationPromptCancelListener(this, callback, origin));
		geolocationDialog = builder.create();
		geolocationDialog.show();
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// the messageLevel can be one of TIP, LOG, WARNING, ERROR, DEBUG
		String message = "Console: " + consoleMessage.message() + " " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber();
		// WARNING messages are logged at fatal level, and every message is reported as handled by
		// returning true.
		switch (consoleMessage.messageLevel()) {
		case TIP:
			log.trace(message);
			break;
		case LOG:
			log.info(message);
			break;
		case WARNING:
			log.fatal(message);
			break;
		case ERROR:
			log.error(message);
			break;
		case DEBUG:
			log.debug(message);
			break;
		default:
			break;
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		message = "Console: " + message + " " + sourceID + ":" + lineNumber;
		log.info(message);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		boolean finished;

		if (browserView == null) {
			finished = super.onJsPrompt(view, url, message, defaultValue, result);
		} else {
			// When a PhoneGap client is present it receives every prompt, and the daumglue check
			// below is skipped.
			WebChromeClient client = browserView.getPhoneGapWebChromeClient();
			if (client != null) {
				finished = client.onJsPrompt(view, url, message, defaultValue, result);
			} else if (defaultValue != null && (defaultValue.startsWith("daumglue:") == true) && (message != null) && message.equals("getDaumGlueMeta") == true) {
				String metaJson = defaultValue.substring("daumglue:".length());
				log.debug("daumglue json : " + metaJson);

				HashMap<String, String> metaInfo = new HashMap<String, String>();
				try {
					JSONObject object = new JSONObject(metaJson);
					Iterator<String> keys = object.keys();
					while (keys.hasNext()) {
						String name = keys.next();
						metaInfo.put(name, object.getString(name));
					}

				} catch (JSONException e) {
					log.error("json error : " + e);
				} catch (ClassCastException e) {
					log.error("casting error : " + e);
				} catch (Exception e) {
					log.error("error : " + e);
				}

				BrowserViewClient viewClient = browserView.getBrowserViewClient();
				if (viewClient != null) {
					// An empty map is reported as null, so the client sees either at least one
					// entry or null.
					if (metaInfo.size() > 0) {
						viewClient.onDaumGlueMetaReceived(metaInfo);
					} else {
						viewClient.onDaumGlueMetaReceived(null);
					}
				}

				// The prompt is cancelled and true is returned, so WebView shows no dialog for the
				// glue request.
				result.cancel();
				finished = true;
			} else {
				finished = super.onJsPrompt(view, url, message, defaultValue, result);
			}
		}

		return finished;
	}
}

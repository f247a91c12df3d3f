/*
 * Holds one process-wide set of WebView preferences and copies them onto a WebSettings object on
 * request. getInstance creates the single instance lazily, and construction runs initialize, which
 * sets the defaults and registers the daumglue scheme with SchemeManager. Callers adjust values
 * through the setters and then call update for each WebView. update also derives the storage
 * directories and the app cache limit from the Context, replacing any path or size set beforehand.
 */
package net.daum.mf.browser;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;

import net.daum.mf.browser.glue.GlueSchemeActor;
import net.daum.mf.browser.glue.core.script.GlueLoader;
import net.daum.mf.browser.impl.WebStorageSizeManager;
import net.daum.mf.browser.impl.WebStorageSizeManager.StatFsDiskInfo;
import net.daum.mf.browser.impl.WebStorageSizeManager.WebKitAppCacheInfo;
import net.daum.mf.browser.scheme.SchemeManager;
import net.daum.mf.common.lang.reflect.MethodInvoker;

public final class BrowserSettingsManager {
	
	/**
	 * volatile lets the double-checked locking in getInstance hand other threads a fully
	 * constructed object.
	 */
	private static volatile BrowserSettingsManager instance = null;

	private boolean javaScriptEnabled;
	private boolean builtInZoomControls;
	private boolean lightTouch;
	private boolean saveFormData;
	private boolean savePassword;
	private boolean loadsImagesAutomatically;
	private boolean javaScriptCanOpenWindowsAutomatically;
	private boolean autoFitPage;
	private LayoutAlgorithm layoutAlgorithm;
	private boolean loadsPageInOverviewMode;
	private boolean appCacheEnabled;
	private boolean databaseEnabled;
	private boolean domStorageEnabled;
	private boolean geolocationEnabled;

	private String appCachePath;
	private String databasePath; 
	private String geolocationDatabasePath;
	/**
	 * Stays at Long.MAX_VALUE until update replaces it with the limit computed by
	 * WebStorageSizeManager.
	 */
	private long appCacheMaxSize = Long.MAX_VALUE;
	private boolean supportMultipleWindows;
	private boolean browserPluginSupport = false;
	private WebStorageSizeManager webStorageSizeManager;
	private String defaultTextEncodingName;
	/**
	 * videoPoster, defaultHomeUrl, debugEnabled, progressDrawable, builtInLoadingControl,
	 * updateVisitedHistory and fixedTitleBar are not applied in update. They only hold values that
	 * callers read back through the getters.
	 */
	private int videoPoster;
	private String defaultHomeUrl;
	private boolean debugEnabled;
	private int progressDrawable;
	private boolean builtInLoadingControl = true;
	private boolean updateVisitedHistory;
	private boolean fixedTitleBar;
	private PluginState pluginState;
	
	private BrowserSettingsManager() {
		initialize();
	}

	public static BrowserSettingsManager getInstance() {
		// The outer null check skips locking once the instance exists. The inner check, made while
		// holding the lock, stops two threads that both saw null from building two instances.
		if (instance == null) {
			synchronized (BrowserSettingsManager.class) {
				if (instance == null) {
					instance = new BrowserSettingsManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Package-private. Calling it again resets every field it assigns to these defaults and
	 * registers the scheme again, while fields it does not touch, such as fixedTitleBar or
	 * videoPoster, keep their values.
	 */
	void initialize() {
		javaScriptEnabled = true;
		builtInZoomControls = true;
		lightTouch = false;
		saveFormData = true;
		savePassword = true;
		loadsImagesAutomatically = true;
		javaScriptCanOpenWindowsAutomatically = false;
		supportMultipleWindows = true;
		autoFitPage = true;
		layoutAlgorithm = LayoutAlgorithm.NORMAL;
		loadsPageInOverviewMode = true;
		appCacheEnabled = true;
		databaseEnabled = true;
		domStorageEnabled = true;
		geolocationEnabled = true;
		defaultTextEncodingName = "EUC-KR";
		defaultHomeUrl = "http://m.daum.net";
		// Plugins default to ON below Jelly Bean (API 16) and to OFF from Jelly Bean on.
		pluginState = (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) ? WebSettings.PluginState.ON : WebSettings.PluginState.OFF;
		// Resolved once per initialize, so later changes come only through setDebugEnabled.
		debugEnabled = readDebugFlag();
		SchemeManager.getInstance().registerScheme("daumglue", GlueSchemeActor.class);
	}
	
	/**
	 * Appends " name/version" to the WebView's current agent string only when both parts are
	 * non-empty. For example, name "App" and version "1.0" turn "Mozilla/5.0 ..." into
	 * "Mozilla/5.0 ... App/1.0", while an empty version leaves the string unchanged.
	 */
	private String buildUserAgent(WebSettings settings) {
		String oriUserAgent = settings.getUserAgentString();
		StringBuilder userAgentBuilder = new StringBuilder(oriUserAgent);
		MobileBrowserLibrary mbl = MobileBrowserLibrary.getInstance();
		String appName = mbl.getAppName();
		String appVersion = mbl.getAppVersionName();
		if (!(TextUtils.isEmpty(appName) || TextUtils.isEmpty(appVersion))) {
			userAgentBuilder.append(" ").append(appName).append("/").append(appVersion);
		}
		return userAgentBuilder.toString();
	}

	@SuppressWarnings("deprecation")
	@TargetApi(11)
	public void update(Context context, WebSettings dest) {
		dest.setJavaScriptEnabled(javaScriptEnabled);
		dest.setDefaultTextEncodingName(defaultTextEncodingName);
		dest.setAllowFileAccess(true);
		dest.setBuiltInZoomControls(builtInZoomControls);
		dest.setUserAgentString(buildUserAgent(dest));
		// These setters exist only from Honeycomb (API 11) on, so older platforms skip the whole
		// block.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			PackageManager pm = context.getPackageManager();
			// On-screen zoom buttons are shown only when the device reports neither multitouch
			// feature. A device with either feature gets setDisplayZoomControls(false).
			boolean multitouch = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) || 
				pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);
			dest.setDisplayZoomControls(multitouch == false);
			dest.setEnableSmoothTransition(true);
			dest.setAllowContentAccess(false);
		}
		dest.setSaveFormData(saveFormData);
		dest.setLoadsImagesAutomatically(loadsImagesAutomatically);
		dest.setJavaScriptCanOpenWindowsAutomatically(javaScriptCanOpenWindowsAutomatically);
		dest.setSupportMultipleWindows(supportMultipleWindows);
		dest.setNeedInitialFocus(false);
		dest.setUseWideViewPort(true);
		dest.setLoadWithOverviewMode(loadsPageInOverviewMode);
		// This writes back to the stored field. With autoFitPage true, any value from
		// setLayoutAlgorithm is replaced by NARROW_COLUMNS, and getLayoutAlgorithm reports
		// NARROW_COLUMNS afterwards.
		if (autoFitPage) { layoutAlgorithm = LayoutAlgorithm.NARROW_COLUMNS; }
		dest.setLayoutAlgorithm(layoutAlgorithm);
		dest.setMinimumFontSize(8);
		dest.setMinimumLogicalFontSize(8);
		dest.setDefaultFontSize(16);
		dest.setDefaultFixedFontSize(13);

		// Context.getDir creates the directory if needed under the app's private data area. The
		// paths are recomputed on every call and replace values from setAppCachePath,
		// setDatabasePath and setGeolocationDatabasePath.
		appCachePath = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
		// A new size manager is built on each call, and the limit it computes replaces any value
		// from setAppCacheMaxSize. getWebStorageSizeManager returns null until update has run at
		// least once.
		webStorageSizeManager = new WebStorageSizeManager(context, new StatFsDiskInfo(appCachePath), new WebKitAppCacheInfo(appCachePath));
		appCacheMaxSize = webStorageSizeManager.getAppCacheMaxSize();
		databasePath = context.getDir("databases", Context.MODE_PRIVATE).getPath();
		geolocationDatabasePath = context.getDir("geolocation", Context.MODE_PRIVATE).getPath();

		// Everything from here on is applied after the paths and cache limit above have been
		// refreshed, so the WebView always receives the freshly derived values.
		dest.setLightTouchEnabled(lightTouch);
		dest.setSavePassword(savePassword);
		dest.setAppCacheMaxSize(appCacheMaxSize);
		dest.setAppCacheEnabled(appCacheEnabled);
		dest.setDomStorageEnabled(domStorageEnabled);
		dest.setGeolocationEnabled(geolocationEnabled);
		dest.setDatabaseEnabled(databaseEnabled);
		dest.setPluginState(pluginState);
		dest.setDatabasePath(databasePath);
		dest.setAppCachePath(appCachePath);
		dest.setGeolocationDatabasePath(geolocationDatabasePath);
	}

	public void update(WebSettings dest) {
		// Uses the library's application context, so the directories created by update belong to
		// the application rather than to any one activity.
		update(MobileBrowserLibrary.getInstance().getApplicationContext(), dest);
	}

	public boolean getJavaScriptEnabled() {
		return javaScriptEnabled;
	}

	public void setJavaScriptEnabled(boolean javaScriptEnabled) {
		this.javaScriptEnabled = javaScriptEnabled;
	}

	public boolean getBuiltInZoomControls() {
		return builtInZoomControls;
	}

	public void setBuiltInZoomControls(boolean builtInZoomControls) {
		this.builtInZoomControls = builtInZoomControls;
	}

	public boolean getLightTouch() {
		return lightTouch;
	}

	public void setLightTouch(boolean lightTouch) {
		this.lightTouch = lightTouch;
	}

	public boolean getSaveFormData() {
		return saveFormData;
	}

	public void setSaveFormData(boolean saveFormData) {
		this.saveFormData = saveFormData;
	}

	public boolean getSavePassword() {
		return savePassword;
	}

	public void setSavePassword(boolean savePassword) {
		this.savePassword = savePassword;
	}

	public boolean getLoadsImagesAutomatically() {
		return loadsImagesAutomatically;
	}

	public void setLoadsImagesAutomatically(boolean loadsImagesAutomatically) {
		this.loadsImagesAutomatically = loadsImagesAutomatically;
	}

	public boolean getJavaScriptCanOpenWindowsAutomatically() {
		return javaScriptCanOpenWindowsAutomatically;
	}

	public void setJavaScriptCanOpenWindowsAutomatically(boolean javaScriptCanOpenWindowsAutomatically) {
		this.javaScriptCanOpenWindowsAutomatically = javaScriptCanOpenWindowsAutomatically;
	}

	public void setSupportMultipleWindows(boolean supportMultipleWindows) {
		this.supportMultipleWindows = supportMultipleWindows;
	}

	public boolean isAutoFitPage() {
		return autoFitPage;
	}

	public void setAutoFitPage(boolean autoFitPage) {
		this.autoFitPage = autoFitPage;
	}

	public LayoutAlgorithm getLayoutAlgorithm() {
		return layoutAlgorithm;
	}

	public void setLayoutAlgorithm(LayoutAlgorithm layoutAlgorithm) {
		this.layoutAlgorithm = layoutAlgorithm;
	}

	public boolean getLoadsPageInOverviewMode() {
		return loadsPageInOverviewMode;
	}

	public void setLoadsPageInOverviewMode(boolean loadsPageInOverviewMode) {
		this.loadsPageInOverviewMode = loadsPageInOverviewMode;
	}

	public void setAppCacheEnabled(boolean appCacheEnabled) {
		this.appCacheEnabled = appCacheEnabled;
	}

	public boolean getDatabaseEnabled() {
		return databaseEnabled;
	}

	public void setDatabaseEnabled(boolean databaseEnabled) {
		this.databaseEnabled = databaseEnabled;
	}

	public boolean getDomStorageEnabled() {
		return domStorageEnabled;
	}

	public void setDomStorageEnabled(boolean domStorageEnabled) {
		this.domStorageEnabled = domStorageEnabled;
	}

	public void setGeolocationEnabled(boolean geolocationEnabled) {
		this.geolocationEnabled = geolocationEnabled;
	}
	
	/**
	 * @see android.webkit.WebSettings#setAppCacheMaxSize(long)
	 */
	@Deprecated
	public void setAppCacheMaxSize(long appCacheMaxSize) {
		this.appCacheMaxSize = appCacheMaxSize;
	}
	
	public void setAppCachePath(String appCachePath) {
		this.appCachePath = appCachePath;
	}

	public String getDatabasePath() {
		return databasePath;
	}

	public void setDatabasePath(String databasePath) {
		this.databasePath = databasePath;
	}

	public void setGeolocationDatabasePath(String geolocationDatabasePath) {
		this.geolocationDatabasePath = geolocationDatabasePath;
	}

	public String getDefaultTextEncodingName() {
		return defaultTextEncodingName;
	}

	public void setDefaultTextEncodingName(String defaultTextEncodingName) {
		this.defaultTextEncodingName = defaultTextEncodingName;
	}

	public int getVideoPoster() {
		return videoPoster;
	}

	public void setVideoPoster(int videoPoster) {
		this.videoPoster = videoPoster;
	}

	public String getDefaultHomeUrl() {
		return defaultHomeUrl;
	}

	public void setDefaultHomeUrl(String defaultHomeUrl) {
		this.defaultHomeUrl = defaultHomeUrl;
	}

	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public void setDebugEnabled(boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}
	
	private boolean readDebugFlag() {
		boolean debug = false;
		try {
			// Looks up the build settings class by reflection. If it cannot be loaded, the
			// NoClassDefFoundError is caught and debug stays false, and a null instance also
			// yields false.
			Object object = MethodInvoker.invokeStaticMethod("net.daum.mf.common.BuildSettings", "getInstance", null);
			debug = object != null ? (Boolean)MethodInvoker.invokeMethod(object.getClass(), object, "isDebug") : false;
		} catch (NoClassDefFoundError e) {
			//no BuildSettings
		}
		return debug;
	}

	@Deprecated
	public int getProgressDrawable() {
		return progressDrawable;
	}

	@Deprecated
	public void setProgressDrawable(int progressDrawable) {
		this.progressDrawable = progressDrawable;
	}

	@Deprecated
	public boolean isBuiltInLoadingControl() {
		return builtInLoadingControl;
	}

	@Deprecated
	public void setBuiltInLoadingControl(boolean builtInLoadingControl) {
		this.builtInLoadingControl = builtInLoadingControl;
	}
	
	@Deprecated
	public WebStorageSizeManager getWebStorageSizeManager() {
		return webStorageSizeManager;
	}

	/**
	 * Always false, with no field or setter behind it.
	 */
	public boolean isShowSecurityWarnings() {
		return false;
	}

	public boolean isUpdateVisitedHistory() {
		return updateVisitedHistory;
	}

	public void setUpdateVisitedHistory(boolean updateVisitedHistory) {
		this.updateVisitedHistory = updateVisitedHistory;
	}

	public void useBrowserPluginSupport() {
		// The glue module is set up only when it is not already in use, so repeated calls do not
		// load it twice. The flag below is set either way.
		if (GlueLoader.usingDaumGlueSupport() == false) {
			String assetsDirectoryName = GlueLoader.getAssetDirectoryName();
			GlueLoader.useDaumGlueModuleSupport(assetsDirectoryName);
		}
		browserPluginSupport = true;
	}

	public boolean usingBrowserPluginSupport() {
		return browserPluginSupport;
	}

	public boolean isFixedTitleBar() {
		return fixedTitleBar;
	}

	public void setFixedTitleBar(boolean fixedTitleBar) {
		this.fixedTitleBar = fixedTitleBar;
	}

	public PluginState getPluginState() {
		return pluginState;
	}

	public void setPluginState(PluginState pluginState) {
		this.pluginState = pluginState;
	}
}

/*
 * Process-wide singleton that sets up the browser library once. It checks the INTERNET permission,
 * keeps the application context and reads the app's version name. It also prepares density
 * utilities, the cookie sync manager and a cookie carrying the app name and version.
 * getApplicationContext and getAppVersionName return null until initialization succeeds. The app
 * name comes from the caller or, when blank, is fetched by reflection from TiaraManager and
 * cached.
 */
package net.daum.mf.browser;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import net.daum.mf.browser.gen.MobileBrowserLibraryAndroidMeta;
import net.daum.mf.browser.scheme.SchemeManager;
import net.daum.mf.common.PermissionUtils;
import net.daum.mf.common.graphics.DipUtils;
import net.daum.mf.common.lang.reflect.MethodInvoker;
import net.daum.mf.tiara.TiaraManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class MobileBrowserLibrary {
	private static final Log log = LogFactory.getLog(MobileBrowserLibrary.class);

	// Singleton object.
	private volatile static MobileBrowserLibrary instance = null;

	private Context context;
	private String appName = null;
	private String appVersionName = null;

	/**
	 * Set only after every setup step succeeds, so a call that failed can be retried.
	 */
	private boolean initialized = false;

	private MobileBrowserLibrary() {
	}

	/**
	 * Double-checked locking. The volatile field lets threads that skip the lock see a fully built
	 * instance.
	 */
	public static MobileBrowserLibrary getInstance() {
		if (instance == null) {
			synchronized (MobileBrowserLibrary.class) {
				if (instance == null) {
					instance = new MobileBrowserLibrary();
				}
			}
		}
		return instance;
	}

	public void initializeLibrary(Context context) {
		// Passes the stored name, which is null unless setAppName ran first; getAppName later
		// falls back to TiaraManager.
		initializeLibrary(context, appName);
	}

	public void initializeLibrary(Context context, String appName) {
		if (initialized) {
			return;
		}
		if (context == null) {
			log.error("appContext must be not null.");
			return;
		}
		
		try {
			if (!PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.INTERNET)) {
				log.error("You need to add INTERNET permission.");
				return;
			}
			
			// An Application is kept as it is. Any other context is swapped for its application
			// context, so the singleton holds no activity.
			if (context instanceof Application) {
				this.context = context;
			} else {
				this.context = context.getApplicationContext();	
			}
			this.appName = appName;
			
			PackageInfo pinfo = this.context.getPackageManager()
					.getPackageInfo(this.context.getPackageName(), 0);
			this.appVersionName = pinfo.versionName;
			
			DipUtils.init(this.context);
			
			initCookieSyncManager(this.context);
			// cookie
			BrowserCookieUtils.setCookieForDaumGlue(getAppName(), appVersionName);
			initialized = true;
		} catch (PackageManager.NameNotFoundException e) {
			log.error(null, e);
		} catch (NoClassDefFoundError e) {
			log.error("You must add the daum-ml-android library to your project", e);
		} catch (Exception e) {
			log.error("Failed to initialize browser library", e);
		}
		
		// Runs after a failed setup too, as long as the early guards passed.
		log.info("[MobileBrowserLibrary] Version : " + getVersion());
	}
	
	public void finalizeLibrary() {
		SchemeManager.getInstance().finishAllSchemeActor();
	}
	
	public String getVersion() {
		return MobileBrowserLibraryAndroidMeta.getVersion();
	}
	
	public Context getApplicationContext() {
		return this.context;
	}
	
	/**
	 * TextUtils.isEmpty covers null and empty; the trimmed-length test also treats a name of only
	 * whitespace as blank.
	 */
	public String getAppName() {
		if(TextUtils.isEmpty(appName) || TextUtils.getTrimmedLength(appName) <= 0) {
			// falls back to the app name known to TiaraManager, looked up by reflection
			try {

				Object obj = MethodInvoker.invokeStaticMethod("net.daum.mf.tiara.TiaraManager",
						"getInstance", null);
				if(obj != null){
					appName = (String) MethodInvoker.invokeMethod(TiaraManager.class, obj,
							"getAppName");
				}

				// A string from getTiaraAppName overrides the name from getAppName. Either result
				// stays in appName, so the lookup repeats only while the name is still blank.
				Object result = MethodInvoker
						.invokeStaticMethod("net.daum.mf.tiara.TiaraManager",
								"getTiaraAppName", new Class<?>[] { Context.class },
								context);
				if (result != null && result instanceof String) {
					appName = (String) result;
				}
			} catch (NoClassDefFoundError e) {
				log.error("You must add the daum-ml-android library to your project", e);
			}
		}
		return appName;
	}
	
	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppVersionName() {
		return appVersionName;
	}

	/**
	 * CookieSyncManager.getInstance throws IllegalStateException until createInstance has run, so
	 * the catch creates the instance on first use.
	 */
	private void initCookieSyncManager(Context context) {
		try {
			CookieSyncManager.getInstance();
		} catch (IllegalStateException e) {
			log.error(null, e);
			CookieSyncManager.createInstance(context);
		} catch (Exception e) {
			log.error(null, e);
			CookieSyncManager.createInstance(context);
		}
	}
}

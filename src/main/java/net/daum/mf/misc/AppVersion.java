/*
 * Returns the app's versionName, as the class comment requires, by asking the package manager
 * through the application context. It returns null when the lookup fails.
 */
package net.daum.mf.misc;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 버전은 PackageInfo.versionName을 이용하는 것으로 한다, PackageInfo.versionCode는 사용하지 않도록.
 */
public final class AppVersion {
	private static final Log log = LogFactory.getLog(AppVersion.class);

	private AppVersion() {
	}

	public static String getVersion(final Context context) {
		final Application application = (Application) context.getApplicationContext();
		final PackageManager packageManager = application.getPackageManager();
		String version = null;
		try {
			// Flag 0 asks for no extra package details. Any exception here, such as an unknown
			// package name, is logged and leaves version null.
			version = packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
		} catch (Exception e) {
			log.error(null, e);
		}
		return version;
	}
}

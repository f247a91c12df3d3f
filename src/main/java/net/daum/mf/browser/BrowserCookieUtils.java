/*
 * Static helpers for WebView cookies. One writes a "daumGlueApp" cookie naming the app and version
 * on two domains; the other deletes session cookies directly from the WebView's SQLite cookie
 * store.
 */
package net.daum.mf.browser;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class BrowserCookieUtils {

	private static final Log logger = LogFactory.getLog(BrowserCookieUtils.class);
	
	private BrowserCookieUtils(){}
	
	public static void setCookieForDaumGlue(String appName, String appVersion){
		
		// Empty or blank arguments fall back to the library's app name and version name, giving a
		// value such as "MyApp/1.2.0".
		if(TextUtils.isEmpty(appName) || TextUtils.getTrimmedLength(appName) <= 0) {
			appName = MobileBrowserLibrary.getInstance().getAppName();
		}
		if(TextUtils.isEmpty(appVersion) || TextUtils.getTrimmedLength(appVersion) <= 0) {
			appVersion = MobileBrowserLibrary.getInstance().getAppVersionName();
		}
		String daumGlueApp = appName + "/" + appVersion;
		CookieManager cookieManager = CookieManager.getInstance();
		
		String appCookieString = String.format("%s=%s; path=/; expires=Fri, 20-Aug-2221 08:03:03 GMT; domain=%s", "daumGlueApp", daumGlueApp, ".portal.example");
		String appCookieTistoryString = String.format("%s=%s; path=/; expires=Fri, 20-Aug-2221 08:03:03 GMT; domain=%s", "daumGlueApp", daumGlueApp, ".blog.example");
		cookieManager.setCookie("portal.example", appCookieString);
		cookieManager.setCookie("blog.example", appCookieTistoryString);
		// Reads back from the login host and writes both cookies again if the name is missing; a
		// null read skips the retry.
		String cookieString = cookieManager.getCookie("https://logins.portal.example");
		if(cookieString != null){
			if(cookieString.contains("daumGlueApp") == false){
				cookieManager.setCookie("portal.example", appCookieString);
				cookieManager.setCookie("blog.example", appCookieTistoryString);
			}
		}
	}
	
	@Deprecated
	public static void removeSessionCookie(Context context) {
		SQLiteDatabase database = null;
		String databaseName;
		String selection;
		// Up to GINGERBREAD_MR1 the store is webview.db and session cookies have a null expires.
		// Later versions use the Chromium database, where session cookies store expires_utc as 0.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			databaseName = "webview.db";
			selection = "expires ISNULL";
		} else {
			databaseName = "webviewCookiesChromium.db";
			selection = "expires_utc=0";
		}

		try {
			String databaseFilePath = context.getDatabasePath(databaseName).getPath();
			File databaseFile = new File(databaseFilePath);
			// Checking first keeps openOrCreateDatabase from creating an empty database when none
			// exists.
			if(databaseFile.exists() && databaseFile.canRead()){
				logger.info("found the " + databaseName);
				database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
				int rows = database.delete("cookies", selection, null);
				logger.info("deleting rows are " + rows);
			} else {
				logger.info("can`t find " + databaseName);
			}
		} catch(SQLiteException e) {
			logger.error(null, e);
		} catch(Exception e) {
			logger.error(null, e);
		}finally {
			// Closed in finally so the handle is released even when the delete throws.
			if(database != null){
				if(database.isOpen()){
					logger.info("close " + databaseName);
					database.close();
				}
			}
		}
	}
}

/*
 * Intercepts iTunes app links and shows an alert dialog instead of following them.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.WebView;

import java.util.List;

public class UrlSchemeHandler$AppleAppsDownloadPageUrlHandler extends UrlSchemeHandler {

	public boolean handleUrl(Activity activity, WebView webView, Uri uri) {
		List<String> paths = uri.getPathSegments();
		for (String path : paths) {
			// Any segment containing app matches, for example the middle segment of /kr/app/name.
			// A false return leaves the link to the caller.
			if (path.contains("app")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("본 애플리케이션은 아이폰 전용이므로 설치 할 수 없습니다.");
				builder.show();
				return true;
			}
		}
		return false;
	}

	public boolean canHandleUrl(Uri uri) {
		boolean result = false;
		
		// Only plain http is accepted; https links are not handled here.
		if (uri.getScheme().compareToIgnoreCase("http") == 0) {
			String host = uri.getHost();
			if ((host != null) && (host.contains("itunes.apple.com"))) {
				result = true;
			}
		}
		
		return result;
	}
}

/*
 * Opens Android Market web links in whatever app handles ACTION_VIEW for them.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class UrlSchemeHandler$AndroidMarketPageUrlHandler extends UrlSchemeHandler {

	public boolean handleUrl(Activity activity, WebView webView, Uri uri) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);	
		} catch (ActivityNotFoundException e) {
			// 현재 장치에 해당 앱 아이디에 해당하는 마켓이 없을 수 있음.
			// 이 때 마켓 앱으로 이동하면 ActivityNotFoundException 예외가 발생함.
			log.error(null, e);
		}		
		// Reports the link as handled even when no activity could take it, so callers treat it as
		// consumed.
		return true;
	}

	/**
	 * Accepts only http or https on host market.android.com, with path /details carrying an id
	 * parameter or /search carrying q. All parts are compared without regard to case, so a
	 * /details path without id is rejected.
	 */
	public boolean canHandleUrl(Uri uri) {
		boolean result = false;
		
		String scheme = uri.getScheme();
		if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
			String host = uri.getHost();
			if ((host != null) && (host.compareToIgnoreCase("market.android.com") == 0)) {
				String path = uri.getPath();
				if (path != null) {
					if (path.compareToIgnoreCase("/details") == 0) {
						if (uri.getQueryParameter("id") != null) {
							result = true;
						}
					} else if (path.compareToIgnoreCase("/search") == 0) {
						if (uri.getQueryParameter("q") != null) {
							result = true;
						}
					}
				}
			}
		}
		
		return result;
	}
}

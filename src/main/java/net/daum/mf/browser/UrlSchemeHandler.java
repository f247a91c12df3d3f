/*
 * Contract for link interceptors: canHandleUrl inspects the Uri to select a handler, and handleUrl
 * acts on it and reports whether it was consumed.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class UrlSchemeHandler {
	
	static final Log log = LogFactory.getLog(UrlSchemeHandler.class);	

	public abstract boolean canHandleUrl(Uri uri);
	public abstract boolean handleUrl(Activity activity, WebView webView, Uri uri);	
}

/*
 * Singleton that routes links to the first registered UrlSchemeHandler whose canHandleUrl accepts
 * them. The two built-in handlers load lazily on the first handleUrl call and go ahead of any
 * added earlier through addHandlerClass. All list access is synchronized.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class UrlSchemeHandlerManager {
	private static final Log log = LogFactory.getLog(UrlSchemeHandlerManager.class);

	private static volatile UrlSchemeHandlerManager instance = null;
	
	private ArrayList<UrlSchemeHandler> handlers = new ArrayList<UrlSchemeHandler>();
	private boolean defaultHandlersLoaded = false;
	
	private UrlSchemeHandlerManager() {
	}

	public static UrlSchemeHandlerManager getInstance() {
		if (instance == null) {
			synchronized (UrlSchemeHandlerManager.class) {
				if (instance == null) {
					instance = new UrlSchemeHandlerManager();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * A Uri without a scheme matches nothing. Otherwise list order decides, and the first
	 * accepting handler wins.
	 */
	private synchronized UrlSchemeHandler findHandler(Uri uri) {
		UrlSchemeHandler result = null;
		
		if (uri.getScheme() != null) {
			for (UrlSchemeHandler handler : handlers) {
				if (handler.canHandleUrl(uri)) {
					result = handler;
					break;
				}
			}
		}
		
		return result;
	}	

	public synchronized void loadDefaultHandlers() {
		
		// Clears every handler, including those added through addHandlerClass. When handleUrl
		// loads the defaults on first use, handlers added before that first call are kept.
		handlers.clear();
		handlers.add(new UrlSchemeHandler$AppleAppsDownloadPageUrlHandler());
		handlers.add(new UrlSchemeHandler$AndroidMarketPageUrlHandler());

		defaultHandlersLoaded = true;
	}
	
	/**
	 * Needs an accessible no-argument constructor. Duplicates are allowed, and each new handler
	 * goes to the end, after the defaults if they are loaded.
	 */
	public synchronized boolean addHandlerClass(Class<? extends UrlSchemeHandler> clazz) {
		boolean result = true;
		
		try {
			UrlSchemeHandler handler = clazz.newInstance();
			if (handler != null) {
				handlers.add(handler);
			} else {
				log.error("instantation error");
				result = false;
			}
		} catch (InstantiationException e) {
			log.error("instantation error", e);
			result = false;			
		} catch (IllegalAccessException e) {
			log.error("illegal access error", e);
			result = false;
		}
		
		return result;
	}
	
	/**
	 * The flag is checked again under the lock because handleUrl tests it without locking.
	 * Example: one added handler X gives the list Apple, Market, X.
	 */
	private synchronized void loadDefaultHandlersKeepingAdded() {
		if (defaultHandlersLoaded) return;
		ArrayList<UrlSchemeHandler> added = new ArrayList<UrlSchemeHandler>(handlers);
		loadDefaultHandlers();
		handlers.addAll(added);
	}
	
	/**
	 * Returns false when no handler accepts the url; otherwise it returns the handler's own
	 * result.
	 */
	boolean handleUrl(Activity activity, WebView webView, String url, String currentUrl) {
		if (!defaultHandlersLoaded) loadDefaultHandlersKeepingAdded();
	
		boolean result = false;
		
		Uri uri = Uri.parse(url);
		UrlSchemeHandler handler = findHandler(uri);
		if (handler != null) {
			result = handler.handleUrl(activity, webView, uri);
		}
		
		return result;
	}
}

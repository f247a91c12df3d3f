package net.daum.mf.browser;

/**
 * Listener type kept for the deprecated BrowserView.get/setWebViewEventListner, which no longer
 * deliver any event.
 */
@Deprecated
public interface WebViewEventListener {
}

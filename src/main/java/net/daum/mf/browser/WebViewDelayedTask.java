/*
 * Delayed title bar refresh. When run, it skips the update if the WebView's activity is finishing
 * or the browser view is destroyed; otherwise the KitKatWebView updates the title bar.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.webkit.WebView;

class WebViewDelayedTask implements Runnable {
    final BaseWebChromeClient chromeClient;
    final WebView webView;

    WebViewDelayedTask(BaseWebChromeClient chromeClient, WebView webView) {
        this.chromeClient = chromeClient;
        this.webView = webView;
    }

    @Override
    public void run() {
        // Assumes the WebView's context is an Activity and the view is a KitKatWebView; otherwise
        // the casts throw ClassCastException.
        if (!((Activity) webView.getContext()).isFinishing() && !chromeClient.browserView.isDestroy()) {
            ((KitKatWebView) webView).updateTitleBar(chromeClient.browserView);
        }
    }
}

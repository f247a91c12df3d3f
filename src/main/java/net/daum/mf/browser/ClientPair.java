/*
 * Holds a WebViewClient and a WebChromeClient passed in together and returns them as one value.
 * Both are set only in the constructor, which does no null checks.
 */
package net.daum.mf.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/**
 * WebViewClient와 WebChromeClient를 쌍으로 보관한다.
 */
class ClientPair {
    
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public ClientPair(WebViewClient webViewClient, WebChromeClient webChromeClient) {
        this.webViewClient = webViewClient;
        this.webChromeClient = webChromeClient;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }
}

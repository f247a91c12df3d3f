/*
 * Makes the client's browserView visible when run, so the reveal can be posted or delayed as a
 * Runnable.
 */
package net.daum.mf.browser;

import android.view.View;

class WebViewShowRunnable implements Runnable {
    final BaseWebViewClient client;
    
    WebViewShowRunnable(BaseWebViewClient client) {
        this.client = client;
    }
    
    @Override
    public void run() {
        client.browserView.setVisibility(View.VISIBLE);
    }
}

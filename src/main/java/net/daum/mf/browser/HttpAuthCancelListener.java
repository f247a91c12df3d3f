/*
 * Handles the login dialog being cancelled rather than a button press. It has the same effect as
 * the cancel button: the auth request is cancelled and loginDialog is cleared.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

class HttpAuthCancelListener implements DialogInterface.OnCancelListener {
    final BaseWebViewClient client;
    final HttpAuthHandler handler;

    HttpAuthCancelListener(BaseWebViewClient client, HttpAuthHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.cancel();
        client.loginDialog = null;
    }
}

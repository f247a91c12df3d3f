/*
 * Cancel button of the HTTP login dialog: it cancels the pending authentication request and clears
 * the client's loginDialog reference. The dialog-cancel path does the same.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

class HttpAuthCancelClickListener implements DialogInterface.OnClickListener {
    final BaseWebViewClient client;
    final HttpAuthHandler handler;

    HttpAuthCancelClickListener(BaseWebViewClient client, HttpAuthHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
        client.loginDialog = null;
    }
}

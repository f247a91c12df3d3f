/*
 * Dismiss callback that hands control back to the BaseWebViewClient it was built with, which then
 * shows its next error.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final BaseWebViewClient client;

    DialogDismissListener(BaseWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        client.showNextError();
    }
}

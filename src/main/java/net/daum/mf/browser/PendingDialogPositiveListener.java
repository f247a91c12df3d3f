/*
 * Positive button counterpart. If pendingResubmitDontSendMessage is set, it is sent through
 * sendMessageSafely and both pending messages are cleared, so a later cancel finds nothing to
 * send.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;

class PendingDialogPositiveListener implements DialogInterface.OnClickListener {
    final BaseWebViewClient client;

    PendingDialogPositiveListener(BaseWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (client.pendingResubmitDontSendMessage != null) {
            client.sendMessageSafely(client.pendingResubmitDontSendMessage);
            client.pendingResubmitDontSendMessage = null;
            client.pendingResubmitMessage = null;
        }
    }
}

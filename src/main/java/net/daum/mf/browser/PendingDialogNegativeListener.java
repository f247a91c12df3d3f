/*
 * Negative button of the pending-message prompt. If pendingResubmitMessage is set, it is sent
 * through the client's sendMessageSafely, and then both pending messages are cleared so neither is
 * sent twice.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;

class PendingDialogNegativeListener implements DialogInterface.OnClickListener {
    final BaseWebViewClient client;

    PendingDialogNegativeListener(BaseWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (client.pendingResubmitMessage != null) {
            client.sendMessageSafely(client.pendingResubmitMessage);
            client.pendingResubmitDontSendMessage = null;
            client.pendingResubmitMessage = null;
        }
    }
}

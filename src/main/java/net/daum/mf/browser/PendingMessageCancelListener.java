/*
 * On cancel, sends pendingResubmitMessage straight to its target with sendToTarget instead of
 * sendMessageSafely, then clears both pending messages. Nothing happens if none is pending.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;

class PendingMessageCancelListener implements DialogInterface.OnCancelListener {
    final BaseWebViewClient client;

    PendingMessageCancelListener(BaseWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (client.pendingResubmitMessage != null) {
            client.pendingResubmitMessage.sendToTarget();
            client.pendingResubmitDontSendMessage = null;
            client.pendingResubmitMessage = null;
        }
    }
}

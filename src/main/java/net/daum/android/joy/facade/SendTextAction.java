/*
 * Action for a single share intent that carries a stream uri, text or both, which it passes to the
 * listener in one onActionSendUri call.
 */
package net.daum.android.joy.facade;

import android.net.Uri;

class SendTextAction implements Validatable {

    final IntentHandler handler;

    private String text;
    private Uri uri;

    public SendTextAction(IntentHandler handler, Uri sourceFilePath, String text) {
        this.handler = handler;
        this.uri = sourceFilePath;
        this.text = text;
    }

    @Override
    public boolean isValid() {
        // Valid when either value is present; for example, text alone with a null uri is valid and
        // is sent as onActionSendUri(null, text).
        return uri != null || text != null;
    }

    @Override
    public void invalidate() {
        // Without a listener nothing happens. onSkipGroupSelect is reported only when both values are
        // null.
        if (handler.listener != null) {
            if (uri == null && text == null) {
                handler.listener.onSkipGroupSelect();
            } else {
                handler.listener.onActionSendUri(uri, text);
            }
        }
    }
}

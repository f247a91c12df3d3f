package net.daum.android.joy.facade;

import android.net.Uri;

import java.util.ArrayList;

class SendMultipleAction implements Validatable {

    final IntentHandler handler;
    private ArrayList<Uri> uris;

    public SendMultipleAction(IntentHandler handler, ArrayList<Uri> sourceFilePaths) {
        this.handler = handler;
        this.uris = sourceFilePaths;
    }

    @Override
    public boolean isValid() {
        // Valid only for a non-null, non-empty list.
        return uris != null && uris.size() > 0;
    }

    @Override
    public void invalidate() {
        if (handler.listener != null) {
            // The list is passed unchecked, so a null or empty list still reaches onActionSendUris
            // if invalidate is called.
            handler.listener.onActionSendUris(uris);
        }
    }
}

/*
 * Turns an incoming Android Intent into a Validatable action based on its action string. VIEW
 * gives a URI action, SEND a single-share action and SEND_MULTIPLE a multi-share action; anything
 * else, or a null intent, gives the do-nothing action. The actions keep this handler and read
 * listener only when invalidate runs, so setListener may be called after resolveIntent.
 */
package net.daum.android.joy.facade;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class IntentHandler {

    IntentListener listener;

    public void setListener(IntentListener listener) {
        this.listener = listener;
    }

    public Validatable resolveIntent(Intent intent) {
        if (intent == null) {
            return new EmptyIntentAction(this);
        }

        String action = intent.getAction();
        if (isViewAction(action)) {
            Uri uri = intent.getData();
            return new ViewUriAction(this, uri);

        } else if (isSendAction(action)) {
            // The stream uri and the text may each be null; SendTextAction counts the action as
            // valid when either one is present.
            Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            return new SendTextAction(this, uri, text);

        } else if (isSendMultipleAction(action)) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            return new SendMultipleAction(this, uris);
        } else {
            return new EmptyIntentAction(this);
        }
    }

    private boolean isViewAction(String action) {
        // Calling equals on the constant keeps a null action from throwing.
        return Intent.ACTION_VIEW.equals(action);
    }

    private boolean isSendAction(String action) {
        return Intent.ACTION_SEND.equals(action);
    }

    private boolean isSendMultipleAction(String action) {
        return Intent.ACTION_SEND_MULTIPLE.equals(action);
    }
}

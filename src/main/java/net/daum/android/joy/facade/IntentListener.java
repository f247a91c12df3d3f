package net.daum.android.joy.facade;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Arguments come straight from the intent or its uri, so any of them may be null.
 */
public interface IntentListener {

    void onHome();

    void onUnknown();

    void onInvite(String accessCode);

    void onCard(String groupId, String cardId);

    void onGroup(String groupId);

    void onSend(Uri fileUri, String text);

    void onSendMultiple(ArrayList<Uri> fileUris);
}

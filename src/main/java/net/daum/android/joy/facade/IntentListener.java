/*
 * Callbacks that the intent actions fire from invalidate, one for each outcome: invite code,
 * group, posting, shared files or text, or nothing to open.
 */
package net.daum.android.joy.facade;

import android.net.Uri;

import java.util.ArrayList;

public interface IntentListener {

    void onNoInvitation();

    void onSkipGroupSelect();

    void onAcceptInvite(String accessCode);

    void onOpenPosting(String groupId, String cardId);

    void onInviteGroup(String groupId);

    void onActionSendUri(Uri fileUri, String text);

    void onActionSendUris(ArrayList<Uri> fileUris);
}

/*
 * Builds the Intent that opens the generated posting list activity. Each setter stores one extra
 * under the key that the activity's openGroupAsset reads back. Setter names often differ from
 * their keys: showComment writes needDetailScrollDownFromNotification and fromActionSend writes
 * openMenuAfterStart. When adding a caller, go by the key, not the method name. The methods after
 * group only delegate to the setters above them.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.write.UserForWrite;

public class PostingListActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PostingListActivityIntentBuilder> {

    /**
     * Read only by startForResult. When it is non-null, the request goes through
     * Fragment.startActivityForResult, so the result comes back to that fragment rather than to
     * the activity.
     */
    private Fragment fragment;

    public PostingListActivityIntentBuilder(Context context) {
        super(context, PostingListActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public PostingListActivityIntentBuilder groupId(String str) {
        return super.extra("startGroupId", str);
    }

    public PostingListActivityIntentBuilder textFromActionSend(String str) {
        return super.extra("textFromActionSend", str);
    }

    public PostingListActivityIntentBuilder showComment(boolean z) {
        return super.extra("needDetailScrollDownFromNotification", z);
    }

    public PostingListActivityIntentBuilder fromActionSend(boolean z) {
        return super.extra("openMenuAfterStart", z);
    }

    public PostingListActivityIntentBuilder uriFromActionSend(Uri uri) {
        return super.extra("uriFromActionSend", uri);
    }

    public PostingListActivityIntentBuilder groupSelected(boolean z) {
        // Writes needReloadGroupList, the key that excluded and withFromNotification also reach.
        return super.extra("needReloadGroupList", z);
    }

    public PostingListActivityIntentBuilder groupLevel(boolean z) {
        // Writes needReloadTimeLine, the key that withRefresh also reaches.
        return super.extra("needReloadTimeLine", z);
    }

    public PostingListActivityIntentBuilder uriListFromActionSend(ArrayList<Uri> arrayList) {
        return super.extra("uriListFromActionSend", arrayList);
    }

    public PostingListActivityIntentBuilder url(String str) {
        return super.extra("urlFromNotification", str);
    }

    public PostingListActivityIntentBuilder groupListFromActionSend(ArrayList<String> arrayList) {
        return super.extra("groupListFromActionSend", arrayList);
    }

    public PostingListActivityIntentBuilder newUser(UserForWrite userForWrite) {
        return super.extra("newUser", userForWrite);
    }

    public PostingListActivityIntentBuilder cardId(String str) {
        return super.extra("cardIdFromNotification", str);
    }

    public PostingListActivityIntentBuilder group(Group group) {
        return super.extra("startGroup", group);
    }

    /**
     * The names other callers use for the same extras: a deep-linked card, a notification of an
     * exclusion (the group list changed), and a notification that asks for a fresh timeline.
     */
    public PostingListActivityIntentBuilder viewUri(String cardId) {
        // Writes cardIdFromNotification, the same key that cardId sets.
        return cardId(cardId);
    }

    public PostingListActivityIntentBuilder excluded(boolean z) {
        // excluded and withFromNotification both write needReloadGroupList, so if both are called,
        // the last value wins.
        return groupSelected(z);
    }

    public PostingListActivityIntentBuilder withGroupId(String groupId) {
        // Writes the same startGroupId key as groupId.
        return groupId(groupId);
    }

    public PostingListActivityIntentBuilder withRefresh(boolean z) {
        // Writes needReloadTimeLine through groupLevel.
        return groupLevel(z);
    }

    public PostingListActivityIntentBuilder withFromNotification(boolean z) {
        return groupSelected(z);
    }
}

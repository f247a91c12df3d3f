package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.write.UserForWrite;

/**
 * Builds intents for PostingListActivity_. Each key must match the one read in its openGroupAsset.
 */
public class PostingListActivityIntentBuilder extends org.a.a.a.a_2<PostingListActivityIntentBuilder> {

    private Fragment fragment;

    public PostingListActivityIntentBuilder(Context context) {
        super(context, PostingListActivity_.class);
    }

    /**
     * When fragment is set, the fragment starts the activity, so the result goes to the fragment's
     * onActivityResult. Otherwise the superclass starts it.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public PostingListActivityIntentBuilder groupId(String str) {
        return super.a("startGroupId", str);
    }

    public PostingListActivityIntentBuilder textFromActionSend(String str) {
        return super.a("textFromActionSend", str);
    }

    public PostingListActivityIntentBuilder showComment(boolean z) {
        return super.a("needDetailScrollDownFromNotification", z);
    }

    public PostingListActivityIntentBuilder fromActionSend(boolean z) {
        return super.a("openMenuAfterStart", z);
    }

    public PostingListActivityIntentBuilder uriFromActionSend(Uri uri) {
        return super.a("uriFromActionSend", uri);
    }

    public PostingListActivityIntentBuilder groupSelected(boolean z) {
        return super.a("needReloadGroupList", z);
    }

    public PostingListActivityIntentBuilder groupLevel(boolean z) {
        return super.a("needReloadTimeLine", z);
    }

    public PostingListActivityIntentBuilder uriListFromActionSend(ArrayList<Uri> arrayList) {
        return super.a("uriListFromActionSend", arrayList);
    }

    public PostingListActivityIntentBuilder url(String str) {
        return super.a("urlFromNotification", str);
    }

    public PostingListActivityIntentBuilder groupListFromActionSend(ArrayList<String> arrayList) {
        return super.a("groupListFromActionSend", arrayList);
    }

    /**
     * newUser and startGroup go in as Serializable values and are read back with getSerializable.
     */
    public PostingListActivityIntentBuilder newUser(UserForWrite userForWrite) {
        return super.a("newUser", userForWrite);
    }

    public PostingListActivityIntentBuilder cardId(String str) {
        return super.a("cardIdFromNotification", str);
    }

    public PostingListActivityIntentBuilder group(Group group) {
        return super.a("startGroup", group);
    }

    /**
     * The names other callers use for the same extras: a deep-linked card, a notification of an
     * exclusion (the group list changed), and a notification that asks for a fresh timeline.
     */
    public PostingListActivityIntentBuilder viewUri(String cardId) {
        return cardId(cardId);
    }

    public PostingListActivityIntentBuilder excluded(boolean z) {
        return groupSelected(z);
    }

    public PostingListActivityIntentBuilder withGroupId(String groupId) {
        return groupId(groupId);
    }

    public PostingListActivityIntentBuilder withRefresh(boolean z) {
        return groupLevel(z);
    }

    public PostingListActivityIntentBuilder withFromNotification(boolean z) {
        return groupSelected(z);
    }
}

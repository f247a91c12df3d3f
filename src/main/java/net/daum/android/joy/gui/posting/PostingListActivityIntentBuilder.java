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

    public PostingListActivityIntentBuilder withStartGroupId(String str) {
        return super.a("startGroupId", str);
    }

    public PostingListActivityIntentBuilder withTextFromActionSend(String str) {
        return super.a("textFromActionSend", str);
    }

    public PostingListActivityIntentBuilder withNeedDetailScrollDownFromNotification(boolean z) {
        return super.a("needDetailScrollDownFromNotification", z);
    }

    public PostingListActivityIntentBuilder withOpenMenuAfterStart(boolean z) {
        return super.a("openMenuAfterStart", z);
    }

    public PostingListActivityIntentBuilder withUriFromActionSend(Uri uri) {
        return super.a("uriFromActionSend", uri);
    }

    public PostingListActivityIntentBuilder withNeedReloadGroupList(boolean z) {
        return super.a("needReloadGroupList", z);
    }

    public PostingListActivityIntentBuilder withNeedReloadTimeLine(boolean z) {
        return super.a("needReloadTimeLine", z);
    }

    public PostingListActivityIntentBuilder withUriListFromActionSend(ArrayList<Uri> arrayList) {
        return super.a("uriListFromActionSend", arrayList);
    }

    public PostingListActivityIntentBuilder withUrlFromNotification(String str) {
        return super.a("urlFromNotification", str);
    }

    public PostingListActivityIntentBuilder withGroupListFromActionSend(ArrayList<String> arrayList) {
        return super.a("groupListFromActionSend", arrayList);
    }

    /**
     * newUser and startGroup go in as Serializable values and are read back with getSerializable.
     */
    public PostingListActivityIntentBuilder withNewUser(UserForWrite userForWrite) {
        return super.a("newUser", userForWrite);
    }

    public PostingListActivityIntentBuilder withCardIdFromNotification(String str) {
        return super.a("cardIdFromNotification", str);
    }

    public PostingListActivityIntentBuilder withStartGroup(Group group) {
        return super.a("startGroup", group);
    }
}

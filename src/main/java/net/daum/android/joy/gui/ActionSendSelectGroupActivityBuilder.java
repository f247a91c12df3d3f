package net.daum.android.joy.gui;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Builds the launch for ActionSendSelectGroupActivity_, carrying shared content.
 */
public class ActionSendSelectGroupActivityBuilder
    extends org.a.a.a.a_2<ActionSendSelectGroupActivityBuilder> {

    private Fragment fragment;

    public ActionSendSelectGroupActivityBuilder(Context context) {
        super(context, ActionSendSelectGroupActivity_.class);
    }


    @Override
    public void a(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }


    /**
     * The keys are "textFromActionSend", "uriListFromActionSend" and "uriFromActionSend". Setting
     * several of them sends them all.
     */
    public ActionSendSelectGroupActivityBuilder setText(String text) {
        return super.a("textFromActionSend", text);
    }

    public ActionSendSelectGroupActivityBuilder setUriList(ArrayList<Uri> uriList) {
        return super.a("uriListFromActionSend", uriList);
    }

    public ActionSendSelectGroupActivityBuilder setUri(Uri uri) {
        return super.a("uriFromActionSend", uri);
    }

}

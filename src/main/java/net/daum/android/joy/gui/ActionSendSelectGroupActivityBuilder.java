/*
 * Builds the launch intent for ActionSendSelectGroupActivity_ and starts it. Chained setters put
 * the shared text, a single Uri or a list of Uris under fixed extra keys.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class ActionSendSelectGroupActivityBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<ActionSendSelectGroupActivityBuilder> {

    /**
     * When non-null, the activity is started through this fragment instead of through the
     * builder's context.
     */
    private Fragment fragment;

    public ActionSendSelectGroupActivityBuilder(Context context) {
        super(context, ActionSendSelectGroupActivity_.class);
    }


    /**
     * Starting through a held fragment sends the result to that fragment's onActivityResult;
     * without one, the base builder starts the activity.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }


    public ActionSendSelectGroupActivityBuilder setText(String text) {
        return super.extra("textFromActionSend", text);
    }

    public ActionSendSelectGroupActivityBuilder setUriList(ArrayList<Uri> uriList) {
        return super.extra("uriListFromActionSend", uriList);
    }

    public ActionSendSelectGroupActivityBuilder setUri(Uri uri) {
        return super.extra("uriFromActionSend", uri);
    }

}

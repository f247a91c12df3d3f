/*
 * Builds the intent that opens the location viewer activity, carrying the posting as an extra
 * named posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.support.v4.app.Fragment;


import net.daum.android.joy.model.Posting;

public class PostingLocationViewerIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<PostingLocationViewerIntentBuilder> {

    private Fragment fragment;

    public PostingLocationViewerIntentBuilder(Context context) {
        super(context, PostingLocationViewerActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // With a fragment set, the activity is started from that fragment so the result returns to
        // it; otherwise the superclass starts it from the context.
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public PostingLocationViewerIntentBuilder posting(Posting posting) {
        return super.extra("posting", posting);
    }

}

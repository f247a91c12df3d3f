/*
 * Builds the intent that opens the photo viewer activity, carrying the posting and the starting
 * photo position as extras.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Posting;

public class PhotoViewerIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PhotoViewerIntentBuilder> {
    private Fragment fragment;

    public PhotoViewerIntentBuilder(Context context) {
        super(context, PostingPhotoViewerActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is held, the activity is started from it so the fragment receives the
        // result; otherwise the base builder starts it.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public PhotoViewerIntentBuilder position(int i) {
        return super.extra("position", i);
    }

    public PhotoViewerIntentBuilder posting(Posting posting) {
        return super.extra("posting", posting);
    }
}

package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Posting;

public class PhotoViewerIntentBuilder extends org.a.a.a.a_2<PhotoViewerIntentBuilder> {
    private Fragment fragment;

    public PhotoViewerIntentBuilder(Context context) {
        super(context, PostingPhotoViewerActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        // When a fragment is set, it starts the viewer so the result goes back to that fragment;
        // otherwise the default start is used.
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public PhotoViewerIntentBuilder position(int i) {
        return super.a("position", i);
    }

    public PhotoViewerIntentBuilder posting(Posting posting) {
        return super.a("posting", posting);
    }
}

/*
 * Opens the photo viewer for the posting at the tapped photo's position and records a tracking
 * event. Each grid photo gets its own listener holding its index.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.posting.PostingPhotoViewerActivity_;

class PhotoClickListener
    implements android.view.View.OnClickListener
{

    PhotoClickListener(PhotoGridDetailView photogriddetailview, int i)
    {
        owner = photogriddetailview;
        photoIndex = i;
    }

    public void onClick(View view)
    {
        // photoIndex is the photo's index in posting.photos, as passed by
        // PhotoGridDetailView.bindPhoto, and becomes the viewer's start position.
        PostingPhotoViewerActivity_.createIntentBuilder(owner.context).flags(0x20000).posting(owner.posting).position(photoIndex).start();
        JoyBaseApplication.trackEvent("\uC0C1\uC138\uBCF4\uAE30 \uC0AC\uC9C4 \uC5EC\uB7EC \uC7A5 \uB808\uC774\uC544\uC6C3 \uC774\uBBF8\uC9C0", "Click", "\uD3EC\uD1A0 \uBDF0\uC5B4\uB85C \uC774\uB3D9", null);
    }

    final PhotoGridDetailView owner;
    final int photoIndex;
}

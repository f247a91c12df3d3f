/*
 * Listener for the photo screen's repick button: each tap clears the chosen path and reopens the
 * media picker for a new image.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class RepickPhotoClickListener
    implements android.view.View.OnClickListener
{

    final PostingDetailCommentUploadPhotoActivity_ activity;

    RepickPhotoClickListener(PostingDetailCommentUploadPhotoActivity_ activity_)
    {
        activity = activity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.repickPhoto();
    }
}

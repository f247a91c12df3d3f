/*
 * Confirm-button listener: each tap makes the photo screen return its chosen path to its caller
 * and close.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ConfirmClickListener
    implements android.view.View.OnClickListener
{

    final PostingDetailCommentUploadPhotoActivity_ activity;

    ConfirmClickListener(PostingDetailCommentUploadPhotoActivity_ activity_)
    {
        activity = activity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.finishWithResult();
    }
}

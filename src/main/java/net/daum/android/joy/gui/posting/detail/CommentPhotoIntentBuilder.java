/*
 * Builds the intent that opens the comment photo screen, carrying the posting as an extra. It
 * starts that screen for a result, either from a fragment or from the context.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Posting;

public class CommentPhotoIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CommentPhotoIntentBuilder>
{

    private Fragment fragment;

    public CommentPhotoIntentBuilder(Context context)
    {
        super(context, net.daum.android.joy.gui.posting.detail.PostingDetailCommentUploadPhotoActivity_.class);
    }

    @Override
    public void startForResult(int i)
    {
        // intent is the intent being built
        if(fragment != null)
        {
            // Starting through the fragment makes the result arrive in that fragment's
            // onActivityResult rather than its activity's.
            fragment.startActivityForResult(intent, i);
            return;
        } else
        {
            super.startForResult(i);
            return;
        }
    }

    public CommentPhotoIntentBuilder posting(Posting posting)
    {
        return super.extra("posting", posting);
    }
}

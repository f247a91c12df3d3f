/*
 * Fetches the full posting for the viewer in the background by group and posting id, then replaces
 * the viewer's posting and shows its photos.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;

import net.daum.android.joy.model.Posting;
import net.daum.android.joy.callback.AuthenticatedTask;

public class PostingLoadTask extends AuthenticatedTask<Posting> {
    final PostingPhotoViewer owner;

    protected PostingLoadTask(PostingPhotoViewer owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected Posting finishTask() {
        // Uses the ids of the partial posting the viewer already holds.
        return owner.postingService.getPosting(owner.posting.group.id, owner.posting.id);
    }

    @Override
    protected void onSuccess(Posting posting) {
        owner.posting = posting;
        owner.showPhotos();
    }

    @Override
    protected void onError(RuntimeException e) {
    }
}

/*
 * Background task that loads the full posting named by the owner's summaryPosting group id and id,
 * then hands it to showPosting. Success and failure both stop the list's refresh indicator first.
 * A scroll request held in pendingLoad is served once, after a successful load.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.rest.JoyRestClientException;

import org.springframework.web.client.ResourceAccessException;

public class PostingLoadTask extends AuthenticatedTask<Posting> {
    final PostingDetailActivity owner;

    protected PostingLoadTask(PostingDetailActivity owner, Context context) {
        super(context);
        this.owner = owner;
    }

    protected Posting finishTask() {
        return this.owner.shareHelper.getPosting(this.owner.summaryPosting.group.id, this.owner.summaryPosting.id);
    }

    protected void onPostingLoaded(Posting posting) {
        this.owner.commentListView.onRefreshComplete();
        this.owner.showPosting(posting);
        if (this.owner.pendingLoad) {
            this.owner.pendingLoad = false;
            this.owner.scrollToLatest();
        }
    }

    @Override
    protected void onSuccess(Posting posting) {
        onPostingLoaded(posting);
    }

    @Override
    protected void onError(RuntimeException e) {
        this.owner.commentListView.onRefreshComplete();
        // When a posting is already shown and the error is a ResourceAccessException, the current
        // posting stays. Any other error, or any error before a posting exists, calls
        // showPosting(null).
        if (!this.owner.hasPosting() || !(e instanceof ResourceAccessException)) {
            this.owner.showPosting(null);
            if (e instanceof JoyRestClientException) {
                String exName = ((JoyRestClientException) e).getException();
                // These three server exceptions also send a list refresh broadcast.
                if ("CardWasDeletedException".equals(exName) || "OperatorDeleteCardException".equals(exName) || "ClaimCardException".equals(exName)) {
                    this.owner.broadcastListRefresh();
                }
            }
        }
    }

    @Override
    protected Posting cancelTask() {
        return finishTask();
    }
}

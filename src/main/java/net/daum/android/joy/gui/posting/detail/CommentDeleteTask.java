/*
 * Deletes one comment of the owning activity's posting on the server in the background. On success
 * it updates the activity's local state: the posting's comment list, a refresh broadcast, the
 * comment adapter and the header's comment count. It then logs an analytics event.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Comment;

class CommentDeleteTask extends AuthenticatedTask {

    final PostingDetailActivity owner;

    @Override
    protected void onSuccess(Object result) {
        onCommentDeleted((Comment)result);
    }

    @Override
    protected Object runInBackground() {
        return finishTask();
    }

    private final Comment comment;

    public CommentDeleteTask(PostingDetailActivity owner, Context context, Comment comment) {
        super(context);
        this.owner = owner;
        this.comment = comment;
    }

    /**
     * Runs through runInBackground and always returns null, so onSuccess receives null.
     */
    protected Comment finishTask() {
        owner.shareHelper.deleteComment(owner.posting.group.id, owner.posting.id, comment.id);
        return null;
    }

    /**
     * The parameter is null here, so every step uses the comment field captured at construction.
     */
    protected void onCommentDeleted(Comment comment) {
        owner.posting.removeComment(this.comment);

        owner.broadcastPostingRefresh();

        owner.commentAdapter.remove(this.comment);

        owner.headerView.setCommentLayout(owner.posting.commentCount);

        JoyBaseApplication.trackEvent("상세보기 댓글", "Delete", "댓글 길이", (long)this.comment.contents.length());
    }
}

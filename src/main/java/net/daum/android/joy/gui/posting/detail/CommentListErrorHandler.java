/*
 * Error listener for a comment-list load. When the server reports CommentNotExistsException, it
 * clears the owner's lastComment. For every error, it then calls loadComments on the task's owner.
 */
package net.daum.android.joy.gui.posting.detail;

import net.daum.android.joy.callback.ErrorListener;
import net.daum.android.joy.rest.JoyRestClientException;

class CommentListErrorHandler implements ErrorListener {
    final CommentListLoadTask task;
    final PostingDetailActivity owner;

    CommentListErrorHandler(CommentListLoadTask task, PostingDetailActivity owner) {
        this.task = task;
        this.owner = owner;
    }

    @Override
    public void onError(RuntimeException e) {
        if ((e instanceof JoyRestClientException) && "CommentNotExistsException".equals(((JoyRestClientException) e).getException())) {
            this.task.owner.lastComment = null;
        }
        this.task.owner.loadComments();
    }
}

/*
 * Background task that fetches comments for the owner's posting, either all of them or only those
 * after a given comment, and merges the result into the posting, the adapter and the new-comment
 * notice. New comments are added to the posting, a refresh broadcast is sent, and the last comment
 * becomes lastComment. Every success path ends by calling loadComments, and the error handler set
 * in the constructor does the same, so each load is followed by another.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.CommentList;
import net.daum.android.joy.model.Member;

class CommentListLoadTask extends AuthenticatedTask<CommentList> {
    /**
     * Last comment already received; null means the full list is fetched.
     */
    private final Comment comment;
    final PostingDetailActivity owner;

    CommentListLoadTask(PostingDetailActivity owner, Context context, Comment comment) {
        super(context);
        this.owner = owner;
        this.comment = comment;
        setErrorListener(new CommentListErrorHandler(this, owner));
    }

    protected CommentList finishTask() {
        // With no comment, fetches all comments of the posting; otherwise fetches only those after
        // the comment's id. Both calls are keyed by the posting's group id and id.
        return this.comment == null ? this.owner.subscriptionHelper.getComments(this.owner.posting.group.id, this.owner.posting.id) : this.owner.subscriptionHelper.getCommentsAfter(this.owner.posting.group.id, this.owner.posting.id, this.comment.id);
    }

    protected void onCommentsLoaded(CommentList list) {
        // With no posting or no result, nothing is merged, but loadComments is still called.
        if (this.owner.posting == null || list == null) {
            this.owner.loadComments();
            return;
        }
        int newCommentCount = 0;
        boolean hasComment = (list.comments == null || list.comments.isEmpty()) ? false : true;
        if (hasComment) {
            this.owner.posting.addComments(list.comments);
            this.owner.broadcastPostingRefresh();
            this.owner.lastComment = list.comments.get(list.comments.size() - 1);
        }
        // Counted before adding, so addedCount covers new comment rows and any change in typing
        // rows, and skipped duplicates add nothing. For example, 10 rows, 2 new comments and one
        // new typing member give 13, so addedCount is 3.
        int oldCount = this.owner.commentAdapter.getCount();
        this.owner.commentAdapter.addComments(list.comments);
        List<Member> typingMembers = list.usersTyping;
        this.owner.removeCurrentUser(typingMembers);
        List<Member> tmpTypingMembers = typingMembers;
        if (typingMembers != null && typingMembers.size() > 0) {
            // The adapter receives at most the first typing member. removeCurrentUser receives the full
            // list.
            tmpTypingMembers = typingMembers.subList(0, 1);
        }
        this.owner.commentAdapter.setTypingMembers(tmpTypingMembers);
        int addedCount = this.owner.commentAdapter.getCount() - oldCount;
        if (addedCount > 0) {
            // If isNearBottom returns true, the list scrolls to the newest comment. Otherwise a
            // notice appears, but only when the batch contained comments.
            if (this.owner.isNearBottom(addedCount)) {
                this.owner.scrollToLatest();
                this.owner.clearNewCommentCount();
                JoyBaseApplication.trackEvent("새 댓글 받음", "Receive", "스크롤 다운", null);
            } else if (hasComment) {
                // The count accumulates across batches until clearNewCommentCount is called: 3
                // pending plus 2 added shows 5.
                newCommentCount = this.owner.newCommentCount + addedCount;
                this.owner.newCommentCount = newCommentCount;
                String notice = this.owner.getString(R.string.posting_detail_new_comment_alert, new Object[]{Integer.valueOf(newCommentCount)});
                this.owner.commentCountView.setText(notice);
                this.owner.commentCountView.setVisibility(View.VISIBLE);
                JoyBaseApplication.trackEvent("새 댓글 받음", "Receive", this.owner.newCommentCount + "개의 새 대화", null);
            }
        }
        this.owner.loadComments();
    }

    @Override
    protected void onSuccess(CommentList comments) {
        onCommentsLoaded(comments);
    }

    @Override
    protected CommentList cancelTask() {
        // Runs the same fetch as finishTask.
        return finishTask();
    }
}

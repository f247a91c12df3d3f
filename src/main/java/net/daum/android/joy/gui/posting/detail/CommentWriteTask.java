/*
 * Background task that posts a comment to the owner's posting and, on success, merges it into the
 * posting, the list and the header. An attached file is uploaded first; the comment's text is then
 * set to an empty string and its images to the single uploaded image. When the server returns a
 * comment, the editor is cleared, the list scrolls to the latest entry, and two tracking events
 * record the text length and the photo count.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.model.write.JoyImage;

class CommentWriteTask extends AuthenticatedTask<Comment> {
    private final Comment comment;
    final PostingDetailActivity owner;

    CommentWriteTask(PostingDetailActivity owner, Context context, Comment comment) {
        super(context);
        this.owner = owner;
        this.comment = comment;
    }

    protected Comment finishTask() {
        if (this.comment.filePath != null) {
            UfResult ufResult = this.owner.postingRepository.upload(this.comment.filePath, null, null);
            // An upload error is rethrown with its message, so writeComment is not reached for
            // that comment.
            if (ufResult.error != null) {
                throw new RuntimeException(ufResult.error.getMessage());
            }
            this.comment.contents = "";
            this.comment.images = new ArrayList<JoyImage>();
            JoyImage joyImage = ufResult.getJoyImage();
            this.comment.images.add(joyImage);
        }
        return this.owner.shareHelper.writeComment(this.owner.posting.group.id, this.owner.posting.id, this.comment);
    }

    protected void onCommentSaved(Comment comment) {
        // Skipped when the posting is gone or the server returned no comment.
        if (this.owner.posting != null && comment != null) {
            this.owner.posting.addComment(comment);
            this.owner.broadcastPostingRefresh();
            // addComment drops the comment if the adapter already holds it.
            this.owner.commentAdapter.addComment(comment);
            this.owner.headerView.setCommentLayout(this.owner.posting.commentCount);
            this.owner.commentEditText.setText("");
            this.owner.scrollToLatest();
            JoyBaseApplication.trackEvent("상세보기 댓글", "Write", "댓글 길이", Long.valueOf((long) comment.contents.length()));
            String str = "상세보기 댓글";
            String str2 = "count";
            String str3 = "이미지 업로드";
            // A null photo list is reported as 0.
            long size = comment.photos == null ? 0 : (long) comment.photos.size();
            Long valueOf = Long.valueOf(size);
            JoyBaseApplication.trackEvent(str, str2, str3, valueOf);
        }
    }

    @Override
    protected void onSuccess(Comment comment) {
        onCommentSaved(comment);
    }

    @Override
    protected Comment cancelTask() {
        return finishTask();
    }
}

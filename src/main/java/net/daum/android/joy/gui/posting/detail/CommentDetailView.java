/*
 * Adds detail-screen actions to a comment row. An image long press or copyContent opens a comment
 * menu dialog, but only for comments whose status is SERVICE. Tapping the profile opens the
 * writer's profile. A theme preference can swap the body background. CommentDetailViewImpl fills
 * the view fields after inflation. The dialog and profile actions need a FragmentActivity context,
 * because they use its support fragment manager.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.model.ServiceStatusType;
import net.daum.android.joy.utils.ProfileOpener;

public class CommentDetailView extends CommentView
{

    protected void onImageLongClick()
    {
        // Comments in any other status ignore the long press entirely, with no dialog and no
        // tracking event.
        if (comment.serviceStatusType == ServiceStatusType.SERVICE) {
            showCommentMenu();
            JoyBaseApplication.trackEvent("\uC0C1\uC138\uBCF4\uAE30 \uB0B4 \uB313\uAE00 \uC774\uBBF8\uC9C0", "LongClick", "\uB313\uAE00 \uC774\uBBF8\uC9C0 \uC0AD\uC81C \uB2E4\uC774\uC5BC\uB85C\uADF8", null);
        }
    }

    public CommentDetailView(Context context)
    {
        super(context);
    }

    void applyKakaoBackground()
    {
        if(themeHelper.getUseKakaoTheme().get())
        {
            View content = commentBodyLayout;
            // Padding is read before the background change and set again after it, because setting
            // a background resource can replace the view's padding with the drawable's own.
            int paddingLeft = content.getPaddingLeft();
            int paddingTop = content.getPaddingTop();
            int paddingRight = content.getPaddingRight();
            int paddingBottom = content.getPaddingBottom();
            content.setBackgroundResource(R.drawable.comm_bg_reply_right_kakao);
            content.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    void showWriterProfile()
    {
        // Only PostingDetailActivity has its keyboard hidden. The profile itself opens for any
        // FragmentActivity, since the opener needs that activity's support fragment manager.
        if(context instanceof PostingDetailActivity)
            ((PostingDetailActivity)context).hideKeyboard();
        if(context instanceof FragmentActivity)
        {
            ProfileOpener.openProfile(context, comment.writer, ((FragmentActivity)context).getSupportFragmentManager());
            JoyBaseApplication.trackEvent("\uC0C1\uC138\uBCF4\uAE30 \uB313\uAE00 \uD504\uB85C\uD544 \uC774\uBBF8\uC9C0", "Click", "\uD504\uB85C\uD544 \uBDF0\uC5B4\uB85C \uC774\uB3D9", null);
        }
    }

    @Override
    protected void copyContent()
    {
        // This override does not copy directly: it opens the same menu dialog as the image long
        // press, and only for SERVICE comments.
        if(comment.serviceStatusType == ServiceStatusType.SERVICE)
        {
            showCommentMenu();
            JoyBaseApplication.trackEvent("\uC0C1\uC138\uBCF4\uAE30 \uB0B4 \uB313\uAE00", "LongClick", "\uB313\uAE00 \uBCF5\uC0AC/\uC0AD\uC81C \uB2E4\uC774\uC5BC\uB85C\uADF8", null);
        }
    }

    private void showCommentMenu()
    {
        // Casts context to FragmentActivity without checking, so the view must be hosted in one.
        // The dialog receives the current comment through its builder.
        CommentMenuDialogFragment_.builder().comment(comment).build().show(((FragmentActivity)context).getSupportFragmentManager(), "CommentMenuDialogFragment");
    }

    /**
     * Set by CommentDetailViewImpl.onViewChanged and null until the layout is inflated, so the
     * background step must run after that lookup.
     */
    View commentBodyLayout;
    Button deleteButton;
}

/*
 * Row view for a comment written by another member: bind() stores the Comment and renders it, and
 * the click handlers act on its writer. Rendering shows the writer's name and a 64x64 profile
 * thumbnail, hides the time view and puts a typing placeholder in the content view. Tapping the
 * content adds a mention of the writer on the detail screen, and tapping the profile opens the
 * writer's profile. OtherCommentLayoutImpl looks up the views and wires the listeners, so any view
 * field may be null.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ProfileOpener;
import net.daum.android.joy.utils.ThumbnailUtils;

public class OtherCommentLayout extends CommentItemView {
    ImageView profileImageView;

    ImageView photoImageView;

    TextView contentTextView;

    TextView timeTextView;

    TextView writerTextView;

    TextView linkTextView;

    ClickGuard imageLoader;

    protected Comment comment;

    public OtherCommentLayout(Context context) {
        super(context);
    }

    @Override
    public void bind(Comment comment) {
        // Kept because the click handlers later read comment.writer, so bind must run before any
        // click reaches them.
        this.comment = comment;

        renderComment();
    }

    void renderComment() {
        // The time view is hidden and the content shows the typing string in light grey;
        // 0xffc9c9c9 is an opaque ARGB colour.
        timeTextView.setVisibility(View.GONE);
        contentTextView.setText(R.string.typing);
        contentTextView.setTextColor(0xffc9c9c9);

        // A view field stays null when the inflated layout lacks its id, and then that part is
        // skipped.
        if (writerTextView != null) {
            writerTextView.setText(comment.writer.name);
        }

        if(profileImageView != null) {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), getWriterProfileImage(), ThumbnailUtils.Size._64x64, profileImageView);
        }
     }

    private String getWriterProfileImage() {
        // Falls back to a bundled drawable URI when the writer has no image, so a writer without
        // one still gets a thumbnail source.
        return comment.writer.hasImage() ? comment.writer.getImage() : "drawable://2130838833";
    }

    void onCommentClick() {
        // Only a PostingDetailActivity host adds the mention and tracks the event; with any other
        // host the tap does nothing.
        if (context instanceof PostingDetailActivity) {
            ((PostingDetailActivity) context).addMention(comment.writer);
            JoyBaseApplication.trackEvent("상세보기 댓글 내용 클릭", "Click", "멘션 추가", null);
        }
    }

    void onProfileClick() {
        if (context instanceof PostingDetailActivity) {
            ((PostingDetailActivity) context).hideKeyboard();
        }

        // This check is independent of the first: a FragmentActivity host opens the profile with
        // its support fragment manager, and only then is the event tracked.
        if (context instanceof FragmentActivity) {
            ProfileOpener.openProfile(context, comment.writer, ((FragmentActivity) context).getSupportFragmentManager());
            JoyBaseApplication.trackEvent("상세보기 댓글 프로필 이미지", "Click", "프로필 뷰어로 이동", null);
        }
    }

}

package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.SimpleMultiPhotoViewerActivity_;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.Photo;
import net.daum.android.joy.model.ServiceStatusType;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ClipboardUtils;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ProfileOpener;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.ToastUtils;

/**
 * Comment row bound to one Comment: writer, time, text or photo, and the first link. Subclasses
 * look the views up after inflation; any view missing from the layout is skipped.
 */
public class CommentView extends CommentItemView {

    ImageView profileImageView;
    ImageView photoImageView;
    TextView contentTextView;
    TextView timeTextView;
    TextView writerTextView;
    TextView linkTextView;
    ClickGuard linkHelper;

    /**
     * Replaced on every bind; the click handlers act on the comment bound last.
     */
    protected Comment comment;

    public CommentView(Context context) {
        super(context);
    }

    /**
     * A comment not in SERVICE shows the operator notice in place of its text, photo and link.
     */
    @Override
    public void bind(Comment comment) {
        this.comment = comment;

        if (writerTextView != null) {
            writerTextView.setText(comment.writer != null ? comment.writer.name : "");
        }
        if (timeTextView != null) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(DateTextUtils.getRelativeTimeText(comment.regdttm));
        }
        if (profileImageView != null) {
            String image = (comment.writer != null && comment.writer.hasImage()) ? comment.writer.getImage()
                    : "drawable://2130838833";
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), image, ThumbnailUtils.Size._64x64,
                    profileImageView);
        }

        boolean inService = comment.serviceStatusType == null || comment.serviceStatusType == ServiceStatusType.SERVICE;
        boolean showPhoto = inService && comment.hasPhoto();

        if (contentTextView != null) {
            if (!inService) {
                int noticeId = comment.serviceStatusType == ServiceStatusType.BLIND
                        ? R.string.temporary_deleted_by_operator : R.string.deleted_by_operator;
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText(noticeId);
            } else if (showPhoto) {
                contentTextView.setVisibility(View.GONE);
            } else {
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText(comment.contents);
            }
        }

        if (photoImageView != null) {
            if (showPhoto) {
                photoImageView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayThumbnail(comment.photos.get(0).url, ThumbnailUtils.Size._216x216,
                        photoImageView);
            } else {
                photoImageView.setVisibility(View.GONE);
            }
        }

        if (linkTextView != null) {
            if (inService && comment.hasLink()) {
                linkTextView.setVisibility(View.VISIBLE);
                String title = comment.links.get(0).title;
                linkTextView.setText(org.apache.commons.lang.StringUtils.isNotBlank(title) ? title : comment.links.get(0).permUrl);
            } else {
                linkTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the keyboard in the detail activity, then opens the writer's profile; that needs a
     * FragmentActivity for the fragment manager.
     */
    void showWriterProfile() {
        if (context instanceof PostingDetailActivity) {
            ((PostingDetailActivity) context).hideKeyboard();
        }
        if (comment != null && comment.writer != null && context instanceof FragmentActivity) {
            ProfileOpener.openProfile(context, comment.writer, ((FragmentActivity) context).getSupportFragmentManager());
            JoyBaseApplication.trackEvent("상세보기 댓글 프로필 이미지", "Click", "프로필 뷰어로 이동", null);
        }
    }

    /**
     * Copies the comment text and shows the copy notice. Photo comments and empty text copy
     * nothing.
     */
    protected void copyContent() {
        if (comment != null && org.apache.commons.lang.StringUtils.isNotBlank(comment.contents)) {
            ClipboardUtils.copy(context, comment.contents.trim());
            ToastUtils.show(context, R.string.copy_notice);
            JoyBaseApplication.trackEvent("상세보기 댓글 내용 복사", "LongClick", "댓글 클립보드 복사", null);
        }
    }

    /**
     * Adds a mention of the writer to the comment box; only inside PostingDetailActivity.
     */
    void mentionWriter() {
        if (comment != null && comment.writer != null && context instanceof PostingDetailActivity) {
            ((PostingDetailActivity) context).addMention(comment.writer);
            JoyBaseApplication.trackEvent("상세보기 댓글 내용 클릭", "Click", "멘션 추가", null);
        }
    }

    /**
     * Opens the comment's first link in a browser; a failure to start one shows a toast.
     */
    void openLink() {
        if (comment == null || !comment.hasLink()) {
            return;
        }
        if (linkHelper != null) {
            linkHelper.disableTemporarily(linkTextView);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, comment.links.get(0).getFormedPermLinkUri());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, R.string.wrong_url);
        }
        JoyBaseApplication.trackEvent("상세보기 댓글 링크", "Click", "웹브라우저로 이동", null);
    }

    /**
     * Shows the comment's photos in the photo viewer, starting at the first one.
     */
    void openPhoto() {
        if (comment == null || !comment.hasPhoto()) {
            return;
        }
        ArrayList<String> urls = new ArrayList<String>();
        for (Photo photo : comment.photos) {
            urls.add(photo.url);
        }
        SimpleMultiPhotoViewerActivity_.intent(context).fileList(urls).indexOfFileList(0).downloadable(true).start();
        JoyBaseApplication.trackEvent("상세보기 댓글 이미지", "Click", "포토 뷰어로 이동", null);
    }
}

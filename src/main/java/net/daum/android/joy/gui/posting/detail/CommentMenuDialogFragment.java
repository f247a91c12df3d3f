/*
 * Shows a full-screen, untitled menu for a single comment, with copy and delete actions. The
 * comment field must be set before updateButtonVisibility runs. The subclass in this package fills
 * it from the arguments, binds the buttons and divider, and then calls that method. Copy puts the
 * comment text on the clipboard. Delete closes the menu and opens a confirmation dialog on the
 * hosting detail screen.
 */
package net.daum.android.joy.gui.posting.detail;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.utils.ClipboardUtils;
import net.daum.android.joy.utils.ToastUtils;

public class CommentMenuDialogFragment extends AppDialogFragment {

    Button copyButton;

    Button deleteButton;

    View dividerView;

    protected Comment comment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the no-title full-screen style takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    void dismissMenu() {
        dismiss();
    }

    void updateButtonVisibility() {
        // A photo comment hides both the copy button and its divider, leaving only delete in the
        // menu; a text comment shows both.
        if (comment.hasPhoto()) {
            copyButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            copyButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
    }

    void copyContents() {
        // The menu closes first. The activity and detach check then covers a fragment that has
        // lost its host, in which case nothing is copied, shown or tracked.
        dismiss();
        FragmentActivity activity = getActivity();
        if (activity != null && !isDetached()) {
            ClipboardUtils.copy(activity, comment.contents);
            ToastUtils.show(activity, R.string.copy_notice);
            JoyBaseApplication.trackEvent("상세보기 댓글 내용 복사", "Click", "댓글 클립보드 복사", null);
        }
    }

    void onDeleteClick() {

        dismiss();

        // Any other host only gets the dismissal, because the confirmation needs the detail
        // activity's fragment manager and is wired to it through the callback.
        if (getActivity() instanceof PostingDetailActivity) {

            PostingDetailActivity activity = (PostingDetailActivity) getActivity();

            JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder()
                    .titleResId(R.string.delete_comment)
                    .messageResId(R.string.are_you_sure)
                    .confirmTextId(R.string.yes2)
                    .cancelTextId(R.string.no)
                    .caution(true)
                    .build();

            dialog.setConfirmListener(new CommentMenuCallback(this, activity));
            dialog.show(activity.getSupportFragmentManager(), "deleteCommentDialogFragment");
        }
    }
}

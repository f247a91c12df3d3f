/*
 * Screen that responds to a group invitation. On creation it starts InvitationDetailLoadTask with
 * invitationToken. From then on the user can accept, which starts JoinGroupTask with the token and
 * groupId, or reject through a confirm dialog. buildScreenName ends the screen with RESULT_OK and
 * the joined group id under the "groupId" extra, while finishCancelled ends it with
 * RESULT_CANCELED.
 */
package net.daum.android.joy.gui.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.utils.ToastUtils;

public class AcceptInvitationActivity
    extends JoyFragmentBaseActivity
{

    GroupRepository invitationApi;
    Button acceptButton;
    Button rejectButton;
    ImageView logoImageView;
    TextView messageTextView;
    ViewGroup contentLayout;
    String invitationToken;
    String groupId;

    void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load task starts right after super.onCreate, so invitationToken must already hold
        // its value here; the activity is passed as both the context and the owner.
        new InvitationDetailLoadTask(this, this, invitationToken).withActivity(this).start();
    }

    void acceptInvitation() {
        // Without a groupId there is nothing to join, so only an error toast is shown and no task
        // starts.
        if (groupId == null) {
            ToastUtils.show(this, getString(R.string.accept_invitation_group_error));
        } else {
            new JoinGroupTask(this, this, invitationToken, groupId).withActivity(this).start();
        }
    }

    void showRejectDialog() {
        // The reject button's own label is reused as the dialog title, and the confirm text is the
        // message.
        JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder().setTitleResId(Integer.valueOf(R.string.accept_invitation_reject_button)).setMessageResId(R.string.accept_invitation_reject_confirm).build();
        dialog.setConfirmListener(new InviteRejectClickListener(this));
        dialog.show(getSupportFragmentManager(), "RejectInvitationDialog");
    }

    final void buildScreenName(String joinedGroupId) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("groupId", joinedGroupId);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void finishCancelled() {
        // No extras are attached.
        setResult(RESULT_CANCELED);
        finish();
    }

}

/*
 * Handles the send event from the Facebook friend picker. It checks the access token and then the
 * number of users in the GraphUser list from friendPicker.a(). Only when both checks pass does it
 * start SendFacebookInvitationTask with the token and those users.
 */
package net.daum.android.joy.gui.invite;

import com.facebook.model.GraphUser;

import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ToastUtils;

class FacebookInviteButtonListener
    implements com.facebook.widget.al
{

    final InviteFacebookFriendsActivity activity;

    FacebookInviteButtonListener(InviteFacebookFriendsActivity inviteFacebookFriendsActivity) {
        activity = inviteFacebookFriendsActivity;
    }

    @Override
    public void a(com.facebook.widget.x<?> socialEvent) {
        List<GraphUser> invitees = activity.friendPicker.a();
        // The token is checked first, so without one even an empty list shows the token error.
        if (activity.accessToken == null)
            ToastUtils.show(activity,R.string.exception_cannot_get_facebook_friends);
        else
        if (invitees.size() == 0)
            ToastUtils.show(activity,R.string.exception_should_select_invitee);
        else
        if (invitees.size() > 20) {
            ToastUtils.show(activity,activity.maxInviteeMessage());
        } else {
            SendFacebookInvitationTask inviteTask = new SendFacebookInvitationTask(activity, activity, activity.accessToken, invitees);
            inviteTask.withActivity(activity).start();
        }
    }

}

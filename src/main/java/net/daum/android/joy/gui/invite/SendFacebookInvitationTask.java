/*
 * Sends Facebook invitations for one group. The constructor copies the users' ids, runInBackground
 * hands them with the access token to inviteFacebookFriends, and onSuccess shows a toast, sets
 * RESULT_OK and closes the activity.
 */
package net.daum.android.joy.gui.invite;

import android.app.Activity;
import android.content.Context;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.utils.ToastUtils;

class SendFacebookInvitationTask
    extends AuthenticatedTask<Void>
{

    final InviteFacebookFriendsActivity activity;
    private final String accessToken;
    private final List<String> userIds;

    @Override
    protected Void runInBackground() {
        return sendInvitations();
    }

    public SendFacebookInvitationTask(InviteFacebookFriendsActivity activity, Context context, String accessToken, List<GraphUser> users) {
        super(context);
        this.activity = activity;
        this.accessToken = accessToken;
        userIds = new ArrayList<String>();
        // Ids are taken at construction, so later changes to the users list do not change what is
        // sent.
        for (GraphUser user : users) {
            userIds.add(user.getId());
        }
    }

    protected Void sendInvitations() {
        // groupId and invitationApi are read from the activity when the call runs, not when the
        // task is built.
        activity.invitationApi.inviteFacebookFriends(activity.groupId, accessToken, userIds);
        return null;
    }

    @Override
    protected void onSuccess(Void ret) {
        ToastUtils.show(getContext(), R.string.invitation_completed);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}

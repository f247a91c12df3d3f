/*
 * Facebook friend invitation screen. setupFriendPicker initializes the login helper and attaches
 * both listeners to friendPicker. onSessionStateChanged stores the session token in accessToken,
 * which FacebookInviteButtonListener requires before sending. maxInviteeMessage gives both
 * listeners the same text for the 20-invitee cap.
 */
package net.daum.android.joy.gui.invite;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.FriendPickerFragment;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.register.FacebookBaseActivity;

public class InviteFacebookFriendsActivity
    extends FacebookBaseActivity
{

    String groupId;
    GroupRepository invitationApi;
    FriendPickerFragment friendPicker;
    String accessToken;

    void setupFriendPicker() {
        facebookLoginHelper.init();
        friendPicker.c(getString(R.string.facebook_invitation_send));
        friendPicker.b(getString(R.string.facebook_invitation_select_friends));
        friendPicker.a(new FriendSelectionListener(this));
        friendPicker.a(new FacebookInviteButtonListener(this));
    }

    String maxInviteeMessage() {
        String msg = getResources().getString(R.string.exception_exceed_max_invitee_count, new Object[] {
            Integer.valueOf(20)
        });
        return msg;
    }

    @Override
    protected void onSessionStateChanged(Session session, SessionState state, Exception exception) {
        // Nothing is done until the login helper reports an open session. Then the token is
        // stored, or the screen finishes when state.a() is false.
        if (facebookLoginHelper.isSessionOpen()) {
            if (state.a()) {
                accessToken = session.e();
                friendPicker.c(false);
            } else {
                finish();
            }
        }
    }

}

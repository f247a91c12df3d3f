/*
 * Shows a toast tagged MAX_INVITEE_COUNT when the picker's user list grows past 20. It changes
 * nothing; the cap is checked again when sending.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.utils.ToastUtils;

class FriendSelectionListener
    implements com.facebook.widget.an
{

    final InviteFacebookFriendsActivity activity;

    FriendSelectionListener(InviteFacebookFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.widget.x<?> socialEvent) {
        if (activity.friendPicker.a().size() > 20)
            ToastUtils.show(activity,activity.maxInviteeMessage(), "MAX_INVITEE_COUNT");
    }

}

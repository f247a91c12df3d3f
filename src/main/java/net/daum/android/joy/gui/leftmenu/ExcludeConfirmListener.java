/*
 * Captures one user when the confirm dialog is built. On confirmation it asks the activity to
 * exclude exactly that user from the group.
 */
package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.model.User;

class ExcludeConfirmListener implements ConfirmListener {

    final ExcludeMembersActivity activity;
    final User user;

    ExcludeConfirmListener(ExcludeMembersActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onConfirm() {
        activity.excludeMember(user);
    }
}

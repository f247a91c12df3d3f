/*
 * Leaves the group with groupId through groupService in an authenticated task. On success it calls
 * onWithdrawSuccess, the same path DeleteGroupTask uses, so the caller sees isExit either way.
 * ExitGroupConfirmListener picks this task whenever the member list does not hold exactly one
 * entry.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;

class WithdrawGroupTask extends AuthenticatedTask<Void> {

    final GroupMainSettingsActivity groupSettingsActivity;

    private String groupId;

    protected WithdrawGroupTask(GroupMainSettingsActivity groupSettingsActivity_, Context c, String groupId) {
        super(c);
        groupSettingsActivity = groupSettingsActivity_;
        this.groupId = groupId;
    }

    @Override
    protected Void finishTask() {
        groupSettingsActivity.groupService.leaveGroup(groupId);
        return null;
    }

    @Override
    protected void onSuccess(Void response) {
        groupSettingsActivity.onWithdrawSuccess();
    }
}

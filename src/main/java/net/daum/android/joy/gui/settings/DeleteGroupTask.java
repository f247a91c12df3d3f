/*
 * Deletes the group with groupId through the activity's groupService inside an authenticated task.
 * On success it calls onWithdrawSuccess, which shows a toast and finishes with isExit, the same
 * path WithdrawGroupTask uses.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;

class DeleteGroupTask extends AuthenticatedTask<Void> {

    final GroupMainSettingsActivity groupSettingsActivity;

    private String groupId;

    protected DeleteGroupTask(GroupMainSettingsActivity groupSettingsActivity_, Context c, String groupId) {
        super(c);
        this.groupSettingsActivity = groupSettingsActivity_;
        this.groupId = groupId;
    }

    @Override
    protected Void finishTask() {
        groupSettingsActivity.groupService.deleteGroup(groupId);
        // The result type is Void, so null is the only value to return.
        return null;
    }

    @Override
    protected void onSuccess(Void response) {
        groupSettingsActivity.onWithdrawSuccess();
    }
}

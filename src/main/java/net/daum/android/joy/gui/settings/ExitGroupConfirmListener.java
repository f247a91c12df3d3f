/*
 * Runs when the user confirms the exit dialog. When the user is the only member, it deletes the
 * group; otherwise it leaves it, and both tasks are tied to the activity. The size test repeats
 * the one in onDeleteClicked, so the dialog text and the chosen action agree.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.gui.common.ConfirmListener;

class ExitGroupConfirmListener implements ConfirmListener {
    final GroupMainSettingsActivity groupSettingsActivity;

    ExitGroupConfirmListener(GroupMainSettingsActivity groupSettingsActivity) {
        this.groupSettingsActivity = groupSettingsActivity;
    }

    @Override
    public void onConfirm() {
        GroupMainSettingsActivity activity = groupSettingsActivity;
        // the last remaining member deletes the group, others just leave it
        if (groupSettingsActivity.group.members.size() == 1) {
            new DeleteGroupTask(groupSettingsActivity, activity, activity.group.id).withActivity(activity).execute();
        } else {
            new WithdrawGroupTask(groupSettingsActivity, activity, activity.group.id).withActivity(activity).execute();
        }
    }
}

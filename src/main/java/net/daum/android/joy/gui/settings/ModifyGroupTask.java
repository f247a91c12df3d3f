/*
 * Sends a group update in an authenticated task. On a non-null response, it stores the selected
 * theme for the group and closes the settings screen with the updated group. The theme is kept
 * only on the device, in themeStore. It is written only after the server returns a group, so a
 * failed update leaves the stored theme unchanged.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.GroupTheme;
import net.daum.android.joy.model.write.GroupForWrite;

class ModifyGroupTask extends AuthenticatedTask<Group> {

    final GroupMainSettingsActivity groupSettingsActivity;

    private String groupId;
    private GroupForWrite groupForWrite;

    protected ModifyGroupTask(GroupMainSettingsActivity groupSettingsActivity_, Context c, String groupId, GroupForWrite groupForWrite) {
        super(c);
        this.groupSettingsActivity = groupSettingsActivity_;
        this.groupId = groupId;
        this.groupForWrite = groupForWrite;
    }

    @Override
    protected Group finishTask() {
        return groupSettingsActivity.groupService.updateGroup(groupId, groupForWrite);
    }

    @Override
    protected void onSuccess(Group response) {
        if (response != null) {
            GroupTheme selectedTheme = groupSettingsActivity.themeAdapter.getSelectedTheme();

            // No selection falls back to Red, the same default loadGroup uses.
            if (selectedTheme == null) {
                selectedTheme = GroupTheme.Red;
            }

            // Keyed by the activity's group id; onSaveClicked passed the same group.id as this
            // task's groupId.
            groupSettingsActivity.themeStore.getThemeForGroup(groupSettingsActivity.group.id).put
                    (selectedTheme.name());

            // A null response skips all of this, so the screen stays open.
            groupSettingsActivity.finishWithGroup(response);

            JoyBaseApplication.trackEvent("그룹 수정", "modifyTheme", selectedTheme.name() +
                    " 테마", null);
        }
    }
}

/*
 * Receives the loaded group and stores it on the activity, then fills the name and the
 * creator-only controls. After that it enables save and name editing. Until this runs, group is
 * null, and onSaveClicked only closes the screen.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Group;

class GroupLoadedListener implements Callback<Group> {
    final GroupMainSettingsActivity groupSettingsActivity;

    GroupLoadedListener(GroupMainSettingsActivity groupSettingsActivity) {
        this.groupSettingsActivity = groupSettingsActivity;
    }

    @Override
    public void accept(Group group) {
        groupSettingsActivity.group = group;
        groupSettingsActivity.populateFields();
        groupSettingsActivity.saveButton.setEnabled(true);
        groupSettingsActivity.nameEditText.setEnabled(true);
    }
}

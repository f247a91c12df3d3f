/*
 * Success callback for a group list request that hands each returned list, unchanged, to the
 * GroupSelectActivity's showGroups for display.
 */
package net.daum.android.joy.gui;

import java.util.List;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Group;

class GroupListCallback implements Callback<List<Group>> {
    final GroupSelectActivity groupView;

    GroupListCallback(GroupSelectActivity groupSelectActivity) {
        groupView = groupSelectActivity;
    }

    @Override
    public void onSuccess(List<Group> groups) {
        groupView.showGroups(groups);
    }
}

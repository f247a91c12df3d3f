/*
 * Applies a loaded group to the exclude-members screen. It stores the group, drops the signed-in
 * user from the member list, and shows either the list or the empty view depending on the member
 * count.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.utils.AdapterUtil;

class ExcludeMembersGroupCallback implements Callback<Group> {

    final ExcludeMembersActivity activity;

    ExcludeMembersGroupCallback(ExcludeMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Group result) {

        activity.loadedGroup = result;
        // Cleared first, so a reload after a removal never leaves stale rows.
        activity.memberAdapter.clear();

        // remove MyProfileItem
        for (Member deleteMember : result.members) {
            // Removing inside the for-each works only because the loop breaks immediately, before
            // the iterator advances again.
            if (activity.session.getJoyUserId().equals(deleteMember.id)) {
                result.members.remove(deleteMember);
                break;
            }
        }

        // Decided by the loaded memberCount, not by the trimmed list. For example, memberCount 1
        // shows the empty view, while memberCount 3 shows the list without the current user.
        if (activity.loadedGroup.memberCount <= 1) {
            activity.memberListView.setVisibility(View.GONE);
            activity.memberCountView.setVisibility(View.GONE);
            activity.memberHintView.setVisibility(View.GONE);

            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.memberListView.setVisibility(View.VISIBLE);
            activity.memberCountView.setVisibility(View.VISIBLE);
            activity.memberHintView.setVisibility(View.VISIBLE);

            activity.emptyView.setVisibility(View.GONE);

            AdapterUtil.setItems(activity.memberAdapter, result.members);
        }
    }
}

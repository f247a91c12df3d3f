/*
 * Stores a newly loaded group as the owner's currentGroup and updates the screen with it, but only
 * when isCurrentGroup accepts it; otherwise the group is dropped.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Group;

class GroupSelectCallback implements Callback<Group> {
    final PostingListActivity owner;
    GroupSelectCallback(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Group newGroup) {
        if (PostingListActivity.isCurrentGroup(owner, newGroup)) {
            owner.currentGroup = newGroup;
            PostingListActivity.applyGroupChange(owner, newGroup);
        }
    }
}

/*
 * Switches the owner to the first group of a loaded list, or to no group when the list is empty;
 * both calls pass false as the second argument.
 */
package net.daum.android.joy.gui.posting;

import java.util.List;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Group;

class GroupListCallback implements Callback<List<Group>> {

    final PostingListActivity owner;
    GroupListCallback(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<Group> groups) {
        if (!groups.isEmpty()) {
            String groupId = groups.get(0).id;
            owner.changeGroup(groupId, false);
        } else {
            owner.changeGroup(null, false);
        }
    }
}

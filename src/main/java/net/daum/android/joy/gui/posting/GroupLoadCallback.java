/*
 * Receives a loaded group for a member suggestion adapter, stores its members and ends loading,
 * then matches the text typed while loading so suggestions appear without more typing.
 */
package net.daum.android.joy.gui.posting;

import java.util.List;

import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.callback.Callback;

class GroupLoadCallback implements Callback<Group> {
    final MemberSuggestAdapter owner;

    GroupLoadCallback(MemberSuggestAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void accept(Group obj) {
        // A group left while its members loaded: they are not the current group's.
        if (!obj.id.equals(owner.groupId)) {
            return;
        }
        owner.loading = false;
        owner.members = obj.members;

        // Null means no filter pass asked for suggestions during the load, so nothing is shown
        // yet.
        if (owner.pendingFilterText != null) {
            List<Member> results = owner.matchMembers(owner.pendingFilterText);
            owner.updateResults(results);
        }
    }
}

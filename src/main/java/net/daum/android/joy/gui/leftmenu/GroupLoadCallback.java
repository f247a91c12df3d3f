/*
 * Applies a loaded group to the members screen. It stores the group, refills the member adapter
 * and updates the member count and sort-order labels.
 */
package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.MemberListOrder;
import net.daum.android.joy.utils.AdapterUtil;

class GroupLoadCallback implements Callback<Group> {
    final GroupMembersActivity owner;
    GroupLoadCallback(GroupMembersActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public void accept(Group group) {
        this.owner.group = group;
        this.owner.memberAdapter.clear();
        // This is set before the members are added so that item views made by newItem receive the
        // current creator id.
        this.owner.memberAdapter.setCreatorId(owner.group.creatorId);
        AdapterUtil.addAll(this.owner.memberAdapter, this.owner.group.members);
        this.owner.memberCountText.setText(this.owner.getString(R.string.member_count, this.owner.group.members.size()));
        
        int sortOrderTextId;
        // Order A shows the visit label; every other order shows the name label.
        if (owner.sortOrder == MemberListOrder.A) {
            sortOrderTextId = R.string.order_by_visit;
        } else {
            sortOrderTextId = R.string.order_by_name;
        }
        this.owner.orderText.setText(sortOrderTextId);
    }

}

/*
 * Task that fetches a group with its members ordered by the given MemberListOrder, calling
 * groupApi.getSortedGroup directly instead of a GroupRepository method.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.MemberListOrder;

class GroupMemberListLoader extends AuthenticatedTask<Group> {

    private final String groupId;
    private final MemberListOrder order;
    final GroupRepository repository;

    @Override
    protected Group cancelTask() {
        return fetchSortedGroup();
    }

    protected GroupMemberListLoader(GroupRepository repository, Context context, String groupId, MemberListOrder order) {
        super(context);
        this.repository = repository;
        this.groupId = groupId;
        this.order = order;
    }

    protected Group fetchSortedGroup() {
        // order is forwarded as is; the returned Group is the task's result, and API errors
        // propagate.
        return repository.groupApi.getSortedGroup(groupId, order);
    }
}

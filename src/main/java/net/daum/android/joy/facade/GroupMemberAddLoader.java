/*
 * Task that removes the listed users from a group. GroupRepository.removeMembers builds it, and
 * the request goes through excludeMembers when the task runs.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;

class GroupMemberAddLoader extends AuthenticatedTask<Void> {

    final GroupRepository repository;
    private String groupId;
    /**
     * User ids to remove, held by reference, so changes the caller makes to the list before the
     * task runs are seen.
     */
    private List<String> members;

    @Override
    protected Void cancelTask() {
        // Runs the request through repository.excludeMembers and returns null.
        return runRequest();
    }

    protected GroupMemberAddLoader(GroupRepository repository, Context context, String groupId, List<String> members) {
        super(context);
        this.repository = repository;
        this.groupId = groupId;
        this.members = members;
    }

    protected Void runRequest() {
        repository.excludeMembers(groupId, members);
        return null;
    }
}

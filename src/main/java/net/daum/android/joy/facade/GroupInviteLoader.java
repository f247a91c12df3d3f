/*
 * Task that sends one SMS invitation for the given phone numbers to a group, by calling the
 * repository's package-private inviteByPhones when runRequest runs.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;

class GroupInviteLoader extends AuthenticatedTask<Void> {

    final GroupRepository repository;
    private final String groupId;
    private final List<String> phones;

    @Override
    protected Void cancelTask() {
        return runRequest();
    }

    protected GroupInviteLoader(GroupRepository repository, Context context, String groupId, List<String> phones) {
        super(context);
        this.repository = repository;
        this.groupId = groupId;
        this.phones = phones;
    }

    protected Void runRequest() {
        // Resolves to the two-argument overload, which posts the request; the three-argument
        // overload only builds this task.
        repository.inviteByPhones(groupId, phones);
        return null;
    }

}

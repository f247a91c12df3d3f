/*
 * Task that fetches one group by id through GroupRepository.getGroup when it runs.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Group;

class GroupLoader extends AuthenticatedTask<Group> {

    final GroupRepository repository;
    private String groupId;

    @Override
    protected Group cancelTask() {
        return fetchGroup();
    }

    protected GroupLoader(GroupRepository repository, Context context, String groupId) {
        super(context);
        this.repository = repository;
        this.groupId = groupId;
    }

    protected Group fetchGroup() {
        // groupId is passed as given; the API result is the task's result, and its exceptions
        // propagate.
        return repository.getGroup(groupId);
    }

}

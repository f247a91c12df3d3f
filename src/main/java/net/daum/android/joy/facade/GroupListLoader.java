/*
 * Task that returns the current list of groups from GroupRepository.getGroups, fetched when the
 * task runs rather than when it is built.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Group;

class GroupListLoader extends AuthenticatedTask<List<Group>> {
    final GroupRepository repository;

    @Override
    protected List<Group> cancelTask() {
        return fetchGroups();
    }

    protected GroupListLoader(GroupRepository repository, Context context) {
        super(context);
        this.repository = repository;
    }

    protected List<Group> fetchGroups() {
        // Whatever getGroups returns, null included, becomes the task's result.
        return repository.getGroups();
    }
}

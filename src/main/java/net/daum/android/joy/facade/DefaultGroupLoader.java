/*
 * Task that chooses a starting group: it tries the id held by the application first, and otherwise
 * takes the first group in the list.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.rest.JoyRestClientException;

class DefaultGroupLoader extends AuthenticatedTask<Group> {
    final GroupRepository repository;

    DefaultGroupLoader(GroupRepository repository, Context context) {
        super(context);
        this.repository = repository;
    }

    @Override
    protected Group cancelTask() {
        return fetchDefaultGroup();
    }

    protected Group fetchDefaultGroup() {
        // The value from getAccessToken is used as the group id to try first; if it is null or
        // empty, that step is skipped.
        String latestGroupId = application.getAccessToken();
        Group entity = null;
        if (org.apache.commons.lang.StringUtils.isNotEmpty(latestGroupId)) {
            try {
                entity = repository.getGroup(latestGroupId);
            } catch (JoyRestClientException e) {
                // falls back to the first group below
            }
        }
        // Reached when there was no stored id, or when its lookup failed or returned null; it then
        // fetches the first listed group in full. If there are no groups the result is null, and
        // errors in this step propagate.
        if (entity == null) {
            List<Group> groups = repository.getGroups();
            if (groups != null && groups.size() > 0) {
                entity = repository.getGroup(groups.get(0).id);
            }

        }
        return entity;
    }
}

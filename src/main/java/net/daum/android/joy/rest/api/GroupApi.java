/*
 * Declares the group operations. These are fetching one group, optionally with its members sorted
 * by a MemberListOrder, and listing groups. They also cover creating, updating, deleting and
 * leaving a group, removing members, and fetching a group's invitation.
 */
package net.daum.android.joy.rest.api;

import java.util.List;

import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.model.MemberListOrder;
import net.daum.android.joy.model.write.GroupForWrite;
import net.daum.android.joy.rest.ProxyableApi;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

@ProxyableApi
public interface GroupApi extends RestClientRootUrl, RestClientSupport {

    /**
     * The order value is sent as the sort query parameter.
     */
    Group getSortedGroup(String groupId, MemberListOrder order);

    Group getGroup(String groupId);

    List<Group> getGroups();

    Group createGroup(GroupForWrite groupForWrite);

    void excludeMembers(String groupId, List<String> members);

    void withdrawGroup(String groupId);

    Group updateGroup(String groupId, GroupForWrite groupForWrite);

    void deleteGroup(String groupId);

    Invitation getGroupInvitation(String groupId);
}

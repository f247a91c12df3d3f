/*
 * Group and invitation operations over two REST clients. Blocking methods call GroupApi or
 * InvitationApi directly, and factory methods wrap some of them in AuthenticatedTask subclasses
 * that call back into this repository when run. A subclass must set session, restClient, groupApi
 * and invitationApi and then call applyPostProcessor before any request. The task classes read
 * groupApi and call the package-private inviteByPhones, so those members are shared across the
 * package.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.FacebookInvitation;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.model.MemberListOrder;
import net.daum.android.joy.model.SmsInvitation;
import net.daum.android.joy.model.write.GroupForWrite;
import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.rest.api.GroupApi;
import net.daum.android.joy.rest.api.InvitationApi;

public class GroupRepository {

    JoyBaseApplication session;

    ApiRequestPostProcessor restClient;

    GroupApi groupApi;

    InvitationApi invitationApi;

    public void setRootUrl(String rootUrl) {
        // Both clients are redirected together, so group and invitation calls use the same root.
        groupApi.setRootUrl(rootUrl);
        invitationApi.setRootUrl(rootUrl);
    }

    /**
     * Throws NullPointerException if restClient is still null, so it must follow the field
     * assignments.
     */
    void applyPostProcessor() {
        restClient.postProcess(groupApi);
        restClient.postProcess(invitationApi);
    }

    public List<Group> getGroups() {
        return groupApi.getGroups();
    }

    public Group getGroup(String groupId) {
        return groupApi.getGroup(groupId);
    }

    public Group createGroup(GroupForWrite group) {
        return groupApi.createGroup(group);
    }

    public void leaveGroup(String groupId) {
        groupApi.withdrawGroup(groupId);
    }

    public void deleteGroup(String groupId) {
        groupApi.deleteGroup(groupId);
    }

    public Group updateGroup(String groupId, GroupForWrite group) {
        return groupApi.updateGroup(groupId, group);
    }

    public Invitation getGroupInvitation(String groupId) {
        return groupApi.getGroupInvitation(groupId);
    }

    public void excludeMembers(String groupId, List<String> userIds) {
        groupApi.excludeMembers(groupId, userIds);
    }

    /**
     * Builds a GroupMemberAddLoader; the removal happens through excludeMembers when that task
     * runs.
     */
    public AuthenticatedTask<Void> removeMembers(Context context, String groupId, List<String> userIds) {
        return new GroupMemberAddLoader(this, context, groupId, userIds);
    }

    public void inviteFacebookFriends(String groupId, String accessToken, List<String> friendIds) {
        // friendIds are stored as the invitation's clientIds and sent with the caller's access
        // token.
        FacebookInvitation invitation = new FacebookInvitation();
        invitation.accessToken = accessToken;
        invitation.clientIds = friendIds;
        invitationApi.sendFacebookInvitation(groupId, invitation);
    }

    /**
     * Blocking form used by GroupInviteLoader; it is final and package-private, so subclasses
     * cannot change what the task sends.
     */
    final void inviteByPhones(String groupId, List<String> phones) {
        SmsInvitation request = new SmsInvitation();
        request.phones = phones;
        invitationApi.sendSmsInvitation(groupId, request);
    }

    public AuthenticatedTask<Void> inviteByPhones(
            Context context, String groupId, List<String> phones) {
        // Shares its name with the blocking form; this overload only builds the task, which calls
        // the blocking form with groupId and phones.
        return new GroupInviteLoader(this, context, groupId, phones);
    }

    public Invitation getInvitation(String accessCode) {
        return invitationApi.getInvitation(accessCode);
    }

    public Group joinGroup(String accessCode) {
        return invitationApi.joinGroup(accessCode);
    }

    public void rejectInvitation(String accessCode) {
        invitationApi.denyInvitation(accessCode);
    }

    /**
     * The task calls groupApi.getSortedGroup directly, with order unchanged.
     */
    public AuthenticatedTask<Group> getGroupMembers(Context context, String groupId, MemberListOrder order) {
        return new GroupMemberListLoader(this, context, groupId, order);
    }

    public AuthenticatedTask<Group> loadGroup(Context context, String groupId) {
        return new GroupLoader(this, context, groupId);
    }

    public AuthenticatedTask<List<Group>> loadGroups(Context context) {
        return new GroupListLoader(this, context);
    }

    /**
     * The task tries the application's stored id first and then the first listed group; see
     * DefaultGroupLoader.
     */
    public AuthenticatedTask<Group> loadDefaultGroup(Context context) {
        return new DefaultGroupLoader(this, context);
    }

}

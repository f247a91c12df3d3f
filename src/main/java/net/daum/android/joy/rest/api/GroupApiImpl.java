/*
 * Implements GroupApi as one HTTP request per method on a shared RestTemplate, binding the group
 * id to the {id} placeholder wherever one is needed. Reads use GET, creation and membership
 * changes use POST, updates use PUT and deletion uses DELETE. createGroup, updateGroup and
 * excludeMembers send their argument as the request body wrapped in an HttpEntity. Responses are
 * converted to Group, Invitation or List_Group, while the void methods discard the exchange
 * result. A NestedRuntimeException reaches errorHandler when one is set, which makes the value
 * methods return null; otherwise it is rethrown.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.model.MemberListOrder;
import net.daum.android.joy.model.write.GroupForWrite;
import net.daum.android.joy.rest.api.java.util.List_Group;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

public final class GroupApiImpl implements GroupApi {

    /**
     * Every method uses this template, and setRestTemplate replaces it for all later calls.
     */
    private RestTemplate restTemplate = new RestTemplate();

    @Override
    public RestTemplate getRestTemplate() {
          return restTemplate;
    }

    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
          this.restTemplate = restTemplate;
    }

    /**
     * This is joined to each path with concat, so it must carry no trailing "/" and must not be
     * null.
     */
    private String baseUrl = "https://apihub.example/storyg/v1";

    @Override
    public String getRootUrl() {
          return baseUrl;
    }

    @Override
    public void setRootUrl(String baseUrl) {
          this.baseUrl = baseUrl;
    }

    /**
     * When this is null, every caught NestedRuntimeException propagates to the caller.
     */
    private org.androidannotations.api.rest.RestErrorHandler errorHandler;

    public GroupApiImpl(Context context) {
            super();
    }

    /**
     * order is expanded through its toString(). getGroup sends the same URL without the sort
     * parameter, so groupId "g1" gives <root>/groups/g1.json?sort= followed by that string.
     */
    @Override
    public Group getSortedGroup(String groupId, MemberListOrder order) {
        Map urlVariables = new HashMap();
        urlVariables.put("id", groupId);
        urlVariables.put("order", order);
        try {
            return (Group) restTemplate.exchange(baseUrl.concat("/groups/{id}.json?sort={order}"), HttpMethod.GET, null, Group.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    @Override
    public Group getGroup(String groupId) {
        Map urlVariables = new HashMap();
        urlVariables.put("id", groupId);
        try {
            return (Group) restTemplate.exchange(baseUrl.concat("/groups/{id}.json"), HttpMethod.GET, null, Group.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * This call has no template variables, so it uses the exchange overload that takes no map. The
     * body is converted to List_Group and returned as List<Group>.
     */
    @Override
    public List<Group> getGroups() {
            try {
                return (List<Group>) restTemplate.exchange(baseUrl.concat("/groups.json"), HttpMethod.GET, null, List_Group.class).getBody();
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * groupForWrite becomes the POST body and is serialized by whichever registered converter
     * accepts it. exchange is typed by Group.class, so no cast is needed on the result.
     */
    @Override
    public Group createGroup(GroupForWrite groupForWrite) {
            HttpEntity request = new HttpEntity(groupForWrite);
            try {
                return restTemplate.exchange(baseUrl.concat("/groups.json"), HttpMethod.POST, request, Group.class).getBody();
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * POSTs the members list as the body to /groups/{id}/exclude.json. No response type is passed
     * and the result is discarded.
     */
    @Override
    public void excludeMembers(String groupId, List<String> members) {
            HttpEntity request = new HttpEntity(members);
            Map urlVariables = new HashMap();
            urlVariables.put("id", groupId);
            try {
                restTemplate.exchange(baseUrl.concat("/groups/{id}/exclude.json"), HttpMethod.POST, request, null, urlVariables);
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Sends a POST with no body to /groups/{id}/withdrawal.json. Unlike deleteGroup, it targets a
     * sub-path rather than the group URL itself.
     */
    @Override
    public void withdrawGroup(String groupId) {
            Map urlVariables = new HashMap();
            urlVariables.put("id", groupId);
            try {
                restTemplate.exchange(baseUrl.concat("/groups/{id}/withdrawal.json"), HttpMethod.POST, null, (Class) null, urlVariables);
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Sends a PUT to the same URL that getGroup reads; for example, groupId "g1" gives
     * <root>/groups/g1.json. groupForWrite is the body and the response is converted to Group.
     */
    @Override
    public Group updateGroup(String groupId, GroupForWrite groupForWrite) {
        HttpEntity request = new HttpEntity(groupForWrite);
        Map urlVariables = new HashMap();
        urlVariables.put("id", groupId);
        try {
            return (Group) restTemplate.exchange(
                    baseUrl.concat("/groups/{id}.json"),
                    HttpMethod.PUT, request, Group.class, urlVariables).getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Sends DELETE on the group URL. It returns normally unless a NestedRuntimeException is thrown
     * while no handler is set.
     */
    @Override
    public void deleteGroup(String groupId) {
            Map urlVariables = new HashMap();
            urlVariables.put("id", groupId);
            try {
                restTemplate.exchange(baseUrl.concat("/groups/{id}.json"), HttpMethod.DELETE, null, (Class) null, urlVariables);
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Sends GET /groups/{id}/invite.json and converts the response to Invitation. InvitationApi,
     * by contrast, reads invitations by token.
     */
    @Override
    public Invitation getGroupInvitation(String groupId) {
        Map urlVariables = new HashMap();
        urlVariables.put("id", groupId);
        try {
            return (Invitation) restTemplate.exchange(baseUrl.concat("/groups/{id}/invite.json"), HttpMethod.GET, null, Invitation.class, urlVariables).getBody();
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

}

/*
 * Implements InvitationApi under the /invitations/groups path, binding either a token or a group
 * id into the URL. getInvitation reads with GET, joinGroup and the two send methods use POST, and
 * denyInvitation uses PUT. The send methods wrap their invitation object in an HttpEntity as the
 * body and ask for Void, so they can only return null. A NestedRuntimeException goes to
 * errorHandler when one is set, after which null is returned; otherwise it is rethrown.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.daum.android.joy.model.FacebookInvitation;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.model.SmsInvitation;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

public final class InvitationApiImpl implements InvitationApi {

    /**
     * All five request methods share this template, and a replacement set through setRestTemplate
     * applies to later calls.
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
     * Each path is appended with concat, so a trailing "/" here doubles the slash, and a null
     * value makes every call fail.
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
     * When this is left null, a caught NestedRuntimeException is rethrown.
     */
    private org.androidannotations.api.rest.RestErrorHandler errorHandler;

    public InvitationApiImpl(Context context) {
            super();
    }

    /**
     * The token fills {token}; for example, "t1" gives GET <root>/invitations/groups/t1.json,
     * converted to Invitation.
     */
    @Override
    public Invitation getInvitation(String invitationToken) {
        Map urlVariables = new HashMap();
        urlVariables.put("token", invitationToken);
        try {
            return (Invitation) restTemplate.exchange(baseUrl.concat("/invitations/groups/{token}.json"), HttpMethod.GET, null, Invitation.class, urlVariables).getBody();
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
     * groupId fills {id}, so "g1" gives POST <root>/invitations/groups/g1/facebook.json. Void has
     * no instances, so a successful call still yields null. When errorHandler is set, null
     * therefore does not distinguish success from failure.
     */
    @Override
    public Void sendFacebookInvitation(String groupId,
            FacebookInvitation facebookInvitation) {
        HttpEntity request = new HttpEntity(facebookInvitation);
        Map urlVariables = new HashMap();
        urlVariables.put("id", groupId);
        try {
            return (Void) restTemplate.exchange(baseUrl.concat("/invitations/groups/{id}/facebook.json"), 
                    HttpMethod.POST, request, Void.class, urlVariables).getBody();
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
     * Has the same shape as sendFacebookInvitation, but posts to phone-sms.json with an
     * SmsInvitation body.
     */
    @Override
    public Void sendSmsInvitation(String groupId,
            SmsInvitation smsInvitation) {
        HttpEntity request = new HttpEntity(smsInvitation);
        Map urlVariables = new HashMap();
        urlVariables.put("id", groupId);
        try {
            return (Void) restTemplate.exchange(baseUrl.concat("/invitations/groups/{id}/phone-sms.json"), 
                    HttpMethod.POST, request, Void.class, urlVariables).getBody();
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
     * Sends a POST with no body to <root>/invitations/groups/{token}/joining.json and converts the
     * response to Group.
     */
    @Override
    public Group joinGroup(String invitationToken) {
        Map urlVariables = new HashMap();
        urlVariables.put("token", invitationToken);
        try {
            return (Group) restTemplate.exchange(baseUrl.concat("/invitations/groups/{token}/joining.json"), HttpMethod.POST, null, Group.class, urlVariables).getBody();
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
     * Sends a PUT with no body and no response type to the token's deny.json. The (Class) cast
     * picks the exchange overload that takes a response class.
     */
    @Override
    public void denyInvitation(String token) {
        Map urlVariables = new HashMap();
        urlVariables.put("token", token);
        try {
            restTemplate.exchange(baseUrl.concat("/invitations/groups/{token}/deny.json"), 
                    HttpMethod.PUT, null, (Class) null, urlVariables);
        } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        
    }

}

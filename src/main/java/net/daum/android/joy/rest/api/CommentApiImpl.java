/*
 * Implements CommentApi over a swappable RestTemplate and root URL, addressing each card as
 * /groups/{groupId}/cards/{cardId}. The two reads use GET and convert the body to CommentList.
 * startTyping and stopTyping send POST and DELETE to the same typing path with no body and no
 * response type, and they discard the exchange result. A NestedRuntimeException goes to
 * errorHandler when one is set, after which the reads return null; otherwise it is rethrown.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.daum.android.joy.model.CommentList;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

public final class CommentApiImpl implements CommentApi {

    /**
     * All four request methods use this template, and replacing it through setRestTemplate affects
     * every later call.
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
     * Paths are appended with concat, so this root URL must not end in "/" and must not be null.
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
     * When this is null, every caught NestedRuntimeException is rethrown.
     */
    private org.androidannotations.api.rest.RestErrorHandler errorHandler;

    public CommentApiImpl(Context context) {
            super();
    }

    /**
     * With groupId "g1" and cardId "c2" this sends GET <root>/groups/g1/cards/c2/comments and
     * converts the body to CommentList.
     */
    @Override
    public CommentList getComments(String groupId, String cardId) {
            Map urlVariables = new HashMap();
            urlVariables.put("cardId", cardId);
            urlVariables.put("groupId", groupId);
            try {
                return (CommentList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/cards/{cardId}/comments"), HttpMethod.GET, null, net.daum.android.joy.model.CommentList.class, urlVariables).getBody();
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
     * The id of the last comment already held fills {commentId}. For example, groupId "g1", cardId
     * "c2" and lastCommentIdInList "m5" give GET <root>/groups/g1/cards/c2/comments/m5/next.
     */
    @Override
    public CommentList getNextComments(String groupId, String cardId, String lastCommentIdInList) {
            Map urlVariables = new HashMap();
            urlVariables.put("cardId", cardId);
            urlVariables.put("groupId", groupId);
            urlVariables.put("commentId", lastCommentIdInList);
            try {
                return (CommentList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/cards/{cardId}/comments/{commentId}/next"), HttpMethod.GET, null, net.daum.android.joy.model.CommentList.class, urlVariables).getBody();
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
     * Sends POST to .../comments/typing. stopTyping sends DELETE to the identical URL, so the two
     * calls differ only by HTTP method.
     */
    @Override
    public void startTyping(String groupId, String cardId) {
            Map urlVariables = new HashMap();
            urlVariables.put("cardId", cardId);
            urlVariables.put("groupId", groupId);
            try {
                // The (Class) cast picks the exchange overload that takes a response class.
                // Passing null requests no body type, and the returned entity is ignored.
                restTemplate.exchange(baseUrl.concat("/groups/{groupId}/cards/{cardId}/comments/typing"), HttpMethod.POST, null, (Class) null, urlVariables);
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    @Override
    public void stopTyping(String groupId, String cardId) {
            Map urlVariables = new HashMap();
            urlVariables.put("cardId", cardId);
            urlVariables.put("groupId", groupId);
            try {
                restTemplate.exchange(baseUrl.concat("/groups/{groupId}/cards/{cardId}/comments/typing"), HttpMethod.DELETE, null, (Class) null, urlVariables);
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

}

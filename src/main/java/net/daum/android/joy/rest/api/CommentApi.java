/*
 * Declares three kinds of call for a card within a group: reading its comments, reading the
 * comments that follow a given comment id, and starting or stopping a typing signal.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.CommentList;
import net.daum.android.joy.rest.ProxyableApi;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

@ProxyableApi
public interface CommentApi extends RestClientRootUrl, RestClientSupport {

    CommentList getComments(String groupId, String cardId);

    CommentList getNextComments(String groupId, String cardId, String lastCommentIdInList);

    void startTyping(String groupId, String cardId);

    void stopTyping(String groupId, String cardId);

}

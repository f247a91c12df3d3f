/*
 * Reads a card's comments through CommentApi, either from the start or after a given comment id,
 * and builds tasks that send start-typing and stop-typing calls. A subclass assigns restClient and
 * commentApi and then calls applyPostProcessor.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.CommentList;
import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.rest.api.CommentApi;

public class CommentRepository {

    ApiRequestPostProcessor restClient;

    CommentApi commentApi;

    void applyPostProcessor() {
        restClient.postProcess(commentApi);
    }

    /**
     * Redirects only commentApi; restClient is left as it was.
     */
    public void setRootUrl(String rootUrl) {
        commentApi.setRootUrl(rootUrl);
    }

    public CommentList getComments(String cardId, String version) {
        return commentApi.getComments(cardId, version);
    }

    public CommentList getCommentsAfter(String cardId, String lastId, String version) {
        return commentApi.getNextComments(cardId, lastId, version);
    }

    /**
     * Only builds the task; the request is sent from CommentAddLoader.runRequest, with cardId
     * first and then groupId.
     */
    public AuthenticatedTask<Void> subscribe(Context context, String cardId, String groupId) {
        return new CommentAddLoader(this, context, cardId, groupId);
    }

    /**
     * Same as subscribe, but the task calls stopTyping with the same argument order.
     */
    public AuthenticatedTask<Void> unsubscribe(Context context, String cardId, String groupId) {
        return new CommentDeleteLoader(this, context, cardId, groupId);
    }

}

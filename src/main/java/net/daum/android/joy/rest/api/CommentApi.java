package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.CommentList;
import net.daum.android.joy.rest.ProxyableApi;

import org.a.a.b.a_2;
import org.a.a.b.b;

@ProxyableApi
public interface CommentApi extends a_2, b {

    CommentList getComments(String groupId, String cardId);

    /**
     * Pages forward from the last comment the caller already holds, given by its id.
     */
    CommentList getNextComments(String groupId, String cardId, String lastCommentIdInList);

    /**
     * startTyping and stopTyping address the same path and differ only in HTTP method.
     */
    void startTyping(String groupId, String cardId);

    void stopTyping(String groupId, String cardId);

}

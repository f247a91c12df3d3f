/*
 * Fetches one posting by group and post id through postingApi.exposePosting on the background
 * thread. cancelTask is overridden to call finishTask directly, so AuthenticatedTask's 401 refresh
 * and retry wrap that request.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Posting;

class PostingFetchTask extends AuthenticatedTask<Posting> {
    final PostingService service;
    private final String groupId;
    private final String postId;

    @Override
    protected Posting cancelTask() {
        return finishTask();
    }

    protected PostingFetchTask(PostingService service, Context context, String groupId, String postId) {
        super(context);
        this.service = service;
        this.groupId = groupId;
        this.postId = postId;
    }

    protected Posting finishTask() {
        return service.postingApi.exposePosting(groupId, postId);
    }
}

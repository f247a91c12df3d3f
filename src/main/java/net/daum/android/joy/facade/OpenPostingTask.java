/*
 * Task that returns the posting it was given without a network request. After AuthenticatedTask's
 * login check, cancelTask goes straight to finishTask, which yields the stored posting. On
 * success, deliverPosting runs onResult through BaseTask and then tells the notifier that the
 * posting changed.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Posting;

/**
 * opens local posting
 * 
 */
class OpenPostingTask extends AuthenticatedTask<Posting> {

    final PostingService service;
    final Posting posting;

    OpenPostingTask(PostingService service, Context context, Posting posting) {
        super(context);
        this.service = service;
        this.posting = posting;
    }

    @Override
    protected void onSuccess(Posting result) {
        deliverPosting(result);
    }

    @Override
    protected Posting cancelTask() {
        return finishTask();
    }

    protected Posting finishTask() {
        return posting;
    }

    protected void deliverPosting(final Posting result) {
        super.onSuccess(result);
        service.notifier.notifyPostingUpdated(context, result);
    }
}

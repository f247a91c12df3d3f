/*
 * Result callback that announces the freshly fetched posting through the service's notifier, using
 * the context it was built with.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Posting;

class PostingRefreshListener implements Callback<Posting> {

    final PostingService service;
    final Context context;

    PostingRefreshListener(PostingService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void accept(Posting posting) {
        service.notifier.notifyPostingUpdated(context, posting);
    }
}

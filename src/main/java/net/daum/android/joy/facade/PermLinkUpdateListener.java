/*
 * Result callback that copies the fetched posting's permLinkUrl into the caller's own Posting
 * object, changing it in place, and then announces that object, not the fetched one, as updated.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Posting;

class PermLinkUpdateListener implements Callback<Posting> {

    final PostingService service;
    final Posting posting;
    final Context context;

    PermLinkUpdateListener(PostingService service, Posting posting, Context context) {
        this.service = service;
        this.posting = posting;
        this.context = context;
    }

    @Override
    public void accept(Posting postingWithPermLink) {
        posting.permLinkUrl = postingWithPermLink.permLinkUrl;
        service.notifier.notifyPostingUpdated(context, posting);
    }
}

package net.daum.android.joy.utils;

import android.content.Context;
import android.content.Intent;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

/**
 * Tells the open timeline and detail screens that a posting changed, through the same broadcasts
 * the write and edit services send, then offers the posting's permanent link to the app the user
 * picks to share it with.
 */
public class PostingNotifier {

    PostingNotifier() {
    }

    public void notifyPostingUpdated(Context context, Posting posting) {
        Intent list = new Intent();
        list.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshPosting");
        list.putExtra("posting", posting);
        context.sendBroadcast(list);

        Intent detail = new Intent();
        detail.setAction("net.daum.android.joy.gui.posting.PostingDetailActivity.refreshPosting");
        detail.putExtra("posting", posting);
        context.sendBroadcast(detail);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, posting.permLinkUrl);
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
    }
}

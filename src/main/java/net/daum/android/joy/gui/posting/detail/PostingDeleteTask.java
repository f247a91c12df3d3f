/*
 * Deletes a posting on the server in the background. On success it shows a toast, broadcasts a
 * list refresh, opens the posting list for the posting's group and logs an analytics event naming
 * the posting type.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ToastUtils;

class PostingDeleteTask extends AuthenticatedTask<Object> {

    final PostingDetailActivity owner;

    @Override
    protected void onSuccess(Object result) {
        onPostingDeleted((Void)result);
    }

    @Override
    protected Object runInBackground() {
        return finishTask();
    }

    /**
     * Captured at construction, so reassigning owner.posting later does not change which posting
     * is deleted or which group list opens.
     */
    private final Posting posting;

    protected PostingDeleteTask(PostingDetailActivity owner, Context context, Posting posting) {
        super(context);
        this.owner = owner;
        this.posting = posting;
    }

    /**
     * Always returns null; onSuccess casts it to Void.
     */
    protected Void finishTask() {
        owner.shareHelper.deletePosting(posting.group.id, posting.id);
        return null;
    }

    protected void onPostingDeleted(Void response) {
        ToastUtils.show(context, R.string.posting_detail_posting_delete_success);

        owner.broadcastListRefresh();

        PostingListActivity_.createIntentBuilder(owner).groupId(posting.group.id).start();


        JoyBaseApplication.trackEvent("상세보기 카드 삭제", "Delete", posting.type + " 카드 삭제", null);
    }
}

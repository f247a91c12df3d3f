/*
 * Submits a new posting in the background on behalf of BroadcastWriteFragment and drives that
 * fragment's UI around the request. onStart replaces any showing progress dialog, runInBackground
 * calls the fragment's repository through finishTask, and onSuccess casts the result to Posting
 * for onWriteSuccess, which closes the dialog, broadcasts a refresh, finishes with RESULT_OK and
 * logs write statistics. onError closes the dialog, shows the submit control again and reports the
 * failure. The progressDialog reference lives on the fragment, so every step reads and replaces
 * that shared field.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.PostingForWrite;

import org.apache.commons.lang.StringUtils;

class InstantWriteTask extends AuthenticatedTask<Object> {
    private String keyword;
    private PostingForWrite posting;
    final BroadcastWriteFragment outer;

    @Override
    protected void onSuccess(Object result) {
        onWriteSuccess((Posting) result);
    }

    @Override
    protected Object runInBackground() {
        return finishTask();
    }

    protected InstantWriteTask(BroadcastWriteFragment _outer, Context context, String keyword, final PostingForWrite posting) {
        super(context);
        this.outer = _outer;
        this.keyword = keyword;
        this.posting = posting;

        // Errors also reach an InstantWriteErrorCallback, which toasts a generic message; the same
        // context is passed as both of its context arguments.
        setErrorListener(new InstantWriteErrorCallback(this, context, application, outer, context));
    }

    @Override
    protected void onStart() {
        // A dialog that is still showing is dismissed first; otherwise its reference would be
        // overwritten below and it would stay on screen.
        if (outer.progressDialog != null && outer.progressDialog.isShowing()) {
            outer.progressDialog.dismiss();
        }

        FragmentActivity activity = outer.getActivity();
        // A new progress dialog is created only when the host is a PostingWriteActivity; in any
        // other host no dialog appears.
        if (activity instanceof PostingWriteActivity) {
            outer.progressDialog = ProgressDialog.show(activity,
                    outer.getString(R.string.loading),
                    outer.getString(R.string.write_instant_write_ing));
        }
    }

    protected Posting finishTask() {
        return outer.repository.writePosting(keyword, posting);
    }

    protected void onWriteSuccess(Posting post) {
        if (outer.progressDialog != null && outer.progressDialog.isShowing()) {
            outer.progressDialog.dismiss();
        }

        // Location postings set a stored flag through the fragment's helper before the refresh
        // broadcast.
        if (posting.type == CardType.LOCATION) {
            outer.helper.postedLocation().put(true);
        }

        outer.broadcastRefresh(post);

        outer.finishWithResult(Activity.RESULT_OK);

        String actionName = posting.type + " 글쓰기 화면";

        JoyBaseApplication.trackEvent(actionName, "Success", "글쓰기 성공", null);

		// Everything from here only logs analytics keyed by posting type: contents length and link
		// count are sent only when present, while each yes/no event always sends 1 or 0.
		boolean hasContents = StringUtils.isNotBlank(post.contents);
		if (hasContents) {
			JoyBaseApplication.trackEvent("글쓰기 통계", "size", post.type + "의 덧붙일 말 길이", (long) post.contents.length());
		}
		JoyBaseApplication.trackEvent("글쓰기 통계", "hasContents", post.type + "의 덧붙일 말 여부", (long) (hasContents ? 1 : 0));

		boolean hasLinks = (post.links != null);
		if (hasLinks) {
			JoyBaseApplication.trackEvent("글쓰기 통계", "size", post.type + "의 LINK 개수", (long) post.links.size());
		}
		JoyBaseApplication.trackEvent("글쓰기 통계", "hasLinks", post.type + "의 LINK 여부", (long) (hasLinks ? 1 : 0));

		boolean isNotice = post.isNotice.booleanValue();
		JoyBaseApplication.trackEvent("글쓰기 통계", "isNotice", post.type + "의 공지 여부", (long) (isNotice ? 1 : 0));

		boolean hasLocation = (post.location != null);
		JoyBaseApplication.trackEvent("글쓰기 통계", "embeddedLocation", post.type + "의 위치 첨부 여부", (long) (hasLocation ? 1 : 0));

		// The mention count is logged only when the list exists and is non-empty.
		if (posting.mentionedIdList != null) {
			long mentionCount = posting.mentionedIdList.size();
			if (mentionCount > 0)
				JoyBaseApplication.trackEvent("글쓰기 통계", "count", "멘션한 유저 수", mentionCount);
		}

		if (posting.type == CardType.VOTE) {
			JoyBaseApplication.trackEvent("글쓰기 통계", "count", "투표 개수", (long) posting.voteItems.size());
		}

		if (posting.type == CardType.MONEY) {
			JoyBaseApplication.trackEvent("글쓰기 통계", "value", "돈 금액", Math.round(posting.amount.doubleValue()));
			JoyBaseApplication.trackEvent("글쓰기 통계", "count", "돈 나누기", (long) posting.dutchTreat.intValue());
		}
    }

    @Override
    protected void onError(RuntimeException e) {
        if (outer.progressDialog != null && outer.progressDialog.isShowing()) {
            outer.progressDialog.dismiss();
        }

        FragmentActivity activity = outer.getActivity();
        if (activity instanceof PostingWriteActivity) {
            ((PostingWriteActivity) activity).setSubmitVisibility(View.VISIBLE);
        }

        String actionName = posting.type + " 글쓰기 화면";
        JoyBaseApplication.trackError(actionName, "Fail", e, null);
    }
}

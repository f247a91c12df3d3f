/*
 * Background task that removes answers from the posting's vote and applies the returned posting to
 * the vote view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Posting;

class VoteRefreshTask extends AuthenticatedTask {

	final PostingVoteView voteView;
	private Posting posting;

	@Override
	protected void onSuccess(Object result) {
		onPostingLoaded((Posting)result);
	}

	@Override
	protected Object cancelTask() {
		return finishTask();
	}

	VoteRefreshTask(PostingVoteView voteView, Context context, Posting posting) {
		super(context);
		this.voteView = voteView;
		this.posting = posting;
	}

	protected Posting finishTask() {
		// Uses the vote view's service, so the view must be initialised; the group and vote ids
		// come from the posting captured at construction.
		return voteView.postingApi.deleteVoteAnswers(posting.group.id, posting.vote.id);
	}

	protected void onPostingLoaded(Posting posting) {
		voteView.applyVoteResult(posting);
	}

}

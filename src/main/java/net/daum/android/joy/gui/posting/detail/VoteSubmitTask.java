/*
 * Background task that sends the chosen answer ids for a posting's vote and applies the returned
 * posting to the vote view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.rest.JoyRestClientException;

class VoteSubmitTask extends AuthenticatedTask {

	final PostingVoteView voteView;
	private Posting posting;
	private List<String> answerIds;

	@Override
	protected void onSuccess(Object result) {
		onPostingLoaded((Posting)result);
	}

	@Override
	protected Object cancelTask() {
		return finishTask();
	}

	VoteSubmitTask(PostingVoteView voteView, Context context, Posting posting, List<String> answerIds) {
		super(context);
		this.voteView = voteView;
		this.posting = posting;
		this.answerIds = answerIds;
	}

	protected Posting finishTask() {
		// Sends the answer id list built by submitVote as given.
		return voteView.postingApi.submitVoteAnswers(posting.group.id, posting.vote.id, answerIds);
	}

	protected void onPostingLoaded(Posting posting) {
		voteView.applyVoteResult(posting);
	}

	@Override
	protected void onError(RuntimeException e) {
		// A server error named AnswersNotExistsException makes the detail activity, when it is the
		// context, reload the posting; in every case the superclass then handles the error.
		if (e instanceof JoyRestClientException) {
			String exception = ((JoyRestClientException)e).getException();
			if ("AnswersNotExistsException".equals(exception)) {
				Context context = getContext();
				if (context instanceof PostingDetailActivity) {
					((PostingDetailActivity)context).reloadPosting();
				}
			}
		}
		super.onError(e);
	}
}

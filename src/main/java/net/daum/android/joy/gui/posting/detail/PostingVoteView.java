/*
 * Renders a vote posting and lets the user vote. bindContent shows the text, title and voter total
 * and, for full postings, builds one item layout per vote option. checkedVoteItems starts as the
 * options the current user already chose and changes through setVoteItemChecked. submitVote sends
 * those choices or clears them with a background task. applyVoteResult takes the returned posting,
 * redraws the options and passes the new vote to the detail activity.
 */
package net.daum.android.joy.gui.posting.detail;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;
import net.daum.android.joy.utils.ToastUtils;

public class PostingVoteView extends PostingDetailCardLayout {

	PostingService postingApi;
	JoyBaseApplication accountManager;

	TextView totalVoteCountView;
	PostingDetailContentTextView contentView;
	PostingDetailContentTextView voteTitleView;
	LinearLayout voteItemLayout;
	Button voteButton;
	/**
	 * Holds only the user's current selection; refreshVoteItems resets it from the posting, so
	 * after a result it reflects the returned posting.
	 */
	private List<VoteItem> checkedVoteItems = new ArrayList<VoteItem>();

	public PostingVoteView(Context context, Posting posting) {
		super(context, posting);
	}


	@Override
	protected void bindContent() {
		contentView.setTextContent(posting.contents);
		voteTitleView.setText(posting.vote.title);

		String voteCountTitle = getResources().getString(R.string.posting_detail_total_vote_count_title,
			Integer.toString(posting.vote.totalVoterCount));
		totalVoteCountView.setText(voteCountTitle);

		// Summary postings show only the title and total; the option layouts are not built.
		if (posting.isSummary == false) {
			refreshVoteItems();
		}
	}

	void showVoterList() {
		ArrayList<Member> voters = posting.vote.getVoters();
		// Without a voter list nothing opens; the context must be a FragmentActivity for the
		// dialog to be shown.
		if (voters != null) {
			String title = getFormattedString(R.string.posting_detail_vote_voter_count, voters.size());
			MemberListViewDialogFragment memberDialog = MemberListViewDialogFragment_.builder()
				.members(voters)
				.title(title)
				.emptyNotice(getStringRes(R.string.posting_detail_vote_no_voter_notice))
				.build();

			android.support.v4.app.FragmentActivity activity = (android.support.v4.app.FragmentActivity)context;
			memberDialog.show(activity.getSupportFragmentManager(), "VoteMemberDialog");

			JoyBaseApplication.trackEvent("상세보기 투표중 카운트 버튼", "Click", "투표한 사람 다이얼로그", (long)voters.size());
		}
	}

	void submitVote() {
		final List<String> answerIds = new ArrayList<String>();
		for (VoteItem item : checkedVoteItems) {
			answerIds.add(item.id);
		}

		// An empty selection means either nothing chosen yet, which only shows a notice, or
		// earlier choices were unchecked, which sends a request removing the answers; for example,
		// one earlier choice unchecked leaves the list empty with didVote true.
		if (answerIds.isEmpty() == true) {
			if (posting.vote.didVote(accountManager.getJoyUserId()) == false) {
				ToastUtils.showToast(context, R.string.posting_detail_vote_uncheck_notice);
			} else {
				new VoteRefreshTask(this, context, posting)
					.withActivity((Activity)context).setView(voteButton)
					.start();
			}
		} else {
			new VoteSubmitTask(this, context, posting, answerIds)
				.withActivity((Activity)context).setView(voteButton)
				.start();
		}
	}

	void applyVoteResult(Posting posting) {
		this.posting = posting;

		ToastUtils.showToast(context, R.string.posting_detail_vote_complete);

		String voteCountTitle = getFormattedString(R.string.posting_detail_total_vote_count_title,
			Integer.toString(posting.vote.totalVoterCount));
		totalVoteCountView.setText(voteCountTitle);

		// Rebuilding the options also resets checkedVoteItems from the new posting, so the event
		// below counts the user's choices in the result.
		refreshVoteItems();

		// Only when hosted in the detail activity with a loaded posting is that posting's vote
		// replaced and a refresh broadcast sent.
		if (context instanceof PostingDetailActivity) {
			if (((PostingDetailActivity)context).posting != null) {
				((PostingDetailActivity)context).posting.vote = posting.vote;
				((PostingDetailActivity)context).broadcastPostingRefresh();
			}
		}

		JoyBaseApplication.trackEvent("상세보기 투표하기 버튼", "Click", "투표하기", (long)checkedVoteItems.size());
	}

	private void refreshVoteItems() {
		Vote vote = this.posting.vote;
		voteItemLayout.removeAllViews();
		checkedVoteItems.clear();

		for (VoteItem item : vote.voteItems) {
			VoteItemLayout itemLayout = VoteItemLayoutImpl.create(context, this, vote, item);
			voteItemLayout.addView(itemLayout);

			if (item.didVote(accountManager.getJoyUserId()) == true) {
				checkedVoteItems.add(item);
			}
		}
	}

	void setVoteItemChecked(boolean checked, VoteItem voteItem) {
		if (checked) {
			checkedVoteItems.add(voteItem);
		} else {
			checkedVoteItems.remove(voteItem);
		}
	}

	boolean copyVoteTitle() {
		return copyText(voteTitleView.getText().toString());
	}

}

/*
 * One option row of a vote, showing the title with its voter count, the voters' names, a check for
 * the current user's choice and, once anyone has voted, a graph. bindItem fills these from the
 * VoteItem. toggleVote flips the local choice and reports it to the PostingVoteView through
 * setVoteItemChecked.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.view.InflatedVoteItemView;
import net.daum.android.joy.gui.view.VoteItemView;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;

public class VoteItemLayout extends RelativeLayout {

    TextView itemTextView;

    TextView memberTextView;

    JoyBaseApplication session;

    ImageView checkImageView;

    RelativeLayout graphLayout;

    private VoteItemView graphView;

    /**
     * bindItem sets this to true when the current user is among the voters and never sets it back
     * to false; toggleVote flips it.
     */
    private boolean selected = false;

    private Vote vote;
    private VoteItem voteItem;

    private PostingVoteView listener;

    public VoteItemLayout(Context context, PostingVoteView listener, Vote vote, VoteItem voteItem) {
        super(context);
        this.vote = vote;
        this.voteItem = voteItem;
        this.listener = listener;
    }

    void bindItem() {

        itemTextView.setText(getResources().getString(R.string.vote_item_count, voteItem.title, voteItem.voterCount));
        itemTextView.setSelected(true);

        if (voteItem.voters != null) {
            StringBuilder memberText = new StringBuilder();

            checkImageView.setSelected(false);
            // The check is cleared first and set again if any voter is the session's current user.
            // Names are joined with two spaces and the result is trimmed, e.g. voters A and B give
            // "A  B".
            for (Member member : voteItem.voters) {
                if (session.isCurrentUser(member.id)) {
                    selected = true;
                    checkImageView.setSelected(true);
                }
                memberText.append(member.name).append("  ");
            }
            memberTextView.setText(memberText.toString().trim());

        }


        // The old graph is removed before a new one is made, so rebinding does not stack graphs.
        // With voterCount 0 the row ends up with no graph.
        if (graphView != null) {
            graphLayout.removeView(graphView);
        }

        if (voteItem.voterCount > 0) {
            graphView = InflatedVoteItemView.create(getContext(), vote, voteItem);
            // Index 0 makes the graph the first child of graphLayout, so it is drawn beneath the
            // other children.
            graphLayout.addView(graphView, 0);
        }

    }

    void toggleVote() {
        selected = !selected;
        checkImageView.setSelected(selected);

        listener.setVoteItemChecked(selected, voteItem);
    }

}

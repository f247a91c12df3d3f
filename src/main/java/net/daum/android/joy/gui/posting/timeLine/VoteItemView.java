/*
 * Shows one vote item's title and voter count. When the item has voters, it also shows a voter
 * view built by InflatedVoteItemView at the front of the vote layout.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.view.InflatedVoteItemView;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;

public class VoteItemView extends LinearLayout {
    TextView titleText, countText;
    View voterView;
    RelativeLayout voteLayout;
    JoyBaseApplication tracker;

    private Context context;
    private Vote vote;
    private VoteItem voteItem;

    public VoteItemView(Context context, Vote vote, VoteItem voteItem) {
        super(context);
        this.context = context;
        this.vote = vote;
        this.voteItem = voteItem;
    }

    void bindVoteItem() {
        titleText.setText(voteItem.title);
        // The voter count is passed as the format argument of the timeline_vote_item_count string.
        countText.setText(context.getString(R.string.timeline_vote_item_count, voteItem.voterCount));

        // Removes the voter view added by an earlier bind, so repeated binds leave at most one in
        // the layout.
        if (this.voterView != null) {
            voteLayout.removeView(voterView);
        }

        if (voteItem.voterCount > 0) {
            this.voterView = InflatedVoteItemView.create(context, vote, voteItem);
            // Index 0 makes the voter view the first child, so under default drawing order it is
            // drawn behind the other children.
            voteLayout.addView(this.voterView, 0);
        }
    }

}

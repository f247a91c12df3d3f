/*
 * Binds a vote posting. It sets the summary title with a notice icon, shows the text only when it
 * is non-blank, and fills the item container with cards for the leading vote items.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;

public class VoteCardBase extends PostingCardView {
    LinearLayout itemContainer;
    TextView titleText;
    TextView contentsText;

    public VoteCardBase(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindContent() {
        // Clears the item cards from an earlier bind, so rebinding through updatePosting does not
        // append duplicates.
        itemContainer.removeAllViews();

        Vote vote = posting.vote;

        titleText.setText(formatter.getCardSummary(posting));
        setNotiIcon(titleText, posting.isNotice());

        if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
            contentsText.setText(posting.contents);
            contentsText.setVisibility(View.VISIBLE);
        } else {
            contentsText.setVisibility(View.GONE);
        }

        // Show at most the first three vote items
        for (int i = 0; i < Math.min(3, vote.voteItems.size()); i++) {
            VoteItem voteItem = vote.voteItems.get(i);
            // Each VoteItemCard binds itself during create, so each one is added already filled
            // in.
            VoteItemView itemView = VoteItemCard.create(getContext(), vote, voteItem);
            itemContainer.addView(itemView);
        }
    }
}

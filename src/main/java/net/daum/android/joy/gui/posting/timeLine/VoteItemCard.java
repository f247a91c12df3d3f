/*
 * Concrete row view for one vote item. create constructs the row and calls onFinishInflate, which
 * inflates timeline_card_voteitem_view once and fires this row's own notifier. onViewChanged then
 * looks up the title, count and layout views and calls bindVoteItem. init runs from the
 * constructor: it registers the row through a temporarily swapped notifier and sets tracker to the
 * application instance.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoteItemCard extends VoteItemView implements HasViews, OnViewChangedListener {
    /**
     * Makes repeated onFinishInflate calls add the layout only once, since create calls it
     * directly.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static VoteItemView create(Context context, Vote vote, VoteItem voteItem) {
        VoteItemCard voteItemCard = new VoteItemCard(context, vote, voteItem);

        // The row is built with new, and binding happens only in the inflation callback, so create
        // must trigger onFinishInflate itself.
        voteItemCard.onFinishInflate();
        return voteItemCard;
    }

    public VoteItemCard(Context context, Vote vote, VoteItem voteItem) {
        super(context, vote, voteItem);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout only once, then notify the view listeners
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_voteitem_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        tracker = JoyApplication_.getApplicationInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = (TextView) hasViews.findViewById(R.id.voteItemTitleTextView);
        countText = (TextView) hasViews.findViewById(R.id.voteItemCountTextView);
        // voterView is not looked up here. It stays null until bindVoteItem creates one.
        voteLayout = (RelativeLayout) hasViews.findViewById(R.id.voteItemLayout);
        bindVoteItem();
    }


}

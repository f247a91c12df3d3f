/*
 * Vote option row built through create(), which constructs it and calls onFinishInflate. The
 * constructor stores the vote data, registers this object with a private notifier and sets session
 * to the application instance. The first onFinishInflate inflates the row layout and fires the
 * notifier. onViewChanged then finds the four views, routes check-image taps to toggleVote and
 * runs bindItem, so the row is filled before create() returns.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;

public final class VoteItemLayoutImpl extends VoteItemLayout implements HasViews,
        OnViewChangedListener {

    /**
     * Makes inflation and the view-changed notification happen only on the first onFinishInflate.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public VoteItemLayoutImpl(Context context, PostingVoteView listener, Vote vote,
            VoteItem voteItem) {
        super(context, listener, vote, voteItem);
        injectDependencies();
    }

    public static VoteItemLayout create(Context context, PostingVoteView listener, Vote vote,
            VoteItem voteItem) {
        VoteItemLayoutImpl instance = new VoteItemLayoutImpl(context, listener, vote, voteItem);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.posting_detail_voteitem_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        // Registration goes to this instance's notifier while it is swapped in, and the previous
        // notifier is restored before the constructor returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // session must be set here, before the notifier fires, because bindItem calls
        // session.isCurrentUser for each voter.
        session = JoyApplication_.getApplicationInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemTextView = (TextView) hasViews.findViewById(R.id.voteItemTextView);
        checkImageView = (ImageView) hasViews.findViewById(R.id.voteCheckImageView);
        graphLayout = (RelativeLayout) hasViews.findViewById(R.id.voteItemGraphLayout);
        memberTextView = (TextView) hasViews.findViewById(R.id.voteMemberTextView);

        // A layout without the check image gets no tap handler from here.
        if (checkImageView != null) {
            checkImageView.setOnClickListener(new VoteCheckClickListener(this));
        }

        // bindItem writes to the views just found, so it runs after the lookup.
        bindItem();
    }

}

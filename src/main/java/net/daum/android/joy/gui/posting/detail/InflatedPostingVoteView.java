/*
 * Builds the vote card view in code, fills in its services and child views, and renders the
 * posting. The parent constructor stores the posting, then init fetches the application instance
 * and posting service under this view's notifier. create then calls onFinishInflate, which
 * inflates the vote layout once and triggers onViewChanged. That method finds the title, count,
 * item container, button and content views, attaches the click and long-click listeners, and
 * finally calls bindContent.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.model.Posting;

public final class InflatedPostingVoteView
    extends net.daum.android.joy.gui.posting.detail.PostingVoteView
    implements org.androidannotations.api.view.HasViews , org.androidannotations.api.view.OnViewChangedListener {

    private boolean initialized = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewLifecycle = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static PostingVoteView create(Context context, Posting posting) {
        InflatedPostingVoteView postingDetailVoteView = new InflatedPostingVoteView(context, posting);
        // Inflation and binding happen here rather than in the constructor; skipping this call
        // leaves every view field null and nothing shown.
        postingDetailVoteView.onFinishInflate();
        return postingDetailVoteView;
    }

    public InflatedPostingVoteView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.posting_detail_vote_view, this);
            viewLifecycle.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        org.androidannotations.api.view.OnViewChangedNotifier previousViewLifecycleOwner =
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewLifecycle);
        // Registering while this view's notifier is installed ties onViewChanged to this view's
        // own inflation.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        accountManager = JoyApplication_.getApplicationInstance();
        postingApi = PostingServiceImpl.getInstance(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewLifecycleOwner);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        voteTitleView = ((PostingDetailContentTextView) hasViews.findViewById(R.id.voteTitleTextView));
        totalVoteCountView = ((TextView) hasViews.findViewById(R.id.totalVoteCountTextView));
        voteItemLayout = ((LinearLayout) hasViews.findViewById(R.id.voteItemLayout));
        voteButton = ((Button) hasViews.findViewById(R.id.voteButton));
        contentView = ((PostingDetailContentTextView) hasViews.findViewById(R.id.contentsTextView));
        // Each listener is attached only if its view exists in the inflated layout, so a layout
        // missing one of these ids still loads.
        if (totalVoteCountView!= null) {
            totalVoteCountView.setOnClickListener(new VoteMemberClickListener(this));
        }
        if (voteButton!= null) {
            voteButton.setOnClickListener(new VoteButtonClickListener(this));
        }
        if (contentView!= null) {
            contentView.setOnLongClickListener(new VoteContentLongClickListener(this));
        }
        if (voteTitleView!= null) {
            voteTitleView.setOnLongClickListener(new VoteTitleLongClickListener(this));
        }
        // Runs last because it reads the views found above and, for full postings, uses the
        // accountManager set in init.
        bindContent();
    }

}

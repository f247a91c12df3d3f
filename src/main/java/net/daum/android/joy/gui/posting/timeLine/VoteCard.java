/*
 * Concrete vote card that inflates timeline_card_vote_view, looks up its views and binds the
 * posting with VoteCardBase logic. create constructs the card and calls onFinishInflate, which
 * inflates once and fires this card's own notifier so that onViewChanged runs. init runs earlier,
 * from the constructor: it registers the listener and sets the formatter, which bindContent needs
 * for the title. onViewChanged assigns the view fields and then binds the content and the
 * location.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoteCard extends VoteCardBase implements HasViews, OnViewChangedListener {
    /**
     * Makes repeated onFinishInflate calls add the layout only once, since create calls it
     * directly.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static VoteCardBase create(Context context, Posting posting) {
        VoteCard voteCard = new VoteCard(context, posting);
        voteCard.onFinishInflate();
        return voteCard;
    }

    public VoteCard(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout only once, then notify the view listeners
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_vote_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes through a temporarily installed notifier that is restored afterwards,
        // so only this card's notifier calls back into it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        itemContainer = (LinearLayout) hasViews.findViewById(R.id.voteItemLayout);
        contentsText = (TextView) hasViews.findViewById(R.id.contentsTextView);
        titleText = (TextView) hasViews.findViewById(R.id.titleTextView);

        bindContent();
        updateLocation();
    }
}

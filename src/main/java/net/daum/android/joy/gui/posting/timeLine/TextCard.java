/*
 * Concrete text card that inflates its own layout, looks up its views and binds the posting
 * through the inherited TextCardView code. create constructs the card and calls onFinishInflate,
 * which inflates timeline_card_text_view once and fires this card's own notifier. onViewChanged
 * then assigns the view fields and runs bindContent and updateLocation. init runs inside the
 * constructor, so the listener registration and the formatter are in place before inflation
 * triggers binding.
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

public final class TextCard extends TextCardView implements HasViews, OnViewChangedListener {
    /**
     * Makes repeated onFinishInflate calls add the layout only once, since create calls it
     * directly.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static TextCardView create(Context context, Posting posting) {
        TextCard textCard = new TextCard(context, posting);
        textCard.onFinishInflate();
        return textCard;
    }

    public TextCard(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout only once, then notify the view listeners
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_text_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The static notifier is swapped to this card's own for the registration and then
        // restored. That way the listener is attached only to this card's notifier, and any view
        // built around it keeps its previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field assignment must come before bindContent and updateLocation, because both
        // dereference these views.
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        contentLayout = (LinearLayout) hasViews.findViewById(R.id.textCardLayout);
        titleText = (TextView) hasViews.findViewById(R.id.titleTextView);
        whatText = (TextView) hasViews.findViewById(R.id.contentsTextView);
        bindContent();
        updateLocation();
    }
}

/*
 * Builds the timeline card for a money posting. create constructs the view, whose init registers
 * it on its own notifier and fetches the summary formatter, then calls onFinishInflate, which
 * inflates the money layout once and fires onViewChanged. That callback stores the five text views
 * into MoneyView's fields and then runs bindContent and updateLocation to fill them.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;

public final class MoneyCardView extends MoneyView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public MoneyCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    public static MoneyView create(Context context, Posting posting) {
        MoneyCardView view = new MoneyCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating the layout again and re-binding.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_money_view, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view with its own notifier, then restores the previous one.
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // formatter must be set before inflation, since bindContent calls getCardSummary on it.
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        accountText = (TextView) hasViews.findViewById(R.id.firstRowTextView);
        contentsText = (TextView) hasViews.findViewById(R.id.secondRowTextView);
        titleText = (TextView) hasViews.findViewById(R.id.titleTextView);
        paidMembersText = (TextView) hasViews.findViewById(R.id.depositInfoTextView);
        // Called last so every field read by bindContent is already assigned.
        bindContent();
        updateLocation();
    }

}

/*
 * Fourth guide page, whose only wiring is its next button. The constructor registers this view for
 * view-change callbacks. create calls onFinishInflate, which inflates the layout and triggers
 * onViewChanged to find and wire the button.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.widget.Button;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForthGuidePage extends PlainGuidePage implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ForthGuidePage(Context context) {
        super(context);
        init_();
    }

    /**
     * The page returned here is already inflated and has its next button bound.
     */
    public static PlainGuidePage create(Context context) {
        ForthGuidePage view = new ForthGuidePage(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ keeps a repeated onFinishInflate from inflating again and adding
        // duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.welcome_guide_forth_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nextButton = (Button) hasViews.findViewById(R.id.nextButton);
        if (nextButton != null) {
            // If the layout has no nextButton, the page simply gets no click handler.
            nextButton.setOnClickListener(new ForthPageNextClickListener(this));
        }
    }
}

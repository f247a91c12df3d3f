/*
 * Second guide page, which inflates its layout and wires its next button to move the pager
 * forward. The constructor registers this view on its own notifier. create then runs
 * onFinishInflate, which inflates once and triggers onViewChanged.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.widget.Button;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SecondGuidePage extends ContentGuidePage implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SecondGuidePage(Context context) {
        super(context);
        init_();
    }

    /**
     * Returned typed as ContentGuidePage, but already inflated and with its next button wired.
     */
    public static ContentGuidePage create(Context context) {
        SecondGuidePage view = new SecondGuidePage(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Inflating again would add a second copy of the layout's children to this view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.welcome_guide_second_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // After registering, the static notifier is set back to its previous value, so later
        // registrations elsewhere are not sent to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nextButton = (Button) hasViews.findViewById(R.id.nextButton);
        if (nextButton != null) {
            // A click goes to onNextClicked, which advances the pager only after attachToPager has
            // run.
            nextButton.setOnClickListener(new SecondPageNextClickListener(this));
        }
    }
}

/*
 * First guide page, which greets the user by name. The constructor registers this view on its own
 * notifier. create calls onFinishInflate, which inflates the layout once and fires onViewChanged.
 * That method finds the next button and the name text view, wires the button and shows the stored
 * user name.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FirstGuidePage extends GreetingGuidePage implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FirstGuidePage(Context context, String userName) {
        super(context, userName);
        init_();
    }

    /**
     * Use this factory rather than the constructor, because only the factory triggers inflation
     * and view binding.
     */
    public static GreetingGuidePage create(Context context, String userName) {
        FirstGuidePage view = new FirstGuidePage(context, userName);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.welcome_guide_first_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The registration goes to this instance's notifier, which is swapped in before the call
        // and restored after it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nextButton = (Button) hasViews.findViewById(R.id.nextButton);
        greetingView = (TextView) hasViews.findViewById(R.id.userNameTextView);
        if (nextButton != null) {
            nextButton.setOnClickListener(new FirstPageNextClickListener(this));
        }
        // Copies the stored user name into greetingView, so userNameTextView must exist in the
        // layout or the call fails.
        updateGreeting();
    }
}

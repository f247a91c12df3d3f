/*
 * Builds the third welcome guide page by inflating its layout into itself and giving the next
 * button a TargetClickListener. The constructor registers the page as a listener on its own
 * notifier. onFinishInflate inflates the layout and then fires that notifier, which calls
 * onViewChanged to look up the button. create constructs the page and calls onFinishInflate
 * itself, so a page made that way is ready to use.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.widget.Button;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;

public final class WelcomeGuideThirdPage extends WelcomeGuidePage
        implements HasViews, OnViewChangedListener {
    
    private boolean inflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WelcomeGuideThirdPage(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate right after construction, because a page built in code rather than
     * from XML would otherwise never inflate its layout.
     */
    public static WelcomeGuidePage create(Context context) {
        WelcomeGuideThirdPage instance = new WelcomeGuideThirdPage(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes a repeated call skip inflation, so the layout's children are not added
        // twice; super.onFinishInflate still runs on every call.
        if (!inflated_) {
            inflated_ = true;
            inflate(getContext(), R.layout.welcome_guide_third_page, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this page's notifier so the static register call attaches the listener to it,
        // then restores the previous notifier so other code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nextButton = (Button) hasViews.findViewById(R.id.nextButton);

        if (nextButton != null) {
            nextButton.setOnClickListener(new TargetClickListener(this));
        }
    }

}

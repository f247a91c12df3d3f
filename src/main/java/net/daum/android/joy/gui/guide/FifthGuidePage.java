/*
 * Invitation-list guide page that inflates its layout, finds its child views and wires its next
 * button. The constructor runs init_, which registers this view for view-change callbacks and
 * fills the type adapter. create then calls onFinishInflate, which inflates once and fires
 * onViewChanged. onViewChanged looks up the button, list and empty view, and bindList attaches the
 * adapter.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.ListView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FifthGuidePage extends InvitationTypeListPage implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FifthGuidePage(Context context, Fragment fragment) {
        super(context, fragment);
        init_();
    }

    /**
     * Build pages through this factory: the constructor alone leaves the layout uninflated and the
     * view fields null.
     */
    public static InvitationTypeListPage create(Context context, Fragment fragment) {
        FifthGuidePage view = new FifthGuidePage(context, fragment);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ stops a second call, including one from the framework, from inflating
        // the layout again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.welcome_guide_fifth_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then puts the
        // previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before inflation, so the adapter already exists when bindList needs it.
        loadInvitationTypes();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nextButton = (Button) hasViews.findViewById(R.id.nextButton);
        emptyView = hasViews.findViewById(R.id.welcomeGuideForChinaImageView);
        invitationList = (ListView) hasViews.findViewById(R.id.inviteTypeListView);
        if (nextButton != null) {
            nextButton.setOnClickListener(new FifthPageNextClickListener(this));
        }
        // bindList uses invitationList and, in the China region, emptyView, so both ids must be
        // present in the layout.
        bindList();
    }
}

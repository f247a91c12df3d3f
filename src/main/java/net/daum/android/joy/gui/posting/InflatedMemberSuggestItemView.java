/*
 * Builds a member suggestion row in code using AndroidAnnotations view binding. The constructor
 * registers the view as a listener on its own notifier. create then calls onFinishInflate, which
 * inflates the row layout and notifies that notifier, and onViewChanged fills the name and image
 * fields that the parent's bind uses. bind must not run before this has happened, or those fields
 * are still null.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatedMemberSuggestItemView extends MemberSuggestItemView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Makes inflation happen once even if onFinishInflate is called again.
     */
    private boolean inflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public InflatedMemberSuggestItemView(Context context) {
        super(context);
        init_();
    }

    public static MemberSuggestItemView create(Context context) {
        InflatedMemberSuggestItemView instance = new InflatedMemberSuggestItemView(context);
        // A view built with new is never inflated by the framework, so onFinishInflate is called
        // here to create its children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated_) {
            inflated_ = true;
            inflate(getContext(), R.layout.suggest_member_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous notifier so other views being built keep theirs.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        userName = (TextView) finder.findViewById(R.id.userNameTextView);
        profileImage = (ImageView) finder.findViewById(R.id.profileImageView);
    }
}

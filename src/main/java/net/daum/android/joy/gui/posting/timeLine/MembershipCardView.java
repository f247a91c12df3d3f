/*
 * Builds the timeline card for a membership posting. create constructs the view, whose init
 * registers it on a private notifier and fetches the summary formatter, then calls
 * onFinishInflate. That call inflates the membership layout into this view once and fires the
 * notifier, so onViewChanged looks up the child views into fields inherited from
 * MembershipPostingView, wires the actor image click, and runs the inherited bindContent and
 * updateLocation.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;

public final class MembershipCardView extends MembershipPostingView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public MembershipCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    /**
     * The view is constructed directly, so onFinishInflate must be called by hand here; without it
     * the layout is never inflated and the fields stay null.
     */
    public static MembershipPostingView create(Context context, Posting posting) {
        MembershipCardView view = new MembershipCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen once; a repeat call only reaches the
        // superclass.
        if (!alreadyInflated) {
            alreadyInflated = true;
            // Inflating with this view as root makes the layout's views children of this card, so
            // findViewById on this view reaches them.
            inflate(getContext(), R.layout.timeline_card_membership_view, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view with its own notifier, then restores the previous one.
    private void init() {
        // replaceNotifier returns the notifier it displaces, so the registration in between lands
        // on this view's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before create() triggers onFinishInflate, so bindContent and updateLocation can use it.
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may yield null if the id is absent from the layout; only the actor image is
        // checked below.
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        secondMemberImageView = (ImageView) hasViews.findViewById(R.id.firstRowIconImageView);
        secondMemberDateTextView = (TextView) hasViews.findViewById(R.id.firstRowTimeTextView);
        thirdMemberTypeTextView = (TextView) hasViews.findViewById(R.id.secondRowTypeTextView);
        actorNameTextView = (TextView) hasViews.findViewById(R.id.actorNameTextView);
        secondMemberTypeTextView = (TextView) hasViews.findViewById(R.id.firstRowTypeTextView);
        secondMemberNameTextView = (TextView) hasViews.findViewById(R.id.firstRowNameTextView);
        totalMemberTextView = (TextView) hasViews.findViewById(R.id.totalCountTextView);
        thirdMemberNameTextView = (TextView) hasViews.findViewById(R.id.secondRowNameTextView);
        actorImageView = (ImageView) hasViews.findViewById(R.id.actorProfileView);
        membershipTypeTextView = (TextView) hasViews.findViewById(R.id.actorTypeTextView);
        thirdMemberImageView = (ImageView) hasViews.findViewById(R.id.secondRowIconImageView);
        thirdMemberDateTextView = (TextView) hasViews.findViewById(R.id.secondRowTimeTextView);
        if (actorImageView != null) {
            actorImageView.setOnClickListener(new ActorProfileClickListener(this));
        }
        // Binding runs after every field above is assigned, since bindContent and updateLocation
        // read them.
        bindContent();
        updateLocation();
    }
}

/*
 * One member slot in the timeline header, built in code and inflating its own layout. The
 * constructor registers the view with a dedicated notifier. The first onFinishInflate inflates the
 * slot layout and fires that notifier, so onViewChanged looks up the mask, avatar, more and invite
 * views and attaches the three click listeners. create() calls onFinishInflate itself because a
 * view made with new is not inflated from XML, so that callback would never run otherwise.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.DelayedClickGuard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileItemView extends TimelineHeaderView implements HasViews, OnViewChangedListener {
    private boolean inflated;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public ProfileItemView(Context context) {
        super(context);
        inflated = false;
        openMembers();
    }

    public static TimelineHeaderView create(Context context) {
        ProfileItemView i = new ProfileItemView(context);
        i.onFinishInflate();
        return i;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated a second time if onFinishInflate runs
        // again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.timeline_header_profile_item_view, this);
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void openMembers() {
        // viewHelper is the current notifier only during registration, so this view's listener
        // lands on its own notifier; the previous notifier is put back afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageLoader = DelayedClickGuard.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onViewChanged(HasViews hasviews) {
        overlayView = (ImageView) hasviews.findViewById(R.id.headerProfileMaskImageView);
        avatarView = (ImageView) hasviews.findViewById(R.id.headerProfileImageView);
        moreButton = hasviews.findViewById(R.id.moreButton);
        addFriendButton = hasviews.findViewById(R.id.inviteButton);

        // A view absent from the layout is skipped, and no listener is set for it.
        if (moreButton != null) {
            moreButton.setOnClickListener(new MoreButtonListener(this));
        }
        if (addFriendButton != null) {
            addFriendButton.setOnClickListener(new InviteButtonListener(this));
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(new ProfileClickListener(this));
        }
    }
}

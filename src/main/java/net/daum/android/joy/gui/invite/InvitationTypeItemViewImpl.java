/*
 * Concrete row view that inflates its own layout and wires its child views through the
 * AndroidAnnotations notifier. The constructor registers this view as a listener on a private
 * notifier. onFinishInflate inflates the layout once and fires that notifier, which calls
 * onViewChanged to look up the name and icon views. create runs both steps, so a view built any
 * other way keeps null fields until onFinishInflate runs.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InvitationTypeItemViewImpl extends InvitationTypeItemView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	/**
	 * Prevents the layout from being inflated twice when onFinishInflate is called both by create
	 * and by the framework.
	 */
	private boolean inflated = false;

	private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

	public static InvitationTypeItemView create(Context context) {
		InvitationTypeItemViewImpl instance = new InvitationTypeItemViewImpl(context);
		instance.onFinishInflate();
		return instance;
	}

	public InvitationTypeItemViewImpl(Context context) {
		super(context);
		injectDependencies();
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			// Inflating with this view as the root adds the layout's children under this
			// FrameLayout, which is why findViewById in onViewChanged can find them.
			inflate(getContext(), R.layout.guide_help_accept_invitation_type_item, this);
			viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
		}
		super.onFinishInflate();
	}

	private void injectDependencies() {
		// The static registration call targets whichever notifier is current. So the private
		// notifier is swapped in only for the registration, and the previous one is restored
		// straight after.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		// Both ids must exist in the inflated layout, because findViewById returns null for a
		// missing id and bind would then fail.
		nameTextView = (TextView) hasViews.findViewById(R.id.appNameTextView);
		iconImageView = (ImageView) hasViews.findViewById(R.id.appIconImageView);
	}

}

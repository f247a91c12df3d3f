package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InvitationTypeItemViewImpl extends InvitationTypeItemView implements org.a.a.d.a_2, org.a.a.d.b {

	private boolean inflated = false;

	private final org.a.a.d.c viewNotifier = new org.a.a.d.c();

	/**
	 * Building in code skips XML inflation, so onFinishInflate is called by hand to inflate the
	 * row layout.
	 */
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
		// The flag keeps a second call, such as the framework's own after XML inflation, from
		// inflating the layout twice.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.guide_help_accept_invitation_type_item, this);
			viewNotifier.a((org.a.a.d.a_2) this);
		}
		// The superclass call runs on every call, even when the layout is already inflated.
		super.onFinishInflate();
	}

	private void injectDependencies() {
		org.a.a.d.c previousNotifier = org.a.a.d.c.a(viewNotifier);
		org.a.a.d.c.a((org.a.a.d.b) this);
		org.a.a.d.c.a(previousNotifier);
	}

	@Override
	public void a(org.a.a.d.a_2 hasViews) {
		// These lookups succeed only after the item layout has been inflated into this view.
		nameTextView = (TextView) hasViews.findViewById(R.id.appNameTextView);
		iconImageView = (ImageView) hasViews.findViewById(R.id.appIconImageView);
	}

}

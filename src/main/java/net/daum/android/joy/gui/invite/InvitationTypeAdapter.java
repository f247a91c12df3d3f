/*
 * List adapter whose rows are InvitationTypeItemView instances. createView routes to
 * createItemView, so a subclass can override createItemView alone to supply a different row view.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class InvitationTypeAdapter extends BinderArrayAdapter {

	public InvitationTypeAdapter(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context, int viewType) {
		return createItemView(context, viewType);
	}

	protected InvitationTypeItemView createItemView(Context context, int viewType) {
		// The view type is not used, and each row gets a new InvitationTypeItemViewImpl whose
		// layout is already inflated.
		InvitationTypeItemView v = InvitationTypeItemViewImpl.create(context);
		return v;
	}

}

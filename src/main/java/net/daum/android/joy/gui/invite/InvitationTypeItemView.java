/*
 * Row view for one invitation type, whose bind method copies the item's app name and icon into the
 * row.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.InvitationType;

public class InvitationTypeItemView extends FrameLayout implements Binder<InvitationType> {

	public InvitationTypeItemView(Context context) {
		super(context);
	}

	/**
	 * Both view fields start null and are filled by a subclass after its layout is inflated, so
	 * bind must not run before that.
	 */
	ImageView iconImageView;
	TextView nameTextView;

	@Override
	public void bind(InvitationType item) {
		nameTextView.setText(item.getAppName());
		iconImageView.setImageResource(item.getIconImage());
	}

}

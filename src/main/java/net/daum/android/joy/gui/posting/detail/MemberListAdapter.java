/*
 * Supplies member rows for a list, creating each row through create so its layout is inflated.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class MemberListAdapter extends BinderArrayAdapter {

	/**
	 * Copied into each row when it is created, so changing it later only affects rows created
	 * afterwards.
	 */
	public boolean showReadStatus;


	public MemberListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context, int position) {
		return newMemberItemView(context, position);
	}

	protected MemberListItemView newMemberItemView(Context context, int position) {
		MemberListItemView view = InflatedMemberListItemView.create(getContext());
		view.showReadStatus = showReadStatus;
		return view;
	}

}

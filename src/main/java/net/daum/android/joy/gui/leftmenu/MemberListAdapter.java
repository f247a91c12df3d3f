/*
 * Supplies member item views for the grid, creating each through newItem and giving it the group
 * creator id that is current at creation time.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class MemberListAdapter extends BinderArrayAdapter {

	private String creatorId;
	
    @Override
    protected View createView(Context context, int position) {
        return this.newItem(context, position);
    }

    public MemberListAdapter(Context context) {
        super(context);
    }
    
    public void setCreatorId(String creatorId) {
    	this.creatorId = creatorId;
    }

    protected GroupMemberItemView newItem(Context context, int position) {
        // Uses the adapter's own context, not the one passed in, and ignores position; a later
        // setCreatorId only affects views created afterwards.
        GroupMemberItemView view = InflatingGroupMemberItemView.create(this.getContext());
        view.setCreatorId(creatorId);
        return view;
    }
}

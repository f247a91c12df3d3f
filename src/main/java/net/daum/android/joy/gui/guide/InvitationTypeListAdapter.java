/*
 * Array adapter for invitation types whose rows are wide invitation type views.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;

import net.daum.android.joy.gui.common.BinderArrayAdapter;
import net.daum.android.joy.model.InvitationType;

class InvitationTypeListAdapter extends BinderArrayAdapter<InvitationType, InvitationTypeView> {
    final InvitationTypeListPage page;

    InvitationTypeListAdapter(InvitationTypeListPage page, Context context) {
        super(context);
        this.page = page;
    }

    @Override
    protected InvitationTypeView createView(Context context, int position) {
        // Each call returns a row that is already inflated and ready to bind. The position does
        // not affect which layout is used.
        return WideInvitationTypeView.create(context);
    }
}

/*
 * Guide page that lists invitation types. loadInvitationTypes builds and fills the adapter.
 * bindList runs once invitationList and emptyView are set: it attaches the adapter, sends item
 * clicks to the page's fragment and, in the China region, replaces the list with the empty view.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import net.daum.android.common.util.RegionUtils;
import net.daum.android.joy.gui.common.BinderArrayAdapter;
import net.daum.android.joy.model.InvitationType;
import net.daum.android.joy.utils.AdapterUtil;

public class InvitationTypeListPage extends AbstractGuidePage {
    ListView invitationList;
    View emptyView;
    BinderArrayAdapter<InvitationType, InvitationTypeView> typeAdapter;
    final Fragment fragment;

    public InvitationTypeListPage(Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    void loadInvitationTypes() {
        // Each call creates a new adapter, so this must run before bindList hands the adapter to
        // the list.
        typeAdapter = new InvitationTypeListAdapter(this, getContext());
        AdapterUtil.fillAdapter(typeAdapter, InvitationType.typesForAccept(getContext()));
    }

    void bindList() {
        invitationList.setAdapter(typeAdapter);
        invitationList.setOnItemClickListener(new InvitationTypeItemClickListener(this));
        // In the China region the list is hidden and emptyView is shown. Elsewhere, emptyView
        // keeps whatever visibility the layout gives it.
        if(RegionUtils.isChina(getContext())) {
            invitationList.setVisibility(View.GONE);
            emptyView.setVisibility(VISIBLE);
        }
    }
}

/*
 * Full-screen dialog that shows, in a grid, the invitation types the user can accept with. A click
 * on the close button or the background dismisses it. A click on a grid item launches that type
 * from this fragment and records a tracking event. The adapter is filled before the view exists
 * and is attached once the views are found.
 */
package net.daum.android.joy.gui.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import net.daum.android.common.util.RegionUtils;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.invite.InvitationTypeAdapter;
import net.daum.android.joy.model.InvitationType;
import net.daum.android.joy.utils.AdapterUtil;

public class HelpAcceptInvitationDialog extends AppDialogFragment {
    GridView inviteTypeGridView;
    InvitationTypeAdapter invitationAdapter;
    ViewGroup goInvitationAppLayout;

    void onCloseClicked() {
        dismiss();
    }

    void onBackgroundClicked() {
        dismiss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it applies before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog can be used here because the dialog has been created by the time
        // onActivityCreated runs.
        getDialog().getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
    }

    void bindInvitationTypes() {
        AdapterUtil.fillAdapter(this.invitationAdapter, InvitationType.typesForAccept(getActivity()));
    }

    void refreshInvitationList() {
        // In the China region the invitation-app layout is hidden, but the grid is still shown.
        if(RegionUtils.isChina(getActivity())) {
            goInvitationAppLayout.setVisibility(View.GONE);
        }
        inviteTypeGridView.setAdapter(invitationAdapter);
    }

    void onInvitationTypeClicked(InvitationType type) {
        type.launch(this);
        // The event label is the type's string form.
        JoyBaseApplication.trackEvent("초대 안내 다이얼로그", "ItemClick", type + "", null);
    }

}

/*
 * Concrete dialog that wires its views and listeners through a view-change notifier. onCreate
 * registers this fragment with the notifier, creates the adapter and fills it. onCreateView
 * inflates the layout and keeps the root view. onViewCreated then fires onViewChanged, which finds
 * the grid and the app layout through that root, attaches the click listeners and calls
 * refreshInvitationList.
 */
package net.daum.android.joy.gui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.invite.DefaultInvitationTypeAdapter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpAcceptInvitationDialog_
    extends HelpAcceptInvitationDialog
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ and the base onCreate run, and the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has run, or if no view was made, lookups return null instead of
        // throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class supplies no view, this layout is inflated without attaching it to the
        // container, because the fragment manager attaches the returned view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.guide_help_accept_invitation_dialog, container, false);
        }
        return rootView;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This runs during onCreate and uses getActivity, so the fragment must already be
        // attached.
        invitationAdapter = DefaultInvitationTypeAdapter.create(getActivity());
        bindInvitationTypes();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists, because findViewById reads rootView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HelpAcceptInvitationDialogBuilder builder() {
        return new HelpAcceptInvitationDialogBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either of these may be null if the id is missing from the layout; refreshInvitationList
        // uses both fields as they stand.
        inviteTypeGridView = ((GridView) hasViews.findViewById(R.id.inviteTypeListView));
        goInvitationAppLayout = ((ViewGroup) hasViews.findViewById(R.id.goInvitationAppLayout));
        {
            View view = hasViews.findViewById(R.id.closeDialogButton);
            if (view!= null) {
                view.setOnClickListener(new HelpCloseClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.dialogBgLayout);
            if (view!= null) {
                view.setOnClickListener(new HelpBackgroundClickListener(this));
            }
        }
        if (inviteTypeGridView!= null) {
            inviteTypeGridView.setOnItemClickListener(new HelpInvitationItemClickListener(this));
        }
        // Runs last, so the grid and layout fields it uses have been assigned.
        refreshInvitationList();
    }

}

/*
 * Wires InvitationTypeListDialog. onCreate reads the "group" argument, fills the application,
 * theme preferences, repositories and adapter, and then populates the adapter. onCreateView keeps
 * the returned root so findViewById can search it. onViewCreated then fires the notifier, and
 * onViewChanged binds the progress view and grid, attaches listeners to the background, the close
 * button and grid items, and sets the grid's adapter. builder returns a builder for the dialog.
 */
package net.daum.android.joy.gui.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.model.Group;

public final class InvitationTypeListDialog_
        extends InvitationTypeListDialog
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration inside prepare attaches to this dialog's notifier because it is
        // current at that moment; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has stored a root, or if it stored null, every lookup returns null
        // and onViewChanged skips each listener.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept so the findViewById override above can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void prepare(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readGroupArgument();
        application = JoyApplication_.initPushLibrary();
        groupThemePreferences = GroupThemeProvider.create(getActivity());
        groupRepository = AppGroupRepository.getInstance(getActivity());
        userRepository = AppUserRepository.getInstance(getActivity());
        adapter = DefaultInvitationTypeAdapter.create(getActivity());
        // Must come after the adapter is assigned on the line above, since populateAdapter writes
        // items into it.
        populateAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the root from onCreateView is already stored and its
        // lookups succeed.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static InvitationTypeListDialogBuilder builder() {
        return new InvitationTypeListDialogBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressView = hasViews.findViewById(R.id.progressBar);
        gridView = (GridView) hasViews.findViewById(R.id.inviteTypeListView);
        View backgroundLayout_ = hasViews.findViewById(R.id.backgroundLayout);
        if (backgroundLayout_ != null) {
            backgroundLayout_.setOnClickListener(new SelectTypeClickListener(this));
        }
        View closeDialogButton_ = hasViews.findViewById(R.id.closeDialogButton);
        if (closeDialogButton_ != null) {
            closeDialogButton_.setOnClickListener(new ConfirmClickListener(this));
        }
        if (gridView != null) {
            gridView.setOnItemClickListener(new InvitationTypeItemClickListener(this));
        }

        // setupGridView calls setAdapter on gridView directly, so the layout must contain
        // inviteTypeListView.
        setupGridView();
    }

    private void readGroupArgument() {
        Bundle args_ = getArguments();
        // Missing arguments or a missing "group" key leave group null, and loadInvitation then
        // does nothing.
        if (args_ != null) {
            if (args_.containsKey("group")) {
                group = (Group) args_.getSerializable("group");
            }
        }
    }
}

/*
 * Wires ShowInvitationLinkDialog's fields before its setup code runs. onCreate registers the
 * dialog on its own notifier and copies the fragment arguments into fields. onCreateView keeps the
 * root view so findViewById can search it, and onViewCreated fires the notifier, which runs
 * onViewChanged. The order matters: arguments are read before super.onCreate, and views are looked
 * up only after the root view exists.
 */
package net.daum.android.joy.gui.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.model.Group;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass: it reads the fragment arguments into the inherited fields and binds the
 * dialog's views before handing over to setupViews and setupLinkViews.
 */
public final class ShowInvitationLinkDialog_
    extends ShowInvitationLinkDialog
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to replaceNotifier only after super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // This runs before super.onCreate, so the superclass already sees the argument fields and
        // groupThemePreferences.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has run there is no root view, so every lookup returns null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
        groupThemePreferences = GroupThemeProvider.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after super.onViewCreated, when rootView is set, so each findViewById
        // in onViewChanged searches the inflated dialog.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    public static ShowInvitationLinkDialogBuilder builder() {
        return new ShowInvitationLinkDialogBuilder();
    }

    /**
     * Every view field is assigned before setupViews and setupLinkViews run, so both may use
     * any of them. An id missing from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        buttonLayout = ((LinearLayout) hasViews.findViewById(R.id.buttonLayout));
        confirmButton = ((Button) hasViews.findViewById(R.id.confirmButton));
        bodyFrameLayout = ((ViewGroup) hasViews.findViewById(R.id.bodyFrameLayout));
        verticalSeparator = hasViews.findViewById(R.id.verticalSeparateLine);
        cancelButton = ((Button) hasViews.findViewById(R.id.cancelButton));
        titleTextView = ((TextView) hasViews.findViewById(R.id.linkHelpTextView));
        descriptionTextView = ((TextView) hasViews.findViewById(R.id.detailTextView));
        linkTextView = ((TextView) hasViews.findViewById(R.id.linkTextView));
        setupViews();
        setupLinkViews();
    }

    private void readArguments() {
        Bundle args_ = getArguments();
        // Without arguments every field keeps its superclass value; with arguments, only the keys
        // present overwrite a field.
        if (args_!= null) {
            if (args_.containsKey("confirmTextColor")) {
                // Colors and text ids are read through getSerializable and cast to Integer, so the
                // builder must store them as Integers or the cast fails.
                confirmTextColor = ((Integer) args_.getSerializable("confirmTextColor"));
            }
            if (args_.containsKey("groupTheme")) {
                groupTheme = args_.getBoolean("groupTheme");
            }
            if (args_.containsKey("cancelText")) {
                cancelText = args_.getString("cancelText");
            }
            if (args_.containsKey("cancelTextId")) {
                cancelTextId = ((Integer) args_.getSerializable("cancelTextId"));
            }
            if (args_.containsKey("confirmText")) {
                confirmText = args_.getString("confirmText");
            }
            if (args_.containsKey("buttonType")) {
                buttonType = ((JoyCommonDialogFragment.ButtonType) args_.getSerializable("buttonType"));
            }
            if (args_.containsKey("confirmTextId")) {
                confirmTextId = ((Integer) args_.getSerializable("confirmTextId"));
            }
            if (args_.containsKey("cancelTextColor")) {
                cancelTextColor = ((Integer) args_.getSerializable("cancelTextColor"));
            }
            if (args_.containsKey("invitationLink")) {
                invitationLink = args_.getString("invitationLink");
            }
            if (args_.containsKey("group")) {
                group = ((Group) args_.getSerializable("group"));
            }
            if (args_.containsKey("invitationMessage")) {
                // The key and field names differ here: "invitationMessage" fills invitationUrl
                // and, below, "invitationHelp" fills descriptionResId.
                invitationUrl = args_.getString("invitationMessage");
            }
            if (args_.containsKey("invitationHelp")) {
                descriptionResId = ((Integer) args_.getSerializable("invitationHelp"));
            }
        }
    }

}

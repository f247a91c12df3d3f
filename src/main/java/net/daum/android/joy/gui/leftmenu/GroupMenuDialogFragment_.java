/*
 * Binds the group menu dialog. init_ reads the group argument and fetches the application and
 * theme provider before the base onCreate. onCreateView inflates the layout when the base gives no
 * view, and onViewCreated fires onViewChanged. That binds the title views and shortcut menu,
 * attaches listeners to the setting, shortcut, member, background and invite views, and calls
 * bindGroupInfo. findViewById searches only this fragment's root view, and intent() returns a
 * builder for new instances.
 */
package net.daum.android.joy.gui.leftmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Group;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupMenuDialogFragment_
    extends GroupMenuDialogFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Root view kept from onCreateView; findViewById returns null until it is set.
     */
    private View _rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active only while init_ and super.onCreate run, so the
        // registration in init_ lands on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView there is no root, so every lookup yields null.
        if (_rootView == null) {
            return null;
        }
        return _rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps a view the base class supplies and inflates the layout only when it returns null;
        // attachToRoot is false because the returned view is attached by the framework.
        _rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.group_menu_dialog_fragment, container, false);
        }
        return _rootView;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadGroupArgument();
        sessionManager = JoyApplication_.initPushLibrary();
        themeManager = GroupThemeProvider.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base call so the root view is in place for the lookups in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GroupMenuDialogFragmentBuilder intent() {
        return new GroupMenuDialogFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        shortcutMenu = ((ViewGroup) hasViews.findViewById(R.id.labCreateGroupShortcutMenu));
        titleDivider = hasViews.findViewById(R.id.titleDividerView);
        titleText = ((TextView) hasViews.findViewById(R.id.titleTextView));
        {
            View view = hasViews.findViewById(R.id.groupSettingButton);
            if (view!= null) {
                view.setOnClickListener(new ShowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.labCreateGroupShortcutButton);
            if (view!= null) {
                view.setOnClickListener(new ExitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.groupMemberButton);
            if (view!= null) {
                view.setOnClickListener(new PhotoClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.dialogBgLayout);
            if (view!= null) {
                view.setOnClickListener(new RefreshClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.inviteButton);
            if (view!= null) {
                view.setOnClickListener(new EditClickListener(this));
            }
        }
        // Called last; it uses titleText, titleDivider and shortcutMenu, so those ids must exist
        // in the layout.
        bindGroupInfo();
    }

    /**
     * Leaves group at its previous value when there are no arguments or no group key.
     */
    private void loadGroupArgument() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("group")) {
                group = ((Group) args_.getSerializable("group"));
            }
        }
    }
}

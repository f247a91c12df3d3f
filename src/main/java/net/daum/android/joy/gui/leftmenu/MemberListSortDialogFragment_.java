/*
 * Binds the sort dialog. onCreateView inflates the sort layout when the base class supplies no
 * view. onViewCreated then fires onViewChanged, which attaches a click listener to the background
 * and to each order button. The notifier swap around init_ and super.onCreate registers this
 * fragment as the view listener; there are no arguments or injected helpers. intent() returns a
 * builder for new instances.
 */
package net.daum.android.joy.gui.leftmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberListSortDialogFragment_
    extends MemberListSortDialogFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Root view kept from onCreateView and searched by findViewById.
     */
    private View _rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is active only while init_ and super.onCreate run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups before onCreateView return null because there is no root yet.
        if (_rootView == null) {
            return null;
        }
        return _rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the sort layout only when the base class returns no view; attachToRoot is false
        // because the framework attaches the returned view.
        _rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.member_list_sort_dialog_fragment, container, false);
        }
        return _rootView;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the base call so the root view exists for the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MemberListSortDialogFragmentBuilder intent() {
        return new MemberListSortDialogFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        {
            View view = hasViews.findViewById(R.id.dialogBgLayout);
            if (view!= null) {
                view.setOnClickListener(new SortDialogPositiveClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.orderByAccessButton);
            if (view!= null) {
                view.setOnClickListener(new SortDialogNegativeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.orderByNameButton);
            if (view!= null) {
                view.setOnClickListener(new SortDialogNeutralClickListener(this));
            }
        }
    }
}

/*
 * Binds the member list dialog's views and arguments through the AndroidAnnotations view-change
 * notifier. Arguments are read in onCreate before the base class runs. onCreateView inflates the
 * member list layout unless the base supplies a view. Once onViewCreated fires, onViewChanged
 * binds the title, list and empty-text views, attaches close and item-click listeners, and calls
 * updateView to fill them.
 */
package net.daum.android.joy.gui.posting.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberListViewDialogFragment_
        extends MemberListViewDialogFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View findViewById(int id) {
        // Returns null until a content view exists, so lookups only succeed from onViewCreated
        // onward.
        if (this.contentView_ == null) {
            return null;
        } else {
            return this.contentView_.findViewById(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this fragment's notifier so that init_ registers against it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.member_list_view_layout, container, false);
        }
        return this.contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MemberListViewDialogFragmentBuilder builder() {
        return new MemberListViewDialogFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        memberListView = ((ListView) hasViews.findViewById(R.id.memberListView));
        titleTextView = ((TextView) hasViews.findViewById(R.id.memberListDialogTitle));
        noMemberTextView = ((TextView) hasViews.findViewById(R.id.noMemberTextView));
        View view_closeButton5 = hasViews.findViewById(R.id.closeButton);
        if (view_closeButton5 != null) {
            view_closeButton5.setOnClickListener(new MemberDialogDismissListener(this));
        }
        // Each listener is attached only when its view exists in the layout; a missing id is
        // skipped without error.
        View view_dialogBgLayout41 = hasViews.findViewById(R.id.dialogBgLayout);
        if (view_dialogBgLayout41 != null) {
            view_dialogBgLayout41.setOnClickListener(new MemberDialogCloseListener(this));
        }
        if (memberListView != null) {
            memberListView.setOnItemClickListener(new MemberItemClickListener(this));
        }
        // Runs after binding because it writes into titleTextView, memberListView and
        // noMemberTextView, so the layout must contain those ids.
        updateView();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Every key is optional and an absent key keeps the field's prior value. So notice
            // stays false and members stays null, which updateView treats as an empty list.
            if (args.containsKey("listTitle")) {
                listTitle = (args.getString("listTitle"));
            }
            if (args.containsKey("emptyMemberText")) {
                emptyText = (args.getString("emptyMemberText"));
            }
            if (args.containsKey("isNotice")) {
                notice = (args.getBoolean("isNotice"));
            }
            if (args.containsKey("members")) {
                // A raw cast: whatever serializable list was stored under "members" is used as the
                // member list.
                members = ((ArrayList) args.getSerializable("members"));
            }
        }
    }
}

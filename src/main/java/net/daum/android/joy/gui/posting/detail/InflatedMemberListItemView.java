/*
 * Builds a member row view in code and wires its child views from a layout. The constructor reads
 * the read and unread text colors while this view's notifier is installed. create then calls
 * onFinishInflate, which inflates the layout once and fires the notifier so onViewChanged can look
 * up the name, check and profile image views. bind in the parent dereferences those fields, so
 * rows should be made through create.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatedMemberListItemView
    extends MemberListItemView
    implements org.androidannotations.api.view.HasViews , org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    private boolean initialized = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewLifecycle = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static MemberListItemView create(Context context) {
        InflatedMemberListItemView memberListItemView = new InflatedMemberListItemView(context);
        // Needed because a view built in code never gets onFinishInflate from the framework;
        // without this call the child view fields stay null.
        memberListItemView.onFinishInflate();
        return memberListItemView;
    }

    public InflatedMemberListItemView(Context context) {
        super(context);
        initResources();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.member_list_item_view, this);
            viewLifecycle.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initResources() {
        // This view's notifier is installed only while registering, so the listener attaches to
        // this view rather than to whichever notifier was active; that one is restored at the end.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewLifecycleOwner =
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewLifecycle);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getContext().getResources();
        readColor =  (resources.getColor(R.color.posting_detail_notice_read_text));
        unreadColor =  (resources.getColor(R.color.posting_detail_notice_unread_text));
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewLifecycleOwner);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        nameView = ((TextView) hasViews.findViewById(R.id.userNameTextView));
        checkView = ((TextView) hasViews.findViewById(R.id.checkTextView));
        profileImageView = ((ImageView) hasViews.findViewById(R.id.profileImageView));
    }

}

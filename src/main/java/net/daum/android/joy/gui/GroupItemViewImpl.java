/*
 * Builds a GroupItemView row by inflating its layout into itself and then looking up the check box
 * and name views. The constructor registers the row as a listener on its own notifier. create then
 * calls onFinishInflate, whose single inflation fires onViewChanged to assign both fields.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupItemViewImpl
    extends GroupItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs more than once, such as
     * after create and again from the framework.
     */
    private boolean inflated;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public GroupItemViewImpl(Context context) {
        super(context);
        inflated = false;
        bindAnnotations();
    }

    public static GroupItemView create(Context context) {
        GroupItemViewImpl groupitemviewimpl = new GroupItemViewImpl(context);
        groupitemviewimpl.onFinishInflate();
        return groupitemviewimpl;
    }

    private void bindAnnotations() {
        // Registration goes to whichever notifier is current. The private one is swapped in just
        // for this call, and the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if(!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.action_send_select_group_list_item_view, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        checkBox = (CheckBox)hasViews.findViewById(R.id.groupCheckBox);
        nameView = (TextView)hasViews.findViewById(R.id.groupNameTextView);
    }
}

/*
 * Member item view that inflates its own layout and assigns the parent's view fields from it. The
 * constructor registers this object with its private OnViewChangedNotifier. create() then calls
 * onFinishInflate(), which inflates the layout once and notifies that notifier, so onViewChanged()
 * looks up each field by id. Build instances with create(): with the bare constructor the fields
 * stay null until onFinishInflate() is called.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatingGroupMemberItemView
    extends GroupMemberItemView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public InflatingGroupMemberItemView(Context context) {
        super(context);
        bindAnnotations();
    }

    public static GroupMemberItemView create(Context context) {
        InflatingGroupMemberItemView instance = new InflatingGroupMemberItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag lets onFinishInflate() be called more than once, by create() and by the
        // framework, without inflating the layout twice.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.group_members_list_item, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void bindAnnotations() {
        // Makes this view's notifier the current one just long enough to register this listener,
        // then restores the previous notifier so registrations elsewhere go where they did before.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        birthTextView = ((TextView) hasViews.findViewById(R.id.birthTextView));
        profileRoundBg = hasViews.findViewById(R.id.profileRoundBg);
        profileImageView = ((ImageView) hasViews.findViewById(R.id.profileImageView));
        creatorTextView = hasViews.findViewById(R.id.groupCreatorTextView);
        nameTextView = ((TextView) hasViews.findViewById(R.id.nameTextView));
        statusMessageTextView = ((TextView) hasViews.findViewById(R.id.statusMessageTextView));
    }

}

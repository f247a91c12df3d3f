/*
 * Theme cell built through create, which constructs the view and calls onFinishInflate at once.
 * This inflates its layout and looks up its two child views before the view is returned.
 * Construction registers the view with a private notifier, and inflation fires that notifier so
 * onViewChanged fills the fields.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupThemeListItemView extends GroupThemeItemView implements HasViews, OnViewChangedListener {
    public GroupThemeListItemView(Context context) {
        super(context);
        registerCallbacks();
    }

    public static GroupThemeItemView create(final Context context) {
        GroupThemeListItemView instance = new GroupThemeListItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        // The flag makes a second onFinishInflate call skip inflating and notifying, so children
        // are never added twice.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.group_theme_list_item_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerCallbacks() {
        // This instance's notifier is swapped in only while registering and the previous one is
        // restored, so the listener is attached to this instance's notifier alone.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        colorCheckView = hasViews.findViewById(R.id.colorCheck);
        colorImageView = (ImageView) hasViews.findViewById(R.id.groupColorImageView);
    }
}

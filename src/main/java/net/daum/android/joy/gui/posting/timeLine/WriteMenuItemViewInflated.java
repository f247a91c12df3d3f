/*
 * Code-created form of the write-menu row. It inflates its own layout and fills in the icon and
 * title views that the parent class binds into. createInstance constructs the row and calls
 * onFinishInflate, which inflates once and then notifies the row's own notifier, so onViewChanged
 * looks up both views. Call bind only after createInstance returns.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteMenuItemViewInflated extends WriteMenuItemView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public WriteMenuItemViewInflated(Context context) {
        super(context);
        initViewHelper();
    }

    public static WriteMenuItemView createInstance(Context context) {
        WriteMenuItemViewInflated view = new WriteMenuItemViewInflated(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.write_menu_item_view, this);
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initViewHelper() {
        // Registers on a private notifier, then restores the previous global one, so the later
        // notification reaches only this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTextView = (TextView) hasViews.findViewById(R.id.menuTextView);
        iconImageView = (ImageView) hasViews.findViewById(R.id.menuImageView);
    }
}

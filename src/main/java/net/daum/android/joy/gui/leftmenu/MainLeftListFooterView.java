/*
 * Footer for the group list, made through create, which constructs it and inflates its layout at
 * once. Inflation fires this view's own notifier, whose onViewChanged finds the help layout and
 * attaches a FooterClickListener, so a tap shows the invitation help.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.ViewGroup;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainLeftListFooterView extends InvitationHelpView implements HasViews, OnViewChangedListener {
    public MainLeftListFooterView(Context context) {
        super(context);
        registerCallbacks();
    }

    public static InvitationHelpView create(final Context context) {
        MainLeftListFooterView instance = new MainLeftListFooterView(context);
        instance.onFinishInflate();
        return instance;
    }

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        // The flag makes repeated onFinishInflate calls inflate and notify only once.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.main_left_list_footer_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerCallbacks() {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        helpLayout = (ViewGroup) hasViews.findViewById(R.id.helpAddNewGroupLayout);
        // If the layout lacks that child, no click handler is attached and the footer ignores
        // taps.
        if (helpLayout != null) {
            helpLayout.setOnClickListener(new FooterClickListener(this));
        }
    }
}

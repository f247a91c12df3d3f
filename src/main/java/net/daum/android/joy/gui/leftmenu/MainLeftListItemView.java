/*
 * Group row made through create, which constructs it and inflates its layout at once, so the four
 * child views are found before bind uses them. Construction also sets colorPreferences, which bind
 * reads for every row.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainLeftListItemView extends GroupListItemView implements HasViews, OnViewChangedListener {
    public MainLeftListItemView(Context context) {
        super(context);
        registerCallbacks();
    }

    public static GroupListItemView create(final Context context) {
        MainLeftListItemView instance = new MainLeftListItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        // Inflation runs once per instance; later onFinishInflate calls only reach the superclass.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.main_left_list_item_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerCallbacks() {
        // Registration goes only to this instance's notifier: it is swapped in, and the previous
        // one is restored afterwards.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This is set during construction so it is ready before the first bind, which would
        // otherwise find it unset.
        colorPreferences = GroupThemeProvider.create(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        selectedImageView = (ImageView) hasViews.findViewById(R.id.groupSelectedImageView);
        backgroundView = hasViews.findViewById(R.id.backgroundView);
        nameView = (TextView) hasViews.findViewById(R.id.groupNameTextView);
        newIconView = (ImageView) hasViews.findViewById(R.id.newIconImageView);
    }
}

/*
 * Suggestion item view that inflates its own layout and fills iconView and labelView from it. The
 * constructor registers this object with its private notifier. create() then calls
 * onFinishInflate(), which inflates once and triggers onViewChanged() to find both views by id, so
 * bind() must come after create().
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatingGroupSuggestItemView extends GroupSuggestItemView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public InflatingGroupSuggestItemView(Context context) {
        super(context);
        bindAnnotations();
    }

    public static GroupSuggestItemView create(Context context) {
        InflatingGroupSuggestItemView instance = new InflatingGroupSuggestItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard makes repeated onFinishInflate() calls add the layout only once.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.group_suggest_item_view, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void bindAnnotations() {
        // Registers this listener on its own notifier by making that notifier current briefly,
        // then restores whichever notifier was current before.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.groupSuggestImageView));
        labelView = ((TextView) hasViews.findViewById(R.id.groupSuggestTextView));
    }

}

package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatingGroupSuggestItemView extends GroupSuggestItemView implements org.a.a.d.a_2, org.a.a.d.b {

    private boolean inflated = false;
    private final org.a.a.d.c onViewChangedNotifier_ = new org.a.a.d.c();

    /**
     * Constructed in code. Call create() so the layout is inflated.
     */
    public InflatingGroupSuggestItemView(Context context) {
        super(context);
        bindAnnotations();
    }

    /**
     * No XML inflation calls onFinishInflate here, so create() calls it.
     */
    public static GroupSuggestItemView create(Context context) {
        InflatingGroupSuggestItemView instance = new InflatingGroupSuggestItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The flag keeps the layout from being inflated more than once.
     */
    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.group_suggest_item_view, this);
            onViewChangedNotifier_.a((org.a.a.d.a_2) this);
        }
        super.onFinishInflate();
    }

    private void bindAnnotations() {
        org.a.a.d.c previousNotifier = org.a.a.d.c.a(onViewChangedNotifier_);
        org.a.a.d.c.a((org.a.a.d.b) this);
        org.a.a.d.c.a(previousNotifier);
    }

    @Override
    public void a(org.a.a.d.a_2 hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.groupSuggestImageView));
        labelView = ((TextView) hasViews.findViewById(R.id.groupSuggestTextView));
    }

}

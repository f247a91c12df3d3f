package net.daum.android.joy.gui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class SimpleTitleBar_
    extends SimpleTitleBar
    implements org.a.a.d.a_2, org.a.a.d.b
{

    private boolean viewInjected = false;
    private final org.a.a.d.c bindingHelper = new org.a.a.d.c();

    public SimpleTitleBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps the layout from being inflated into this view more than once.
        if (!viewInjected) {
            viewInjected = true;
            inflate(getContext(), R.layout.common_simple_title_bar, this);
            bindingHelper.a((org.a.a.d.a_2) this);
        }
        // super.onFinishInflate runs only after the child views are bound.
        super.onFinishInflate();
    }

    private void initInjection() {
        org.a.a.d.c oldBindingHelper = org.a.a.d.c.a(bindingHelper);
        org.a.a.d.c.a((org.a.a.d.b) this);
        org.a.a.d.c.a(oldBindingHelper);
    }

    @Override
    public void a(org.a.a.d.a_2 finder) {
        this.titleView = ((TextView) finder.findViewById(R.id.titleTextView));
        this.backImageView = ((ImageView) finder.findViewById(R.id.goBackImageView));
        // The back button may be absent from the layout; then no click listener is set.
        if (backImageView!= null) {
            backImageView.setOnClickListener(new TitleBarClickListener(this));
        }
        applyAttributes();
    }

}

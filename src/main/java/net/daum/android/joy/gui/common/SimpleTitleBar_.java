/*
 * Title bar view built from XML through its two-argument constructor. The constructor registers
 * the view with its own notifier, and onFinishInflate inflates the title bar layout into the view
 * once and fires that notifier. onViewChanged then looks up the title and back views, attaches the
 * back click listener and calls applyAttributes.
 */
package net.daum.android.joy.gui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class SimpleTitleBar_
    extends SimpleTitleBar
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean viewInjected = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public SimpleTitleBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    @Override
    public void onFinishInflate() {
        // viewInjected stops a second onFinishInflate from inflating the layout again and
        // duplicating its children.
        if (!viewInjected) {
            viewInjected = true;
            inflate(getContext(), R.layout.common_simple_title_bar, this);
            bindingHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initInjection() {
        org.androidannotations.api.view.OnViewChangedNotifier oldBindingHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldBindingHelper);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.titleView = ((TextView) finder.findViewById(R.id.titleTextView));
        this.backImageView = ((ImageView) finder.findViewById(R.id.goBackImageView));
        // The back listener is attached only if the layout contains the back image view.
        if (backImageView!= null) {
            backImageView.setOnClickListener(new TitleBarClickListener(this));
        }
        applyAttributes();
    }

}

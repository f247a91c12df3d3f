/*
 * Inflates the footer layout into this view, then binds the date, writer and detail-button fields
 * and sets the detail button's click listener. The listener is registered in the constructor on
 * this view's own notifier, which is swapped in only for that call so other components' notifiers
 * are untouched.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetViewerFooterView_
        extends AssetViewerFooterView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AssetViewerFooterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag makes sure the layout is inflated and the views are bound only on the first
        // call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.asset_footer_view, this);
            // Notifying only after inflate lets findViewById reach the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(
                previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        detailButton = ((Button) hasViews.findViewById(R.id.postingDetailButton));
        dateView = ((TextView) hasViews.findViewById(R.id.assetWriteDateTextView));
        writerView = ((TextView) hasViews.findViewById(R.id.assetWriterTextView));
        // With no detail button in the layout, the listener is skipped.
        if (detailButton != null) {
            detailButton.setOnClickListener(new FooterDetailClickListener(this));
        }
    }
}

/*
 * Subclass of AssetDashboardLayout built on the AndroidAnnotations view API. Construction injects
 * the asset data manager. The first onFinishInflate inflates the dashboard layout into this view,
 * then binds child views and click listeners and sets up the adapter. Registration happens under a
 * temporarily swapped OnViewChangedNotifier, so onViewChanged is fired by this view's own
 * notifier.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AssetApiFacade;

public final class AssetDashboardLayout_
    extends AssetDashboardLayout
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stops the layout being inflated twice if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    public AssetDashboardLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // Swapping in this instance's notifier makes the following registration attach to it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataManager = AssetApiFacade.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.asset_dashboard_layout, this);
            // Notifying after inflation lets the findViewById calls in onViewChanged see the
            // inflated children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public AssetDashboardLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.groupNameTextView));
        sinceText = ((TextView) hasViews.findViewById(R.id.groupCreatedAtTextView));
        emptyView = ((ViewGroup) hasViews.findViewById(R.id.emptyAssetLayout));
        contentView = ((ViewGroup) hasViews.findViewById(R.id.backgroundLayout));
        photoView = ((ViewGroup) hasViews.findViewById(R.id.hasAssetLayout));
        photoGrid = ((GridView) hasViews.findViewById(R.id.assetImageGridView));
        arcChart = ((AssetArcChartView) hasViews.findViewById(R.id.assetArcChartView));
        countList = ((ListView) hasViews.findViewById(R.id.assetCountListView));
        uploadedText = ((TextView) hasViews.findViewById(R.id.assetDateTextView));
        // A missing view only skips its listener; setupAdapter runs after every field has been
        // assigned.
        if (contentView!= null) {
            contentView.setOnClickListener(new CloseClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.uploadPhotoButton);
            if (view!= null) {
                view.setOnClickListener(new OpenPostClickListener(this));
            }
        }
        if (photoGrid!= null) {
            photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
        }
        setupAdapter();
    }

}

/*
 * Builds an AssetVideoLayout in code, following the AndroidAnnotations view pattern. The
 * constructor's init briefly installs this instance's notifier, registers the instance as its
 * listener, and assigns playHelper. create then calls onFinishInflate by hand, because the view is
 * not inflated from XML. onFinishInflate inflates the video layout once and notifies, which runs
 * onViewChanged: it finds the thumbnail and play views, attaches VideoPlayClickListener and loads
 * the thumbnail. init must therefore run before onFinishInflate, or no listener would be
 * registered.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.utils.DelayedClickGuard;

public final class InflatedAssetVideoLayout extends AssetVideoLayout implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Guards against inflating the layout twice if onFinishInflate is called again.
     */
    private boolean mAlreadyInflated_ = false;
    
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static AssetVideoLayout create(Context context, Asset asset) {
        InflatedAssetVideoLayout instance = new InflatedAssetVideoLayout(context, asset);
        instance.onFinishInflate();
        return instance;
    }

    public InflatedAssetVideoLayout(Context context, Asset asset) {
        super(context, asset);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!mAlreadyInflated_) {
            mAlreadyInflated_ = true;
            inflate(getContext(), R.layout.asset_viewer_video_view, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The previous global notifier is restored afterwards, so registration affects only this
        // instance.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        playHelper = DelayedClickGuard.getInstance(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        playView = ((ImageView) hasViews.findViewById(R.id.playImageView));
        thumbnailView = ((ImageView) hasViews.findViewById(R.id.thumbnailImageView));
        View view_playView = playView;
        // A layout without the play view simply gets no click handler.
        if (view_playView!= null) {
            view_playView.setOnClickListener(new VideoPlayClickListener(this));
        }
        // Runs only after thumbnailView has been found, since loadThumbnail writes into it.
        loadThumbnail();
    }
}

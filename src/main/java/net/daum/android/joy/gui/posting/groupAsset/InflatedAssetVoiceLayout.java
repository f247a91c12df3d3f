/*
 * Builds an AssetVoiceLayout in code, following the AndroidAnnotations view pattern. In the
 * constructor, init temporarily installs this instance's notifier and registers the instance as
 * its listener, then restores the previous notifier. create calls onFinishInflate by hand, because
 * the view is built in code rather than inflated from XML. The first onFinishInflate inflates the
 * voice layout and notifies, which runs onViewChanged: it binds the play button, time text, voice
 * player and progress wheel, then configures the player. setupVoicePlayer needs voicePlayer, so it
 * is called only after the lookups.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.view.VoicePlayerView;
import net.daum.android.joy.model.Asset;

public final class InflatedAssetVoiceLayout extends AssetVoiceLayout implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	/**
	 * Ensures the voice layout is inflated only on the first onFinishInflate call.
	 */
	private boolean mAlreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static AssetVoiceLayout create(Context context, Asset asset) {
        InflatedAssetVoiceLayout instance = new InflatedAssetVoiceLayout(context, asset);
        instance.onFinishInflate();
        return instance;
    }

    public InflatedAssetVoiceLayout(Context context, Asset asset) {
        super(context, asset);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!mAlreadyInflated_) {
            mAlreadyInflated_ = true;
            inflate(getContext(), R.layout.asset_viewer_voice_view, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        playButton = ((ImageButton) hasViews.findViewById(R.id.voicePlayButton));
        timeView = ((TextView) hasViews.findViewById(R.id.playTimeTextView));
        voicePlayer = ((VoicePlayerView) hasViews.findViewById(R.id.voicePlayerView));
        progressWheel = ((ProgressWheel) hasViews.findViewById(R.id.progressBar));
        // voicePlayer must be non-null here, since setupVoicePlayer calls into it directly.
        setupVoicePlayer();
    }
}

/*
 * Sets up VideoViewerActivity by reading the streaming url from the launch intent. Once the video
 * layout is set, it finds the VideoView and starts playback. setIntent reads the extras again, so
 * a replaced intent updates the url.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoViewerActivity_
    extends VideoViewerActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public VideoViewerActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current while setup and super.onCreate run, then restored before
        // the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.video_viewer_activity);
    }

    private void initComponents(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The url is read before super.onCreate, so it is ready by the time setting the layout
        // triggers playVideo.
        readIntentExtras();
    }

    public static VideoViewerActivityBuilder intentBuilder(Context context) {
        return new VideoViewerActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        videoView = (VideoView)hasViews.findViewById(R.id.videoView);
        // Playback starts on each content view change.
        playVideo();
    }

    private void readIntentExtras()
    {
        android.os.Bundle bundle = getIntent().getExtras();
        // With no extras or no such key, url keeps its current value.
        if(bundle != null && bundle.containsKey("streamingUrl"))
            url = bundle.getString("streamingUrl");
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        // A new intent only updates url; playback is not restarted here.
        super.setIntent(intent);
        readIntentExtras();
    }
}

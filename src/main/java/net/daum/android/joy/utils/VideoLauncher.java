package net.daum.android.joy.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Plays a video, given as a streaming URL or a local file path, in the app's video viewer.
 */
public class VideoLauncher {

    /**
     * Named rather than referenced, so this class builds without the screens.
     */
    private static final String VIEWER_ACTIVITY = "net.daum.android.joy.gui.VideoViewerActivity_";

    private VideoLauncher() {
    }

    public static void play(Context context, String url) {
        Intent intent = new Intent();
        intent.setClassName(context, VIEWER_ACTIVITY);
        intent.putExtra("streamingUrl", url);
        ActivityStarter.startActivitySafely(context, intent);
    }

    public static void launch(Context context, String url) {
        play(context, url);
    }
}

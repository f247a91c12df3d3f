/*
 * Builds the launch intent for VideoViewerActivity_ with the stream address under the
 * "streamingUrl" extra. It starts the activity from a held fragment when set, otherwise from the
 * builder's context.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

public class VideoViewerActivityBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<VideoViewerActivityBuilder> {

    private Fragment fragment;

    public VideoViewerActivityBuilder(Context context) {
        super(context, VideoViewerActivity_.class);
    }


    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }


    public VideoViewerActivityBuilder setStreamingUrl(String streamingUrl) {
        return super.extra("streamingUrl", streamingUrl);
    }

}

package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the launch for VideoViewerActivity_. The only extra is the stream address.
 */
public class VideoViewerActivityBuilder
    extends org.a.a.a.a_2<VideoViewerActivityBuilder> {

    private Fragment fragment;

    public VideoViewerActivityBuilder(Context context) {
        super(context, VideoViewerActivity_.class);
    }


    @Override
    public void a(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }


    /**
     * Stored under the key "streamingUrl".
     */
    public VideoViewerActivityBuilder setStreamingUrl(String streamingUrl) {
        return super.a("streamingUrl", streamingUrl);
    }

}

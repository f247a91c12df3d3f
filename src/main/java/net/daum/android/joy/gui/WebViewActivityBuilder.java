package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the launch for WebViewActivity_.
 */
public class WebViewActivityBuilder
    extends org.a.a.a.a_2<WebViewActivityBuilder> {

    private Fragment fragment;

    public WebViewActivityBuilder(Context context) {
        super(context, WebViewActivity_.class);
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
     * Stored under the extra keys "title" and "url".
     */
    public WebViewActivityBuilder setTitle(String title) {
        return super.a("title", title);
    }

    public WebViewActivityBuilder setUrl(String url) {
        return super.a("url", url);
    }

}

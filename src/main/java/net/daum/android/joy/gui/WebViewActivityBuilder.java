/*
 * Builds the launch intent for WebViewActivity_, with the page address under the "url" extra and a
 * title under "title". It starts the activity from a held fragment when set, otherwise from the
 * builder's context.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

public class WebViewActivityBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<WebViewActivityBuilder> {

    private Fragment fragment;

    public WebViewActivityBuilder(Context context) {
        super(context, WebViewActivity_.class);
    }


    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }


    public WebViewActivityBuilder setTitle(String title) {
        return super.extra("title", title);
    }

    public WebViewActivityBuilder setUrl(String url) {
        return super.extra("url", url);
    }

}

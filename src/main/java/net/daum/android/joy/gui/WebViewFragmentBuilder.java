/*
 * Creates a WebViewFragment whose arguments carry the url set through setUrl, under the same key
 * that WebViewFragment reads in onCreate.
 */
package net.daum.android.joy.gui;

public class WebViewFragmentBuilder
    extends org.androidannotations.api.builder.FragmentBuilder<WebViewFragmentBuilder, BrowserFragment> {


    public BrowserFragment build() {
        WebViewFragment fragment_ = new WebViewFragment();
        fragment_.setArguments(args);
        return fragment_;
    }


    public WebViewFragmentBuilder setUrl(String url) {
        args.putString("url", url);
        return this;
    }

}

package net.daum.android.joy.gui;

public class WebViewFragmentBuilder
    extends org.a.a.a.c<WebViewFragmentBuilder> {


    /**
     * Each call returns a new fragment carrying the builder's arguments.
     */
    public BrowserFragment build() {
        WebViewFragment fragment_ = new WebViewFragment();
        fragment_.setArguments(a);
        return fragment_;
    }


    /**
     * Uses the same "url" key that readUrlArgument reads.
     */
    public WebViewFragmentBuilder setUrl(String url) {
        a.putString("url", url);
        return this;
    }

}

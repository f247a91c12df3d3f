package net.daum.mf.browser.scheme;

import android.app.Activity;

import net.daum.mf.browser.BrowserView;

/**
 * SchemeActor Base class. <br>
 * You must implement {@link #executeWithBrowserView(Activity, BrowserView, SchemeActorRequest)} and
 * {@link #onFinish()}<br>
 * 'Activity' is the owner of the {@link BrowserView}.
 */
public abstract class SchemeActor {
    /**
     * Subclasses are created with Class.newInstance(), so they need a public no-argument
     * constructor and, if nested, must be static.
     */
    private String scheme = null;
    private String browserViewId = null;

    /**
     * Package-private and final so only SchemeManager assigns the scheme and the browser view id,
     * right after it creates the actor.
     */
    final void setScheme(String scheme) {
        this.scheme = scheme;
    }

    final void setBrowserViewId(String browserViewId) {
        this.browserViewId = browserViewId;
    }

    /**
     * Whether an existing instance of this actor is kept for later requests of the same scheme in
     * the same BrowserView instead of being finished and created again.
     * 
     * @return true to keep the existing instance
     */
    public boolean isSingleUse() {
        // Default false: SchemeManager finishes the previous actor and creates a new one for every
        // request of this scheme.
        return false;
    }

    /**
     * This method can unlike WebView.loadUrl() can act interface Native and Script each other
     * 
     * @param ctx
     *            Owner Activity of BrowserView if you use context for toast or anything ui
     *            operation, you have to run on handler
     * @param browserView
     *            Call BrowserView instance
     * @param request
     *            This is parsing scheme url class {@link SchemeActorRequest}
     * @return If you proceess completely, you return true. If you can not proceess, you return
     *         false
     */
    public abstract boolean executeWithBrowserView(Activity ctx, BrowserView browserView,
            SchemeActorRequest request);

    /**
     * Called when the actor is finished.<br>
     * You must release the resources here.
     */
    public abstract void onFinish();
}

package net.daum.mf.browser.scheme.impl;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import net.daum.mf.browser.BrowserView;
import net.daum.mf.browser.scheme.SchemeActor;
import net.daum.mf.browser.scheme.SchemeActorRequest;
import net.daum.mf.browser.scheme.SchemeManager;

/**
 * Request controller class for shouldOverrideUrlLoading is a static class for convenience
 * 
 */
public final class SchemeRequestController {

    /**
     * This method can unlike WebView.loadUrl() can act interface Native and Script each other
     * 
     * @return If you proceess completely, you return true. If you can not proceess, you return
     *         false
     */
    @Deprecated
    public boolean isUrlLoadingOverrided(Activity ctx, BrowserView webView, String url) {
        // Kept for old callers and delegates to the static method.
        return isUrlLoadingOverridden(ctx, webView, url);
    }

    /**
     * This method can unlike WebView.loadUrl() can act interface Native and Script each other
     * 
     * @param ctx
     *            Owner Activity of BrowserView if you use context for toast or anything ui
     *            operation, you have to run on handler
     * @param browserView
     *            Call BrowserView instance
     * @param url
     *            Require scheme uri
     * @return If you proceess completely, you return true. If you can not proceess, you return
     *         false
     */
    public static boolean isUrlLoadingOverridden(Activity ctx, BrowserView browserView, String url) {
        // false means the URL was not handled here, so the WebView loads it as usual.
        boolean ret = false;

        String scheme = Uri.parse(url).getScheme();
        // A URL without a scheme, or with a scheme nobody registered, passes through untouched.
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        if (!SchemeManager.getInstance().isRegisteredScheme(scheme)) {
            return false;
        }

        SchemeActor actor = SchemeManager.getInstance().createActor(scheme, browserView);
        if (actor != null) {
            // A fresh request is parsed on every call, even when a single-use actor is reused.
            SchemeActorRequest request = new SchemeActorRequest(url);
            ret = actor.executeWithBrowserView(ctx, browserView, request);
        }

        return ret;
    }
}

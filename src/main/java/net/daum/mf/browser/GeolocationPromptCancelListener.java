/*
 * Treats cancelling the geolocation prompt, for example with the back key, as a refusal: the
 * stored origin is reported to the WebView callback as denied and not retained.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

class GeolocationPromptCancelListener implements DialogInterface.OnCancelListener {
    final BaseWebChromeClient chromeClient;
    final GeolocationPermissions.Callback callback;
    final String origin;

    GeolocationPromptCancelListener(BaseWebChromeClient chromeClient, GeolocationPermissions.Callback callback,
            String origin) {
        this.chromeClient = chromeClient;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.invoke(origin, false, false);
    }
}

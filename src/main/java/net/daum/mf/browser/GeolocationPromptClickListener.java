/*
 * Answers a geolocation permission prompt from its dialog buttons, passing the stored origin to
 * the WebView callback.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

class GeolocationPromptClickListener implements DialogInterface.OnClickListener {
    final BaseWebChromeClient chromeClient;
    final GeolocationPermissions.Callback callback;
    final String origin;

    GeolocationPromptClickListener(BaseWebChromeClient chromeClient, GeolocationPermissions.Callback callback,
            String origin) {
        this.chromeClient = chromeClient;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as neutral, falls through without invoking the callback.
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
            // Positive grants access and asks the WebView to retain the grant.
            callback.invoke(origin, true, true);
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            // Negative denies without retaining the decision.
            callback.invoke(origin, false, false);
            break;
        }
    }
}

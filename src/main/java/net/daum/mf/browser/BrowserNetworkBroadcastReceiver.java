/*
 * Tracks whether the network is available and passes each change on to a WebView's
 * network-available flag. The owner first calls initializeNetworkReceiver to seed the state from
 * the active network and build the intent filter. It then calls registerReceiver and
 * unregisterReceiver to attach and detach the receiver, and onReceive reacts to connectivity
 * broadcasts in between. The WebView comes either from a controller's current view or from a
 * single BrowserView, depending on which constructor was used.
 */
package net.daum.mf.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CONNECTIVITY_ACTION broadcast receiver.
 * 
 */
public class BrowserNetworkBroadcastReceiver extends BroadcastReceiver {
    private static final Log log = LogFactory.getLog(BrowserNetworkBroadcastReceiver.class);

    private BrowserViewsController browserViewsController;
    private BrowserView browserView;

    private IntentFilter intentFilter;
    /**
     * Last known availability, compared with each broadcast so the WebView is told only about
     * transitions and not about repeated identical reports.
     */
    private boolean networkAvailable = false;
    /**
     * Guards against registering twice and against unregistering a receiver that was never
     * attached.
     */
    private boolean registered = false;

    public BrowserNetworkBroadcastReceiver(BrowserViewsController browserViewsController) {
        super();
        this.browserViewsController = browserViewsController;
    }

    public BrowserNetworkBroadcastReceiver(BrowserView browserView) {
        super();
        this.browserView = browserView;
    }

    /*
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) == true) {
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            log.info(networkInfo);
            boolean oldNetworkAvailable = networkAvailable;
            // Example: a stored false and a broadcast reporting true triggers the update below,
            // while true followed by true changes nothing.
            boolean newNetworkAvailable = networkInfo.isAvailable();

            if (oldNetworkAvailable != newNetworkAvailable) {
                networkAvailable = newNetworkAvailable;

                WebView webView = null;
                // The controller takes precedence over the single view. With neither set, only the
                // stored state changes.
                if (browserViewsController != null) {
                    webView = browserViewsController.getCurrentWebView();
                } else if (browserView != null) {
                    webView = browserView.getWebView();
                }
                if (webView != null) {
                    webView.setNetworkAvailable(networkInfo.isAvailable());
                }
            }
        }
    }

    /**
     * Initialize a network receiver.
     * 
     * @param context The context.
     * @return Return true if network is available, otherwise false.
     */
    public boolean initializeNetworkReceiver(Context context) {
        // Initialize network status.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        // With no active network, networkAvailable keeps its prior value, which is false on a
        // fresh instance.
        if (activeNetworkInfo != null) {
            networkAvailable = activeNetworkInfo.isAvailable();
        }

        // registerReceiver passes this filter to the context, so this method must run before it.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return networkAvailable;
    }

    /**
     * Register a network receiver.
     * 
     * @param context The context.
     */
    public void registerReceiver(Context context) {
        if (registered == false) {
            // Context.registerReceiver returns the current sticky broadcast matching the filter,
            // or null, and the flag is set only on a non-null return.
            if (context.registerReceiver(this, intentFilter) != null) {
                registered = true;
                log.info("Register a connection broadcase receiver.");
            }
        }
    }

    /**
     * Unregister a network receiver.
     * 
     * @param context The context.
     */
    public void unregisterReceiver(Context context) {
        if (registered == true) {
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException ex) {
                log.error(null, ex);
            }
            log.info("Unregister a connection broadcase receiver.");
            registered = false;
        }
    }

    /**
     * @return Whether the network is up.
     */
    public boolean isNetworkUp() {
        return networkAvailable;
    }
}

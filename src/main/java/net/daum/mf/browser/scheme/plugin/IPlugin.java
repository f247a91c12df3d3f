package net.daum.mf.browser.scheme.plugin;

import android.app.Activity;
import android.content.Intent;

import net.daum.mf.browser.BrowserView;

import org.json.JSONObject;

/**
 * A native plugin that glue scripts call through PluginManager.
 */
public interface IPlugin {

    /**
     * Runs an action and returns its result to hand back to JavaScript.
     */
    PluginResult execute(String action, JSONObject args, JSONObject options, String callbackId);

    /**
     * @return true to run the action on the calling thread instead of posting it to the UI thread
     */
    boolean isSynch(String action);

    void setContext(Activity ctx);

    void setView(BrowserView browserView);

    void onPause(boolean multitasking);

    void onResume(boolean multitasking);

    void onNewIntent(Intent intent);

    void onDestroy();

    void onMessage(String id, Object data);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * @return true when the plugin has consumed the url
     */
    boolean onOverrideUrlLoading(String url);
}

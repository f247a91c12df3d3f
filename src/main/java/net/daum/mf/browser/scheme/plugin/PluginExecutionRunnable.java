/*
 * Runs one plugin action on the UI thread, after PluginManager.exec has posted it there. It
 * reports the outcome back to the page as a success or error callback, unless the result asks to
 * keep the callback open.
 */
package net.daum.mf.browser.scheme.plugin;

import net.daum.mf.browser.BrowserView;

import org.json.JSONObject;

class PluginExecutionRunnable implements Runnable {
    final PluginManager manager;
    final IPlugin plugin;
    final String action;
    final JSONObject args;
    final JSONObject options;
    final String callbackId;
    final BrowserView browserView;
    
    PluginExecutionRunnable(PluginManager manager, IPlugin plugin, String action,
            JSONObject args, JSONObject options, String callbackId, BrowserView browserView) {
        this.manager = manager;
        this.plugin = plugin;
        this.action = action;
        this.args = args;
        this.options = options;
        this.callbackId = callbackId;
        this.browserView = browserView;
    }

    @Override
    public void run() {
        try {
            PluginResult pr;               
            // A null result makes getStatus throw, and the catch below turns that into an error
            // callback.
            pr = this.plugin.execute(this.action, this.args, this.options, this.callbackId);

            int status = pr.getStatus();
            // A NO_RESULT with keepCallback sends nothing now, leaving the plugin to answer later
            // through success or error.
            if (status == PluginResult.Status.NO_RESULT.ordinal() && 
                pr.getKeepCallback()) {
                return;
            }
            // NO_RESULT without keepCallback still takes the success path; every other status,
            // such as INVALID_ACTION, takes the error path.
            if (status == PluginResult.Status.OK.ordinal() || 
                status == PluginResult.Status.NO_RESULT.ordinal()) {
                this.browserView.sendJavascript(pr.toSuccessCallbackString(this.callbackId));
            } else {
                this.browserView.sendJavascript( pr.toErrorCallbackString(this.callbackId));
            }
        } catch(Exception e) {
            // Any exception from execute becomes an ERROR result carrying its message, so the page
            // still gets a callback.
            PluginResult cr = new PluginResult(PluginResult.Status.ERROR, e.getMessage());
            this.browserView.sendJavascript(cr.toErrorCallbackString(this.callbackId));
        }
    }
}

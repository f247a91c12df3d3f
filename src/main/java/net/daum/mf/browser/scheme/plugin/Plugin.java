/*
 * Base class for plugins: it supplies empty lifecycle hooks and helpers that turn a result into a
 * JavaScript callback statement sent through the stored BrowserView. Subclasses only implement
 * execute. PluginManager.instantiatePlugin calls setContext and then setView right after creating
 * the plugin. Every send helper dereferences browserView, so none of them may run before setView.
 * The success helpers pass a true flag to the page callback, the error helpers pass false, and
 * their String and JSONObject overloads first wrap the message in a PluginResult with Status.OK or
 * Status.ERROR.
 */
package net.daum.mf.browser.scheme.plugin;

import android.app.Activity;
import android.content.Intent;

import net.daum.mf.browser.BrowserView;

import org.json.JSONObject;

/**
 * Base class for plugins.
 * 
 * The execute method is called by the PluginManager.
 */
public abstract class Plugin implements IPlugin {
    /**
     * ctx and browserView are filled by setContext and setView; id is not assigned anywhere in
     * this class.
     */
    public String id;
    public Activity ctx;
    public BrowserView browserView;

    /**
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#execute(java.lang.String, org.json.JSONObject,
     *      org.json.JSONObject, java.lang.String)
     */
    @Override
    abstract public PluginResult execute(String action, JSONObject args, JSONObject options, String callbackId);

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#isSynch(java.lang.String)
     */
    @Override
    public boolean isSynch(String action) {
        // Returning false lets PluginManager.exec keep an async request asynchronous and post it
        // to the UI thread; returning true for an action makes exec run it on the calling thread
        // and return its result directly.
        return false;
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#setContext(android.app.Activity)
     */
    @Override
    public void setContext(Activity ctx) {
        // Stores the owner Activity that PluginManager passes in at creation time.
        this.ctx = ctx;
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#setView(BrowserView)
     */
    @Override
    public void setView(BrowserView browserView) {
        // Must be set before any of the send helpers below, which all write through this view.
        this.browserView = browserView;
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#onPause(boolean)
     */
    @Override
    public void onPause(boolean multitasking) {
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#onResume(boolean)
     */
    @Override
    public void onResume(boolean multitasking) {

    }
    
    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#onNewIntent(android.content.Intent)
     */
    @Override
    public void onNewIntent(Intent intent) {
        
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#onDestroy()
     */
    @Override
    public void onDestroy() {
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#onMessage(java.lang.String, java.lang.Object)
     */
    @Override
    public void onMessage(String id, Object data) {
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * 
     * @see net.daum.mf.browser.scheme.plugin.IPlugin#onOverrideUrlLoading(java.lang.String)
     */
    @Override
    public boolean onOverrideUrlLoading(String url) {
        // False means the plugin does not take the URL, so PluginManager.onOverrideUrlLoading
        // reports it as not overridden.
        return false;
    }

    /**
     * Send javascript to BrowserView
     *
     * @param statement
     * 
     * @see
     *      Same as BrowserView.sendJavascript()
     *      
     */
    public void sendJavascript(String statement) {
        // Throws NullPointerException if setView has not been called yet.
        this.browserView.sendJavascript(statement);
    }

    /**
     * Send JavaScript statement back to JavaScript.
     *
     * @param pluginResult
     * @param callbackId
     */
    public void success(PluginResult pluginResult, String callbackId) {
        // The statement calls the page callback with the result's own status and a true success
        // flag, whatever status the given result holds.
        this.browserView.sendJavascript(pluginResult.toSuccessCallbackString(callbackId));
    }

    /**
     * The object's toString output becomes the message unchanged, under Status.OK.
     */
    public void success(JSONObject message, String callbackId) {
        this.browserView.sendJavascript(new PluginResult(
                PluginResult.Status.OK, message).toSuccessCallbackString(callbackId));
    }

    /**
     * The text is JSON-quoted, so hi arrives as "hi" in the message field.
     */
    public void success(String message, String callbackId) {
        this.browserView.sendJavascript(new PluginResult(
                PluginResult.Status.OK, message).toSuccessCallbackString(callbackId));
    }
    
    /**
     * Send JavaScript statement back to JavaScript.
     *
     * @param pluginResult
     * @param callbackId
     */
    public void error(PluginResult pluginResult, String callbackId) {
        // Same statement as success except the trailing flag is false.
        this.browserView.sendJavascript(pluginResult.toErrorCallbackString(callbackId));
    }

    /**
     * Wraps the object under Status.ERROR before sending the error callback.
     */
    public void error(JSONObject message, String callbackId) {
        this.browserView.sendJavascript(new PluginResult(
                PluginResult.Status.ERROR, message).toErrorCallbackString(callbackId));
    }

    /**
     * The text is JSON-quoted and sent with Status.ERROR, status number 9.
     */
    public void error(String message, String callbackId) {
        this.browserView.sendJavascript(new PluginResult(
                PluginResult.Status.ERROR, message).toErrorCallbackString(callbackId));
    }
}

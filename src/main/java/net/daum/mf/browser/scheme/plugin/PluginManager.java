package net.daum.mf.browser.scheme.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.daum.mf.browser.BrowserView;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class PluginManager {
    // List of service entries
    private static HashMap<String, String> serviceClasses = new HashMap<String, String>();
    /**
     * Instances are keyed by class name, so two services mapped to one class share one plugin
     * object. The service-to-class map above is static and shared by every PluginManager.
     */
    private HashMap<String, IPlugin> plugins = new HashMap<String, IPlugin>();

    private final BrowserView browserView;
    private final Activity activity;

    // List of url filters registered by plugins
    protected HashMap<String, String> urlFilters = new HashMap<String, String>();

    public PluginManager(BrowserView browserView, Activity activity) {
        this.activity = activity;
        this.browserView = browserView;
    }
    
    /**
     * Pauses, then destroys every plugin, then drops the instances so they are created again on
     * demand. Registered services and url filters are kept.
     */
    public void reinit() {
        this.onPause(false);
        this.onDestroy();
        this.plugins = new HashMap<String, IPlugin>();
    }

    /*
     * Register a plugin.
     * 
     * @param service The service name.
     * @param clazz The class to load when the plugin is called.
     */
    @Deprecated
    public static void registerPlugin(String service, Class<?> clazz) {
        addService(service, clazz.getName());
    }

    /**
     * Load plugins from res/xml/plugins.xml
     */
    @Deprecated
    public void loadPlugins() {
        // getIdentifier returns 0 when res/xml/plugins.xml does not exist.
        int id = activity.getResources().getIdentifier("plugins", "xml", activity.getPackageName());
        if (id == 0) {
            printMissingXmlError();
            return;
        }
        XmlResourceParser xml = activity.getResources().getXml(id);
        // -1 matches no event type, so the first pass only advances the parser.
        int eventType = -1;
        String service = "", pluginClass = "";
        while (eventType != XmlResourceParser.END_DOCUMENT) {
            if (eventType == XmlResourceParser.START_TAG) {
                String strNode = xml.getName();
                if (strNode.equals("plugin")) {
                    pluginClass = xml.getAttributeValue(null, "value");
                    service =  xml.getAttributeValue(null, "name");
                    addService(service, pluginClass);
                    // onload="true" creates the plugin now instead of on its first exec call.
                    String onload = xml.getAttributeValue(null, "onload");
                    if ("true".equals(onload)) {
                        getPlugin(service);
                    }
                }
				// Open plugins can register url filters
				else if (strNode.equals("url-filter")) {
					String filterstring = xml.getAttributeValue(null, "value");
					// Maps the filter to the service of the most recent plugin element, so a
					// url-filter must follow its plugin. A filter that comes before any plugin
					// maps to "".
					this.urlFilters.put(filterstring, service);
				}
            }
            try {
                eventType = xml.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives a request from JavaScript to execute a plugin command.
     */
    public String exec(String service, String action, String callbackId, 
            JSONObject args, JSONObject options, boolean async) {
        PluginResult cr = null;
        try {
            IPlugin plugin = this.getPlugin(service);
            final Activity ctx = this.activity;
            final BrowserView view = this.browserView;
            
            if (plugin != null) {
                // A plugin can force a synchronous call for a given action through isSynch.
                async = (async && !plugin.isSynch(action));
                if (async) {
                    // Post this to the UI thread so that this call can return back to JS
                    ctx.runOnUiThread(new PluginExecutionRunnable(this, plugin, 
                            action, args, options, callbackId, view));
                    // The empty string tells JavaScript that the result will arrive later through
                    // the callback.
                    return "";
                } else {
                    // Call execute on the plugin so that it can do it's thing
                    cr = plugin.execute(action, args, options, callbackId);
                
                    if (cr.getStatus() == PluginResult.Status.NO_RESULT.ordinal() &&
                            cr.getKeepCallback()) {
                        // NO_RESULT with keepCallback leaves the callback open for later results,
                        // so nothing is returned now.
                        return "";
                    }
                }
            }
            
        } catch (Exception e) {
            System.out.println("ERROR: " + e.toString());
            cr = new PluginResult(PluginResult.Status.JSON_EXCEPTION);
        }
        // Async is still true here only when there was no plugin or an exception came before
        // isSynch was asked. The error then goes through the callback, as
        // CLASS_NOT_FOUND_EXCEPTION when there was no plugin.
        if (async) {
            if (cr == null) {
                cr = new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION);
            }
            this.browserView.sendJavascript(cr.toErrorCallbackString(callbackId));
        }
        
        // With no plugin in sync mode the fallback literal "{ status: 0, message: 'all good' }" is
        // returned.
        return cr != null ? cr.getJSONString() : 
            "{ status: " + PluginResult.Status.NO_RESULT.ordinal()
                        + ", message: 'all good' }";
        
    }
    
    private Class<?> loadClass(String className) throws ClassNotFoundException {
        return className != null ? Class.forName(className) : null;
    }

    /**
     * Check if the class is an instance of a plugin type
     */
    private boolean isPluginClass(Class<?> clazz) {
        // Plugin implements IPlugin, so any IPlugin implementation passes.
        if (clazz == null) {
            return false;
        } else if ((Plugin.class.isAssignableFrom(clazz)) ||
            (IPlugin.class.isAssignableFrom(clazz))) {
            return true;
        }
        return false;
    }

    /**
     * Create and initialize a plugin object from a class name
     * @param service           The service type of the plugin
     * @param className         The plugin class name
     */
    private IPlugin instantiatePlugin(String service, String className) {
        IPlugin plugin = null;
        try {
            Class<?> c = loadClass(className);
            if (this.isPluginClass(c)) {
                // Needs a public no-argument constructor. The instance is cached before its
                // context and view are set.
                plugin = (IPlugin) c.newInstance();
                this.plugins.put(className, plugin);
                plugin.setContext(this.activity);
                plugin.setView(this.browserView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure nothing is cached, so the next getPlugin tries again.
            System.out.println("Error adding plugin " + className + ".");
        }
        
        return plugin;
    }

    /**
     * Get the plugin object that implements the service.
     * If the plugin object does not already exist, then create it.
     * If the service doesn't exist, then return null.
     *
     * @param service       The name of the service.
     * @return              IPlugin or null
     */
    private IPlugin getPlugin(String service) {
        String className = serviceClasses.get(service);
        if (className == null) {
            return null;
        }
        IPlugin ret = null;
        if (this.plugins.containsKey(className)) {
            ret = this.plugins.get(className);
        }
        else {
            ret = this.instantiatePlugin(service, className);
        }
        return ret;
    }

    /**
     * Add a class that implements a service.
     * 
     * @param service
     * @param className
     */
    public static void addService(String service, String className) {
        serviceClasses.put(service, className);
    }

    /**
     * When BrowserView is paused, call this method here to pause all plugins.
     */
    public void onPause(boolean multitasking) {
        for (Map.Entry<String, IPlugin> entry : this.plugins.entrySet()) {
            entry.getValue().onPause(multitasking);
        }
    }

    /**
     * When BrowserView is resumed, call this method here to resume all plugins.
     */
    public void onResume(boolean multitasking) {
        for (Map.Entry<String, IPlugin> entry : this.plugins.entrySet()) {
            entry.getValue().onResume(multitasking);
        }
    }

    /**
     * When BrowserView is destroyed, call this method here to destroy all plugins.
     */
    public void onDestroy() {
        for (Map.Entry<String, IPlugin> entry : this.plugins.entrySet()) {
            entry.getValue().onDestroy();
        }
    }

    /**
     * Sends a message to all plugins.
     * 
     * @param id
     * @param data
     */
    public void postMessage(String id, Object data) {
        for (Map.Entry<String, IPlugin> entry : this.plugins.entrySet()) {
            entry.getValue().onMessage(id, data);
        }
    }

    /**
     * Called when the system receives an intent.
     * 
     * @param intent
     */
    public void onNewIntent(Intent intent) {
        for (Map.Entry<String, IPlugin> entry : this.plugins.entrySet()) {
            entry.getValue().onNewIntent(intent);
        }        
    }
    
    /**
     * Called when a filtered url is loaded.
     * (Eg: tel: or sms: links)
     * 
     * @param url
     */
    public boolean onOverrideUrlLoading(String url) {
        for (Map.Entry<String, String> entry : this.urlFilters.entrySet()) {
            // The first matching prefix wins. HashMap order is unspecified, so overlapping
            // prefixes have no fixed winner.
            if (url.startsWith(entry.getKey())) {
                IPlugin plugin = this.getPlugin(entry.getValue());
                return plugin != null && plugin.onOverrideUrlLoading(url);
            }
        }       
        return false;
    }

    private void printMissingXmlError() {
        System.err.println("=====================================================================================");
        System.err.println("ERROR: plugin.xml is missing.  Add res/xml/plugins.xml to your project.");
        System.err.println("https://raw.github.com/phonegap/phonegap-android/master/framework/res/xml/plugins.xml");
        System.err.println("=====================================================================================");
    }
}

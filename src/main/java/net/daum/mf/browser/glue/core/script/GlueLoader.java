/*
 * Connects page script in a WebView with native modules. The page calls load, flush and setTarget
 * through the object that the injected script finds at window.daumGlueNative. The static module
 * registry is filled by useDaumGlueModuleSupport or addModule, and it must be non-empty before
 * load, loadModule or flush do anything. Script text is read from app assets, wrapped in a
 * function and injected into the view as a javascript: URL. findTarget injects a script that reads
 * an element's data-dg attributes and passes them back to setTarget, which reloads the page,
 * defers to the view client, or opens the URL in an external activity. reset drops the context and
 * view so that later calls return early.
 */
package net.daum.mf.browser.glue.core.script;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import net.daum.mf.browser.BrowserSettingsManager;
import net.daum.mf.browser.BrowserView;
import net.daum.mf.browser.BrowserViewClient;
import net.daum.mf.browser.glue.GlueModuleInfo;
import net.daum.mf.browser.scheme.plugin.PluginManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlueLoader {
	/**
	 * Asset file that holds the loader script, read relative to the asset directory like every
	 * other module script.
	 */
	public final static String LOADER_NAME = "daum.g.loader.js";
	/**
	 * setTarget compares these target values case-insensitively.
	 */
	public final static String DATA_DG_TARGET_BROWSER = "_browser";
	public final static String DATA_DG_TARGET_SELF = "_self";

	public final static String SCRIPT_INTERFACE_NAME = "daumGlueNative";

    public static String getAssetDirectoryName() {
    	return GlueAssetSettings.getInstance().getAssetDirectoryName();
    }
    public static void setAssetDirectoryName(String name) {
    	GlueAssetSettings.getInstance().setAssetDirectoryName(name);
	}
	
	/**
	 * Each row is {id, version}. DefaultModuleInfo stores a row index, so the order of the rows
	 * decides which module each registered index names.
	 */
	static final String[][] defaultModules = {
		{  "daum.g.code", "1.0.0" },
		{  "daum.g.editor", "1.0.0" },
		{  "daum.g.geolocation", "1.0.0" },
		{  "daum.g.musicSearch", "1.0.0" },
		{  "daum.g.objectSearch", "1.0.0" },
		{  "daum.g.voiceReco", "1.0.0" },
	};
	
	/**
	 * Shared by all GlueLoader instances and keyed by module id; a later put with the same id
	 * replaces the earlier entry.
	 */
	private static HashMap<String, BaseModuleInfo> modules = new HashMap<String, BaseModuleInfo>();
	/**
	 * Maps a script filename to its asset directory. Only addModule fills it, so default modules
	 * always resolve through the global asset directory.
	 */
	private static HashMap<String, String> moduleAssetDirectories = new HashMap<String, String>();
	
	/**
	 * Package-visible so that OpenUrlTask can start activities with it.
	 */
	Context context;
	private BrowserView browserView;
	
	
	static final Log log = LogFactory.getLog(GlueLoader.class);
	
	/**
	 * constructor
	 * @param context
	 * @param browserView
	 */
	public GlueLoader(Context context, BrowserView browserView) {
		super();
		
		if (context == null) {
			throw new IllegalArgumentException("Context is null. You must pass a valid context");
		}
		
		if (browserView == null) {
			throw new IllegalArgumentException("BrowserView is null. You must pass a valid browser view");
		}
		
		this.context = context;
		this.browserView = browserView;
	}
	
	public String getInterfaceName() {
		return SCRIPT_INTERFACE_NAME;
	}
	
	public static String normalizeUrlWithGlueId(String url, String glueId) {
		// Removes the literal text "dg_a_id=<glueId>"; for example "page?dg_a_id=7" with glueId
		// "7" becomes "page?".
		return url.replace("dg_a_id=" + glueId, "");
	}


	@JavascriptInterface
	public void setTarget(String target, String glueId, String link, String href, String currentUrl) {

		// null 로 전달되면 null을 무시하도록 한다
		if ((target != null) && target.equals("null")) {
			target = null;
		}
		if ((link != null) && link.equals("null")) {
			link = null;
		}
		if ((href != null) && href.equals("null")) {
			href = null;
		}

		// After reset() clears the view, page calls end here.
		if (browserView == null) {
			return;
		}
		
		// With neither a target nor a link, the original URL (glue id still included) is reloaded
		// and the view client is never consulted.
		if (TextUtils.isEmpty(target) && TextUtils.isEmpty(link)) {
			browserView.loadUrl(currentUrl);
			return;
		}
		
		BrowserViewClient browserViewClient = browserView.getBrowserViewClient();
		if (browserViewClient != null) {
			// The client may rewrite the target; a null result means the client has handled
			// navigation itself.
			target = browserViewClient.onNewTargetBrowserView(browserView.getWebView(), currentUrl, glueId, target, href, link);
		}
		
		// remove glueId
		currentUrl = normalizeUrlWithGlueId(currentUrl, glueId);
		
		if (target == null) {
			return;
		}
		
		// An empty target or "_self" loads the stripped URL in this view. "_browser" is posted to
		// the main looper because interface methods are called on a background thread. Any other
		// value does nothing.
		if (TextUtils.isEmpty(target) || target.equalsIgnoreCase(DATA_DG_TARGET_SELF)) {
			browserView.loadUrl(currentUrl);
		} else if (target.equalsIgnoreCase(DATA_DG_TARGET_BROWSER)) {
			Looper looper = Looper.getMainLooper();
			Handler handler = new Handler(looper);

			OpenUrlTask openUrl = new OpenUrlTask(this, currentUrl);
			handler.post(openUrl);
		}
	}

	public void findTarget(WebView webView, String glueId, String currentUrl) {
		// The glue id fills two placeholders: the element id to look up, and the id echoed back to
		// setTarget. All values are escaped for single-quoted script strings.
		String script =
				String.format(
					"javascript:(function () { "
				+	"var element = document.getElementById('%s'); "
				+	"var target = '';"
				+	"var link = '';"
				+	"var href = '';"
				+	"if (element) { "
				+	"target = element.getAttribute('data-dg-target');"
				+	"link = element.getAttribute('data-dg-link');"
				+	"href = element.getAttribute('href');"
				+	"} "
				+ 	"var url = '%s';"
				+	"var jsi = window."
				+   getInterfaceName()
				+   ";"
				+	"if ((typeof jsi) == 'object') { "
				+	"jsi.setTarget(target, '%s', link, href, url); "
				+	"}"
				+	"})();",
				
 				escapeScriptString(glueId), escapeScriptString(currentUrl), escapeScriptString(glueId)
			);
		
		log.debug(script);
		webView.loadUrl(script);
	}

	// escapes a value for use inside a single-quoted script string
	private static String escapeScriptString(String value) {
		// A null value stays null, and String.format then writes the text "null" into the script.
		if (value == null) {
			return null;
		}
		// Backslashes must be doubled before quotes are escaped. In the other order, "it's" would
		// become "it\\'s", and the quote would close the string early.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	
	
	// Default Module Support //
	
	public static void useDaumGlueModuleSupport(String assetDirectoryName) {
		
		// A non-empty name replaces the global asset directory before the default modules read it.
		if (TextUtils.isEmpty(assetDirectoryName) == false) {
			setAssetDirectoryName(assetDirectoryName);
		}
		
		String assetPath = getAssetDirectoryName();
		
		for (int i=0; i<defaultModules.length; i++) {
			
			// Registers every default row under its id, replacing any module already added under
			// that id.
			modules.put(defaultModules[i][0], new DefaultModuleInfo(i, assetPath));
		}
	}
	
	public static boolean usingDaumGlueSupport() {
		// True once any module, default or plugin, has been registered.
		return modules.size() > 0;
	}
	
	// Plugin Module Support //
	
	public static boolean addModule(GlueModuleInfo info, String assetDirectoryName) {
		// info must be non-null. A module whose id is null is refused, and false is returned.
		String id = info.getId();
		if (TextUtils.isEmpty(assetDirectoryName)) {
			assetDirectoryName = getAssetDirectoryName();
		}
		
		if (id != null) {
			String pluginName = info.getBrowserPluginClassName();
			String javascriptFilename = info.getJavascriptFilename();
			// The getters are read once here, so the registry keeps the values as they were at
			// registration.
			modules.put(id, new PluginModuleInfo(id, javascriptFilename, pluginName, assetDirectoryName));
			// Keyed by filename, so two modules that share a script name also share the directory
			// registered last.
			moduleAssetDirectories.put(javascriptFilename, assetDirectoryName);
		
			// The same id is registered with PluginManager.
			PluginManager.addService(id, pluginName);
			return true;
		}
		return false;
	}
	
	// START
	@JavascriptInterface
	public void load(String callbackName) {
		String script = wrapLoaderScript(callbackName);
		
		log.debug("JS : " + script);
		
		if (!GlueLoader.usingDaumGlueSupport()) {
			log.error("fail to load : not using plugin support");
			return;
		}
		
		// Injects only when the context is an Activity that is not finishing; other contexts
		// return silently.
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) return;
			if (this.browserView == null) return;
			
			this.browserView.loadUrl("javascript:" + script);
		}
		
	}
	// js wrapper for loader //
	private String wrapLoaderScript(String callbackName) {
		// The asset must be a single expression. With callback "cb" the result is "(function () {
		// var valueObject = <asset>; cb(valueObject); })();".
		String format = String.format("(function () {\n"
				+ "   var valueObject = \n");
		
		String code = loadAssetText(LOADER_NAME);
		if (code == null) {
			return null;
		}
		
		return format + code + String.format(";\n\n"
				+ "  %s(valueObject);\n"
				+ "})();", callbackName);
	}
	
	// START by MODULE NAME //
	public void loadModule(String moduleName, String commandIndex) {
		// Empty or unregistered module names are ignored without logging.
		if (TextUtils.isEmpty(moduleName)) {
			return;
		}
		
		GlueModuleInfo info = modules.get(moduleName);
		if (info == null) {
			return;
		}
		
		String javascript = info.getJavascriptFilename();
		
		// commandIndex must parse as an integer, or wrapModuleScript throws NumberFormatException.
		String script = wrapModuleScript(javascript, commandIndex);
		
		log.debug("moduleId : " + moduleName);
		log.debug("JS : " + script);
		
		if (!GlueLoader.usingDaumGlueSupport()) {
			log.error("fail to loadModule : not using plugin support");
			return;
		}
		
		if ((context == null) || (context instanceof Activity == false)) {
			return;
		}
		if (((Activity) context).isFinishing()) return;
		if (this.browserView == null) return;

		this.browserView.loadUrl("javascript:" + script);
		
	}

	// js wrapper for MODULE NAME //
	private String wrapModuleScript(String filename, String index) {
		// Negative indexes become "0". Other values are inserted as typed, so "-3" selects command
		// 0 and "07" stays "07".
		if (Integer.parseInt(index) < 0) {
			index = "0";
		}
		
		// Marks the command state 1 before the module code runs. The value is then handed to
		// _execCommandCallback with the same index, and the state is set to 2.
		String format = String.format("(function () {"
				+ "   var command = _daumGlue._commands[%s];\n"
				+ "   var params = command['params'];\n"
				+ "   command['state'] = 1;\n"
				+ "   var valueObject = \n", index);
		
		String code = loadAssetText(filename);
		if (code == null) {
			return null;
		}
		
		return format + code + String.format(";\n\n"
				+ "  _daumGlue._execCommandCallback('%s', valueObject, true);\n"
				+ "  command['state'] = 2;\n"
				+ "})();", index);
	}

	// ASSET //
	
	private String loadAssetText(String filename) {
		// An I/O failure is logged and becomes null, and the wrap methods pass that null on.
		String text = null;
		try {
			text = readAssetStream(filename);
		} catch (IOException e) {
			log.error(null, e);
		}
		
		return text;
	}
	
	private String readAssetStream(String filename) throws IOException {
		if (context == null) {
			return null;
		}

		AssetManager assetManager = context.getAssets();

		String assetDirectory = moduleAssetDirectories.get(filename);
		// Uses the directory given to addModule, else the global directory. With directory "glue",
		// the default code module resolves to "glue/daum.g.code-1.0.0.js".
		String assetFilename = (assetDirectory != null ? assetDirectory : getAssetDirectoryName()) + "/" + filename;
		InputStream is = assetManager.open(assetFilename);
		
		// The whole file is read in one read sized by available(), then decoded as UTF-8.
		int size = is.available();
		
		byte[] buf = new byte[size];
	    is.read(buf);
	    
	    is.close();
	    return new String(buf, "utf-8");
	}

	// 웹사이트에서 플러그인 요청 //
	@JavascriptInterface
	public void flush(String jsonString) {
		
		if (!GlueLoader.usingDaumGlueSupport()) {
			log.error("fail to flush : not using plugin support");
			return;
		}
		
		if ((browserView == null)) return;
		
        try {
        	// jsonString must be a JSON array of command objects. Any JSONException, including a
        	// missing moduleName, stops the rest of the batch; commands already run are not
        	// undone.
        	JSONArray array = new JSONArray(jsonString);
            int count = array.length();
            for (int i = 0; i < count; i++) {
                JSONObject obj = array.getJSONObject(i);

                // optString returns "" for missing keys, so the equals checks below cannot fail on
                // null.
                String commandId = obj.optString("commandId");
                String service = obj.optString("module");
                String action = obj.optString("action");
                JSONObject options = obj.optJSONObject("options");
                JSONObject params = obj.optJSONObject("params");
                
                // The loader's own loadModule command is handled here, with commandId used as the
                // index into _daumGlue._commands. It never reaches PluginManager.
                if (service.equals("daum.g.loader") && action.equals("loadModule") && params != null) {
                	String moduleName = params.getString("moduleName");
                	if (moduleName != null) {
                		loadModule(moduleName, commandId);
                	}
                	continue;
                }

                // Every other command goes to the view's PluginManager. Without one, the command
                // is dropped, with a hint logged only when plugin support is off.
                PluginManager pm = this.browserView.getPluginManager();
                if (pm == null) {
                	if (!BrowserSettingsManager.getInstance().usingBrowserPluginSupport()) {
                		log.error("use browser plugin support with BrowserSettingsManager.usingBrowserPluginSupport()");
                	}
                } else {
                	pm.exec(service, action, commandId, options, params, true);
                }
            }
        } catch (JSONException e) {
            log.error("json error : " + e);
        }

	}
	
	/**
	 * Afterwards setTarget, load, loadModule and flush return early, and an OpenUrlTask already
	 * posted fails with its exception logged.
	 */
	public void reset() {
		this.context = null;
		this.browserView = null;
	}
}

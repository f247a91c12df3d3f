package net.daum.mf.browser.glue;

/**
 * Describes a glue module: its id (the module name scripts ask for), the javascript file in the
 * glue asset directory, and the native plugin class serving it, if any.
 */
public abstract class GlueModuleInfo {

	public abstract String getId();

	public abstract String getJavascriptFilename();

	/**
	 * @return the class name of the {@link net.daum.mf.browser.scheme.plugin.Plugin} for this module, or null when the module is script only
	 */
	public String getBrowserPluginClassName() {
		return null;
	}
}

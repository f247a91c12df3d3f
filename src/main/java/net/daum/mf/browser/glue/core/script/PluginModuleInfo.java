/*
 * Fixed record that GlueLoader.addModule builds from the caller's module info. The registry
 * therefore returns the id, script filename and plugin class name read at registration, rather
 * than calling back into the caller's object.
 */
package net.daum.mf.browser.glue.core.script;

final class PluginModuleInfo extends BaseModuleInfo {
	final String id;
	final String javascriptFilename;
	final String browserPluginClassName;
	final String assetDirectory;
	
	PluginModuleInfo(String id, String javascriptFilename, String browserPluginClassName, String assetDirectory) {
		super();
		
		this.id = id;
		this.javascriptFilename = javascriptFilename;
		this.browserPluginClassName = browserPluginClassName;
		this.assetDirectory = assetDirectory;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public String getJavascriptFilename() {
		return javascriptFilename;
	}
	
	@Override
	public String getBrowserPluginClassName() {
		return browserPluginClassName;
	}
}

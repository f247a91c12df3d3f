/*
 * Describes a built-in module by its row in GlueLoader.defaultModules, and reads the id and script
 * filename from that row on each call.
 */
package net.daum.mf.browser.glue.core.script;

final class DefaultModuleInfo extends BaseModuleInfo {
	final int index;
	final String assetDirectory;
	
	DefaultModuleInfo(int commandIndex, String assetDirectory) {
		this.index = commandIndex;
		this.assetDirectory = assetDirectory;
	}
	
	@Override
	public String getId() {
		return GlueLoader.defaultModules[index][0];
	}

	@Override
	public String getJavascriptFilename() {
		// Joins id and version, so row 0 gives "daum.g.code-1.0.0.js".
		return String.format("%s-%s.js", GlueLoader.defaultModules[index][0], GlueLoader.defaultModules[index][1]);
	}
}

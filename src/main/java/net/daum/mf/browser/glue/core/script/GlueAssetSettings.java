package net.daum.mf.browser.glue.core.script;

/**
 * Holds the assets folder the glue loader and module scripts are read from.
 */
public final class GlueAssetSettings {
	private static final GlueAssetSettings instance = new GlueAssetSettings();

	private volatile String assetDirectoryName = "glue";

	private GlueAssetSettings() {
	}

	public static GlueAssetSettings getInstance() {
		return instance;
	}

	public String getAssetDirectoryName() {
		return assetDirectoryName;
	}

	public void setAssetDirectoryName(String assetDirectoryName) {
		this.assetDirectoryName = assetDirectoryName;
	}
}

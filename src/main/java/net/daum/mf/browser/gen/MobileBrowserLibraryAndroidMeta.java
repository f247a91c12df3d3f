package net.daum.mf.browser.gen;

public class MobileBrowserLibraryAndroidMeta {

	protected MobileBrowserLibraryAndroidMeta() {
	}

	/**
	 * Fixed version string of the browser library.
	 */
	public static String getVersion() {
		return "1.0.0";
	}
}

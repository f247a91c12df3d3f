package net.daum.mf.gen;

public class MobileLibraryAndroidMeta {

	protected MobileLibraryAndroidMeta() {
	}

	/**
	 * Fixed version string of the mobile library.
	 */
	public static String getVersion() {
		return "1.0.0";
	}
}

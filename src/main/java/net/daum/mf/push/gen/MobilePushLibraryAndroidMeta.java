/*
 * Supplies the push library version string through one static getter.
 */
package net.daum.mf.push.gen;

public class MobilePushLibraryAndroidMeta {

	protected MobilePushLibraryAndroidMeta() {
	}

	public static String getVersion() {
		return "1.2.7";
	}
}

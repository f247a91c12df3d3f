package net.daum.mf.report.gen;

public class MobileReportLibraryAndroidMeta {

	protected MobileReportLibraryAndroidMeta() {
	}

	/**
	 * Fixed version string of the report library.
	 */
	public static String getVersion() {
		return "1.0.0";
	}
}

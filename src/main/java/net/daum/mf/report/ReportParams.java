/*
 * Holds one option for MobileReportLibrary.initializeLibrary: native crash reporting, which is on
 * by default.
 */
package net.daum.mf.report;

public class ReportParams {

	private boolean useJNICrashReport = true;
	
	public void setUseJNICrashReport(boolean bUse) {
		useJNICrashReport = bUse;
	}
	
	public boolean getUseJNICrashReport() {
		return useJNICrashReport;
	}
}

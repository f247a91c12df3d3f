package net.daum.mf.report.impl;

/**
 * Sends one crash report to the report server on its own thread; a report that fails is saved by
 * the manager for a later attempt.
 */
final class CrashReportSender implements Runnable {

    private final ReportHandlerManager manager;
    private final CrashReportInfo crashReportInfo;

    CrashReportSender(ReportHandlerManager manager, CrashReportInfo crashReportInfo) {
        this.manager = manager;
        this.crashReportInfo = crashReportInfo;
    }

    @Override
    public void run() {
        synchronized (manager) {
            ReportHandlerManager.sendCrashReport(crashReportInfo);
        }
    }
}

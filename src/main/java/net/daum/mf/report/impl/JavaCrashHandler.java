/*
 * Process-wide handler for uncaught Java exceptions: init records the current default handler and
 * installs this singleton instead. On a crash it builds a report through ReportHandlerManager's
 * data factory, sends it on the crashing thread, then passes the exception to the recorded
 * handler, so ReportHandlerManager must be initialized first.
 */
package net.daum.mf.report.impl;

import android.content.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final Log log = LogFactory.getLog(JavaCrashHandler.class);

    private static JavaCrashHandler instance = new JavaCrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static JavaCrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        log.error("CRASHED in Java code");
        // Any failure in building or sending, including a null factory when ReportHandlerManager
        // was never initialized, is logged and swallowed so the exception still reaches the
        // earlier handler.
        try {
            ReportHandlerManager handlerManager = ReportHandlerManager.getInstance();
            CrashReportDataFactory dataCollector = handlerManager.getCrashReportDataFactory();

            CrashReportInfo crashReportInfo = dataCollector.createCrashData(ex);
            // Sent on this thread before the crash is forwarded, as the default handler ends the
            // process; a report that can't be sent is saved and goes at the next start.
            ReportHandlerManager.sendCrashReport(crashReportInfo);
        } catch (Throwable t) {
            log.error("Error occurred while handling the uncaught exception", t);
        }

        // With no earlier handler, the method just returns once the report is handled.
        if (defaultHandler != null) {
            log.error(context.getPackageName() + " - forwarding uncaught Exception to the default "
                    + "ExceptionHandler");
            defaultHandler.uncaughtException(thread, ex);
        }
    }

}

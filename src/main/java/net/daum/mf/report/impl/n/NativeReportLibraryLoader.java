package net.daum.mf.report.impl.n;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the native crash report library once; isLoaded stays false when the library is not
 * packaged with the application.
 */
public final class NativeReportLibraryLoader {
    private static final Log log = LogFactory.getLog(NativeReportLibraryLoader.class);

    private static boolean loaded = false;

    private NativeReportLibraryLoader() {
    }

    public static synchronized void loadLibrary() {
        if (loaded) {
            return;
        }
        try {
            System.loadLibrary("MobileReportLibrary");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            log.info("Native report library is not available");
        }
    }

    public static synchronized boolean isLoaded() {
        return loaded;
    }
}

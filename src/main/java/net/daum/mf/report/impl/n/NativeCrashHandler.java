package net.daum.mf.report.impl.n;

/**
 * Installs the native signal handler of the report library; use it only after
 * NativeReportLibraryLoader has loaded the library.
 */
public class NativeCrashHandler {

    public void registerHandler() {
        nativeRegisterHandler();
    }

    private native void nativeRegisterHandler();
}

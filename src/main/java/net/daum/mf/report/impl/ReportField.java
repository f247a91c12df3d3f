package net.daum.mf.report.impl;

/**
 * Fields of a crash report. The lower-cased name is the form key sent to the report server, and
 * reports are sent in this order.
 */
public enum ReportField {
    SERVICE,
    KEY,
    HOST,
    REFERER,
    MA_REPORT_LIB_VERSION,
    MA_PLATFORM,
    MA_STACK_TRACE,
    MA_DUMPSYS_MEMINFO,
    MA_DEBUG_ENABLED,
    MA_PACKAGE_NAME,
    MA_APP_VERSION_NAME,
    MA_USER_APP_START_DATE,
    MA_USER_CRASH_DATE,
    MA_PHONE_MODEL,
    MA_BRAND,
    MA_SDK_VERSION,
    MA_CPU_ABI,
    MA_CPU_ABI2,
    MA_DISPLAY,
    MA_TOTAL_MEM_SIZE,
    MA_AVAILABLE_MEM_SIZE,
    MA_INSTALLATION_ID,
    MA_DEVICE_FEATURES,
    MA_ENVIRONMENT,
    MA_NETWORK
}

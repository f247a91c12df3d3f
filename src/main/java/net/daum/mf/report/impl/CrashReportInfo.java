package net.daum.mf.report.impl;

import java.util.EnumMap;

/**
 * The values of one crash report, keyed by ReportField.
 */
public class CrashReportInfo extends EnumMap<ReportField, String> {
    private static final long serialVersionUID = 1L;

    public CrashReportInfo() {
        super(ReportField.class);
    }

    /**
     * Returns the value of the field, or null when it is not set.
     */
    public String getProperty(ReportField field) {
        return get(field);
    }
}

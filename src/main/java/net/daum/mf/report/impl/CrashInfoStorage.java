/*
 * Persists one CrashReportInfo as an XML properties file in the application's private storage and
 * reads it back, using the enum constant names as keys on save and valueOf on load. Save, load and
 * delete lock the same instance, so calls on one storage object never interleave, and failures end
 * up logged or as null rather than thrown.
 */
package net.daum.mf.report.impl;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps an unsent crash report in a private XML properties file of the application, keyed by
 * ReportField names.
 */
final class CrashInfoStorage {
    private static final Log log = LogFactory.getLog(CrashInfoStorage.class);

    private final Context context;

    CrashInfoStorage(Context context) {
        this.context = context;
    }

    /**
     * Overwrites the file; null values are left out.
     */
    public synchronized void save(CrashReportInfo info, String fileName) {
        Properties properties = new Properties();
        for (Map.Entry<ReportField, String> entry : info.entrySet()) {
            // Properties, being a Hashtable, throws on a null value, so unset fields have to be
            // skipped here.
            if (entry.getValue() != null) {
                properties.setProperty(entry.getKey().name(), entry.getValue());
            }
        }
        FileOutputStream out = null;
        try {
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // Written with an explicit UTF-8 encoding and no comment line; a failed write is only
            // logged, so the caller cannot tell it failed.
            properties.storeToXML(out, null, "UTF-8");
        } catch (Exception e) {
            log.error("Failed to save crash info", e);
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Returns null when there is no file or it cannot be read. Unknown keys are skipped.
     */
    public synchronized CrashReportInfo load(String fileName) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(fileName);
            Properties properties = new Properties();
            properties.loadFromXML(in);

            CrashReportInfo info = new CrashReportInfo();
            for (String name : properties.stringPropertyNames()) {
                try {
                    // valueOf throws IllegalArgumentException for a key that matches no
                    // ReportField constant; only that key is dropped and the rest of the report
                    // still loads.
                    info.put(ReportField.valueOf(name), properties.getProperty(name));
                } catch (IllegalArgumentException e) {
                    log.debug("Unknown crash info field: " + name);
                }
            }
            return info;
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            log.error("Failed to load crash info", e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public synchronized void delete(String fileName) {
        context.deleteFile(fileName);
    }

    /**
     * Close errors are swallowed so they never replace the method's result or its exception.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}

/*
 * Gives each install a stable identifier: the first call creates a file in the app's files
 * directory holding a random UUID, and later calls in the process return the value cached in a
 * static field. id is synchronized so concurrent first calls don't both create and read the file;
 * on failure it logs, returns null and leaves the cache empty, so a later call tries again.
 */
package net.daum.mf.report.impl;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Installation {
    private static final Log log = LogFactory.getLog(Installation.class);

    private static String installationId = null;

    public synchronized static String id(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "MOBILE_REPORT_LIBRARY_INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeNewInstallationId(installation);
                }
                installationId = readInstallationId(installation);
            } catch (Exception e) {
                log.debug("Couldn't retrieve InstallationId for " + context.getPackageName(), e);
            }
        }
        return installationId;
    }

    private static String readInstallationId(File f) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(f, "r");
        // The whole file is the id, so its length sizes the array: a 36-character UUID written as
        // bytes reads back as 36 bytes, decoded with the platform default charset.
        byte[] id = new byte[(int) raf.length()];
        try {
            raf.readFully(id);
        } finally {
            raf.close();
        }

        return new String(id);
    }

    private static void writeNewInstallationId(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

}

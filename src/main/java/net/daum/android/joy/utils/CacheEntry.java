package net.daum.android.joy.utils;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * One file read from a DiskLruCache. The stream is open until release is called.
 */
public class CacheEntry {
    private final File file;
    private final InputStream stream;

    CacheEntry(File file, InputStream stream) {
        this.file = file;
        this.stream = stream;
    }

    public InputStream getStream() {
        return stream;
    }

    /**
     * The absolute path of the cached file.
     */
    public String getValue() {
        return file.getAbsolutePath();
    }

    public void release() {
        IOUtils.closeQuietly(stream);
    }
}

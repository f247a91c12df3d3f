package net.daum.android.joy.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Keeps one file per key in a directory and deletes the least recently used files once their
 * total size passes maxSize. A key is stored as the MD5 of its text, with the app version as the
 * file extension, e.g. "0cc175b9c0f1b6a831c399e269772661.1". Files of another version are deleted
 * on open, and other files in the directory are left alone.
 */
public final class DiskLruCache {
    private final File directory;
    private final String extension;
    private final long maxSize;
    private long size;

    /**
     * File name to file, least recently used first.
     */
    private final LinkedHashMap<String, File> entries = new LinkedHashMap<String, File>(16, 0.75f, true);

    private DiskLruCache(File directory, int appVersion, long maxSize) {
        this.directory = directory;
        this.extension = "." + appVersion;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, maxSize);
        cache.readEntries();
        return cache;
    }

    /**
     * Files touched last come last, so the order of the last run is kept.
     */
    private void readEntries() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long diff = a.lastModified() - b.lastModified();
                return diff < 0 ? -1 : diff > 0 ? 1 : 0;
            }
        });
        for (File file : files) {
            String name = file.getName();
            if (!name.matches("[0-9a-f]{32}\\.(\\d+|tmp)")) {
                continue;
            }
            if (name.endsWith(extension)) {
                entries.put(name, file);
                size += file.length();
            } else {
                file.delete();
            }
        }
        trimToSize();
    }

    /**
     * Null when nothing is stored under key. The entry holds an open stream until released.
     */
    public synchronized CacheEntry get(String key) throws IOException {
        String name = fileName(key);
        File file = entries.get(name);
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            entries.remove(name);
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        try {
            return new CacheEntry(file, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Reads the stream to its end into the entry for key, replacing any earlier one. The stream is
     * not closed here.
     */
    public synchronized void put(String key, InputStream in) throws IOException {
        String name = fileName(key);
        File tmp = new File(directory, name.substring(0, 32) + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            IOUtils.copy(in, out);
        } catch (IOException e) {
            IOUtils.closeQuietly(out);
            tmp.delete();
            throw e;
        }
        out.close();

        remove(key);
        File file = new File(directory, name);
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot rename " + tmp + " to " + file);
        }
        entries.put(name, file);
        size += file.length();
        trimToSize();
    }

    /**
     * False when nothing was stored under key.
     */
    public synchronized boolean remove(String key) throws IOException {
        File file = entries.remove(fileName(key));
        if (file == null) {
            return false;
        }
        size -= file.length();
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
        return true;
    }

    private void trimToSize() {
        Iterator<Map.Entry<String, File>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            File file = it.next().getValue();
            size -= file.length();
            file.delete();
            it.remove();
        }
    }

    private String fileName(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder(32 + extension.length());
            for (byte b : digest) {
                name.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return name.append(extension).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands in for com.nostra13.universalimageloader.a.a.a.a.h, the obfuscated UIL cache.disc.impl.ext.LruDiskCache: a() is getDirectory.
package com.nostra13.universalimageloader.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;
import java.io.IOException;

public class h extends LruDiskCache {

    public h(File cacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize) throws IOException {
        super(cacheDir, fileNameGenerator, cacheMaxSize);
    }

    /** getDirectory */
    public File a() {
        return getDirectory();
    }
}

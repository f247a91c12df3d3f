// Stands in for com.nostra13.universalimageloader.core.j, the obfuscated UIL ImageLoaderConfiguration.Builder.
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;

public class j extends ImageLoaderConfiguration.Builder {

    public j(Context context) {
        super(context);
    }

    /** threadPoolSize */
    public j a(int threadPoolSize) {
        threadPoolSize(threadPoolSize);
        return this;
    }

    /** diskCache */
    public j a(DiskCache diskCache) {
        diskCache(diskCache);
        return this;
    }

    /** defaultDisplayImageOptions */
    public j a(d_2 options) {
        defaultDisplayImageOptions(options.options);
        return this;
    }

    /** imageDecoder */
    public j a(ImageDecoder decoder) {
        imageDecoder(decoder);
        return this;
    }

    /** writeDebugLogs */
    public j a() {
        writeDebugLogs();
        return this;
    }

    /** build */
    public h b() {
        return new h(build());
    }
}

// Stands in for com.nostra13.universalimageloader.b.h, the obfuscated UIL utils.StorageUtils: a(Context) is getCacheDirectory.
package com.nostra13.universalimageloader.b;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class h {

    private h() {
    }

    public static File a(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}

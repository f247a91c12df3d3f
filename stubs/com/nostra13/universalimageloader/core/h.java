// Stands in for com.nostra13.universalimageloader.core.h, the obfuscated UIL ImageLoaderConfiguration (final in UIL, so held here).
package com.nostra13.universalimageloader.core;

public class h {

    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}

// Stands in for com.nostra13.universalimageloader.core.d_2, the obfuscated UIL DisplayImageOptions (final in UIL, so held here).
package com.nostra13.universalimageloader.core;

public class d_2 {

    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}

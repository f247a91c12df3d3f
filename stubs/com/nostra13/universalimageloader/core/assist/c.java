// Stands in for com.nostra13.universalimageloader.core.assist.c, the obfuscated UIL ImageSize: a() is getWidth, b() getHeight, a(int) scaleDown.
package com.nostra13.universalimageloader.core.assist;

public class c extends ImageSize {

    public c(int width, int height) {
        super(width, height);
    }

    /** The same size as an ImageSize handed out by the library. */
    public c(ImageSize size) {
        super(size.getWidth(), size.getHeight());
    }

    public int a() {
        return getWidth();
    }

    public int b() {
        return getHeight();
    }

    public c a(int sampleSize) {
        return new c(scaleDown(sampleSize));
    }
}

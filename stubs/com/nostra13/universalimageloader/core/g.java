// Stands in for com.nostra13.universalimageloader.core.g, the obfuscated UIL ImageLoader: a() is getInstance, a(h) init.
package com.nostra13.universalimageloader.core;

public class g extends ImageLoader {

    private static volatile g instance;

    protected g() {
    }

    /** getInstance: the default loader. */
    public static g a() {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new g();
                }
            }
        }
        return instance;
    }

    /** init; the library's own ImageLoader.getInstance() is this same default loader, so it gets the configuration too. */
    public void a(h configuration) {
        init(configuration.configuration);
        ImageLoader.getInstance().init(configuration.configuration);
    }
}

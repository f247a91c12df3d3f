// Stands in for com.google.android.gms.analytics.e, the obfuscated HitBuilders.ScreenViewBuilder.
package com.google.android.gms.analytics;

import java.util.Map;

public class e extends HitBuilders.ScreenViewBuilder {

    /** set */
    public e a(String paramName, String paramValue) {
        set(paramName, paramValue);
        return this;
    }

    /** setCustomDimension */
    public e a(int index, String dimension) {
        setCustomDimension(index, dimension);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return build();
    }
}

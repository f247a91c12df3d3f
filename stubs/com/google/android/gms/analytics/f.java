// Stands in for com.google.android.gms.analytics.f, the obfuscated HitBuilders.EventBuilder.
package com.google.android.gms.analytics;

import java.util.Map;

public class f extends HitBuilders.EventBuilder {

    /** setCategory */
    public f a(String category) {
        setCategory(category);
        return this;
    }

    /** setAction */
    public f b(String action) {
        setAction(action);
        return this;
    }

    /** setLabel */
    public f c(String label) {
        setLabel(label);
        return this;
    }

    /** setValue */
    public f a(long value) {
        setValue(value);
        return this;
    }

    /** setCustomDimension */
    public f a(int index, String dimension) {
        setCustomDimension(index, dimension);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return build();
    }
}

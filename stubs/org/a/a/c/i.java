// Stands in for org.a.a.c.i, the obfuscated AndroidAnnotations sharedpreferences.SharedPreferencesHelper: a(key, default) is stringField.
package org.a.a.c;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public abstract class i extends SharedPreferencesHelper {

    public i(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    protected StringPrefField a(String key, String defaultValue) {
        return stringField(key, defaultValue);
    }
}

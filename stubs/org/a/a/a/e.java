// Stands in for org.a.a.a.e, the obfuscated AndroidAnnotations builder.ServiceIntentBuilder: a() is start, b() the intent.
package org.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public abstract class e<I extends e<I>> extends ServiceIntentBuilder<I> {

    public e(Context context, Class<?> clazz) {
        super(context, clazz);
    }

    public ComponentName a() {
        return start();
    }

    public Intent b() {
        return intent;
    }

    public Intent getIntent() {
        return intent;
    }
}

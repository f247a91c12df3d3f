// Stands in for org.a.a.a.a_2, the obfuscated AndroidAnnotations builder.ActivityIntentBuilder: b is the intent, a(key, value) extra, a() start, a(int) startForResult, c(int) flags.
package org.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public abstract class a_2<I extends a_2<I>> extends ActivityIntentBuilder<I> {

    /** The intent being built (the real builder's intent). */
    protected final Intent b;

    public a_2(Context context, Class<?> clazz) {
        super(context, clazz);
        b = intent;
    }

    /** start */
    public void a() {
        start();
    }

    /** startForResult */
    public void a(int requestCode) {
        super.startForResult(requestCode);
    }

    @Override
    public void startForResult(int requestCode) {
        a(requestCode);
    }

    /** flags */
    public I c(int flags) {
        return flags(flags);
    }

    public I a(String name, String value) {
        return extra(name, value);
    }

    public I a(String name, boolean value) {
        return extra(name, value);
    }

    public I a(String name, int value) {
        return extra(name, value);
    }

    public I a(String name, long value) {
        return extra(name, value);
    }

    public I a(String name, Uri value) {
        return extra(name, (Parcelable) value);
    }

    public I a(String name, Parcelable value) {
        return extra(name, value);
    }

    public I a(String name, Serializable value) {
        return extra(name, value);
    }
}

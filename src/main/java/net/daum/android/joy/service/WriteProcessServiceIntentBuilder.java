/*
 * Builds service intents aimed at WriteProcessService_ using the AndroidAnnotations
 * ServiceIntentBuilder base class.
 */
package net.daum.android.joy.service;

import android.content.Context;

public class WriteProcessServiceIntentBuilder extends org.androidannotations.api.builder.ServiceIntentBuilder<WriteProcessServiceIntentBuilder> {
    public WriteProcessServiceIntentBuilder(Context context) {
        super(context, WriteProcessService_.class);
    }
}

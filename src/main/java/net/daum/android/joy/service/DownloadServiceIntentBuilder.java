/*
 * Builds start intents aimed at DownloadService_, so requests reach the subclass that assigns the
 * service's collaborators.
 */
package net.daum.android.joy.service;

import android.content.Context;

public class DownloadServiceIntentBuilder
    extends org.androidannotations.api.builder.ServiceIntentBuilder<DownloadServiceIntentBuilder>
{


    public DownloadServiceIntentBuilder(Context context) {
        super(context, net.daum.android.joy.service.DownloadService_.class);
    }

}

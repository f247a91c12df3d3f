/*
 * Intent builder that targets OpenSourceLicenseActivity_. When the fragment field is set, starts
 * for a result go through that fragment; otherwise they go through the base builder.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

public class OpenSourceLicenseIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OpenSourceLicenseIntentBuilder> {

    private Fragment fragment;

    public OpenSourceLicenseIntentBuilder(Context context) {
        super(context, OpenSourceLicenseActivity_.class);
    }

    /** Starts the activity for a result, through the fragment when one is set. */
    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            // Starting through the fragment delivers the result to that fragment's
            // onActivityResult instead of the host activity's.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}

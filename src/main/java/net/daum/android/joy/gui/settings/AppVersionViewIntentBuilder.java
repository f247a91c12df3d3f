/*
 * Builds the intent that opens the version screen, with no extras. startForResult launches from
 * fragment_ when one is set, so that fragment gets the result, and otherwise uses the base
 * builder.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppVersionViewIntentBuilder extends ActivityIntentBuilder<AppVersionViewIntentBuilder> {
    public AppVersionViewIntentBuilder(Context context) {
        super(context, AppVersionViewActivity_.class);
    }

    private Fragment fragment_;

    @Override
    public void startForResult(int requestCode) {
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}

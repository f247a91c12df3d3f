/*
 * Builds the launch intent for UsageActivity_ with no extras. It starts the activity for a result
 * from a held fragment when one is set, otherwise from the builder's context.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

public class UsageActivityBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<UsageActivityBuilder> {

    private Fragment fragment;

    public UsageActivityBuilder(Context context) {
        super(context, UsageActivity_.class);
    }


    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}

package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the launch for UsageActivity_.
 */
public class UsageActivityBuilder
    extends org.a.a.a.a_2<UsageActivityBuilder> {

    private Fragment fragment;

    public UsageActivityBuilder(Context context) {
        super(context, UsageActivity_.class);
    }


    @Override
    public void a(int requestCode) {
        // When a fragment is set, the request goes through it, so that fragment's onActivityResult
        // gets the result.
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

}

/*
 * Builds the intent that opens the notification list, with no extras. When a fragment is set, that
 * fragment launches it and receives the result; otherwise the base builder launches it.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.support.v4.app.Fragment;

public class NotificationListIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<NotificationListIntentBuilder> {

    private Fragment fragment;

    public NotificationListIntentBuilder(Context context) {
        super(context, NotificationListActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}

package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.support.v4.app.Fragment;

public class NotificationListIntentBuilder
        extends org.a.a.a.a_2<NotificationListIntentBuilder> {

    private Fragment fragment;

    public NotificationListIntentBuilder(Context context) {
        super(context, NotificationListActivity_.class);
    }

    /**
     * When a fragment is set, the fragment starts the activity so the result returns to it.
     * Otherwise the superclass call is used.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

}

package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.ServerStatus;

/**
 * Builds the launch for EventViewActivity_.
 */
public class EventViewActivityBuilder
    extends org.a.a.a.a_2<EventViewActivityBuilder> {

    private Fragment fragment;

    public EventViewActivityBuilder(Context context) {
        super(context, EventViewActivity_.class);
    }


    @Override
    public void a(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }


    /**
     * Stored under the key "event".
     */
    public EventViewActivityBuilder setEvent(ServerStatus.Event event) {
        return super.a("event", event);
    }

}

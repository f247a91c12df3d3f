/*
 * Builds the launch intent for EventViewActivity_ with the ServerStatus.Event under the "event"
 * extra key. It starts the activity from a held fragment when set, otherwise from the builder's
 * context.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.ServerStatus;

public class EventViewActivityBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<EventViewActivityBuilder> {

    private Fragment fragment;

    public EventViewActivityBuilder(Context context) {
        super(context, EventViewActivity_.class);
    }


    /**
     * The fragment branch delivers the result to the fragment rather than to an activity.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }


    public EventViewActivityBuilder setEvent(ServerStatus.Event event) {
        return super.extra("event", event);
    }

}

/*
 * Builds the timeline list adapter through the static create factory. It wires in preferences, the
 * hosting Activity, the posting service as loader and the group repository as data store.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.utils.JoyPreferences;

public final class TimeLineListAdapter extends TimeLineAdapter {

    private Context context;

    private TimeLineListAdapter(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static TimeLineListAdapter create(Context context) {
        return new TimeLineListAdapter(context);
    }

    private void init() {
        prefs = new JoyPreferences(context);

        // The activity field is set only for an Activity context; any other context leaves it
        // unassigned and logs a warning.
        if (context instanceof Activity) {
            activity = ((Activity) context);
        } else {
            Log.w("TimeLineListItemAdapter_", "Due to Context class " + context.getClass().getSimpleName()
                + ", the @RootContext Activity won't be populated");
        }

        loader = PostingServiceImpl.getInstance(context);
        dataStore = AppGroupRepository.getInstance(context);
    }

}

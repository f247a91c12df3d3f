/*
 * Polls a voice recording about every 30 ms for as long as the activity is recording and isTimeUp
 * returns false. The activity is held through a weak reference so that a pending message does not
 * keep a finished activity in memory.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class RecordTimerHandler extends Handler {
    private final WeakReference<VoiceRecordActivity> activityRef;

    RecordTimerHandler(VoiceRecordActivity activity) {
        this.activityRef = new WeakReference<VoiceRecordActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        VoiceRecordActivity activity = activityRef.get();

        if (activity != null) {
            if (activity.recording && !activity.isTimeUp()) {
                // Each poll posts the next one only after isTimeUp has refreshed the display. When
                // the limit is reached or recording is cleared, the chain of messages ends.
                sendEmptyMessageDelayed(0, 30);
            }
        }
    }

}

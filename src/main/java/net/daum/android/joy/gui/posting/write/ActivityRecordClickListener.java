/*
 * Forwards every click on its view to the held activity's toggleRecord, which either starts
 * recording or stops and saves the clip.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class ActivityRecordClickListener implements View.OnClickListener {
    final WriteVoiceRecordActivity_ activity;
    
    ActivityRecordClickListener(WriteVoiceRecordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleRecord();
    }
}

package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap on the attend button adds or withdraws the current user's attendance.
 */
class ScheduleAttendClickListener implements View.OnClickListener {

    final PostingScheduleView owner;

    ScheduleAttendClickListener(PostingScheduleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.toggleAttendance();
    }
}

package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Member;

/**
 * Adds (POST) or withdraws (DELETE) the current user's attendance of a schedule. The result is
 * the schedule's attendee list after the change.
 */
class ScheduleAttendTask extends AuthenticatedTask<List<Member>> {

    final PostingScheduleView scheduleView;
    private final boolean attend;

    ScheduleAttendTask(PostingScheduleView scheduleView, Context context, boolean attend) {
        super(context);
        this.scheduleView = scheduleView;
        this.attend = attend;
    }

    /**
     * posting.group must be non-null. addAttendances posts the attendance and
     * removeAttendances deletes it.
     */
    @Override
    protected List<Member> cancelTask() {
        String groupId = scheduleView.posting.group.id;
        String postId = scheduleView.posting.schedule.id;
        return attend ? scheduleView.postingService.addAttendances(groupId, postId)
                : scheduleView.postingService.removeAttendances(groupId, postId);
    }

    @Override
    protected void onResult(List<Member> attendees) {
        if (attendees != null) {
            scheduleView.applyAttendees(attendees);
        }
    }
}

/*
 * Shows a schedule posting on the detail screen and lets the current user join or leave it.
 * create() builds the view and calls onFinishInflate, which inflates the layout once; the notifier
 * then calls onViewChanged, which looks up the views, attaches the listeners and binds the
 * posting. A tap on the attend button reaches toggleAttendance, which starts a ScheduleAttendTask.
 * The task's attendee list comes back through applyAttendees, which updates the schedule, rebinds
 * and, inside PostingDetailActivity, broadcasts a refresh. bindContent uses every looked-up view,
 * so it must not run before onViewChanged.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.gui.PostingSummaryFormatter;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Schedule;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Detail card for a schedule: its date and time, what, the posting text and who will attend, with
 * a button that adds or withdraws the current user's attendance. Build it with create().
 */
public final class PostingScheduleView extends PostingDetailCardLayout implements HasViews, OnViewChangedListener {

    TextView whenView;
    TextView whatView;
    PostingDetailContentTextView contentsView;
    TextView attendeeView;
    Button attendButton;

    /**
     * ScheduleAttendTask reads this field to call addAttendances or removeAttendances.
     */
    PostingService postingService;
    PostingSummaryFormatter formatter;

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PostingScheduleView(Context context, Posting posting) {
        super(context, posting);
        // While this instance's notifier is active, the registration lands on it, so onViewChanged
        // fires only when this view inflates; the previous notifier is restored after the helpers
        // are set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        postingService = PostingServiceImpl.getInstance(context);
        formatter = AppPostingSummaryFormatter.getInstance(context);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The view is built in code, so onFinishInflate is called here to inflate and bind it.
     */
    public static PostingScheduleView create(Context context, Posting posting) {
        PostingScheduleView view = new PostingScheduleView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and the view-changed notification happen once, even if
        // onFinishInflate is called again; the super call runs every time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.posting_detail_schedule_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        whenView = (TextView) hasViews.findViewById(R.id.scheduleWhenTextView);
        whatView = (TextView) hasViews.findViewById(R.id.whatTextView);
        contentsView = (PostingDetailContentTextView) hasViews.findViewById(R.id.contentsTextView);
        attendeeView = (TextView) hasViews.findViewById(R.id.attendInfoTextView);
        attendButton = (Button) hasViews.findViewById(R.id.attendButton);
        if (contentsView != null) {
            contentsView.setOnLongClickListener(new CardContentsLongClickListener(this));
        }
        if (attendButton != null) {
            attendButton.setOnClickListener(new ScheduleAttendClickListener(this));
        }
        bindContent();
    }

    /**
     * posting.schedule must be non-null. The attendee line names the first attendee, as the
     * timeline card does.
     */
    @Override
    protected void bindContent() {
        Schedule schedule = posting.schedule;
        whenView.setText(formatter.getScheduleSummary(schedule));
        whatView.setText(schedule.what != null ? schedule.what : "");
        if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
            contentsView.setVisibility(View.VISIBLE);
            contentsView.setTextContent(posting.contents);
        } else {
            contentsView.setVisibility(View.GONE);
        }

        // The empty text shows when the count is zero or negative or the list is null or empty, so
        // a count of 3 with an empty list still reads as no attendees. With a count of 1 and list
        // [A], the one-attendee text names A; with a count of 4 and list [A, B], the multi text
        // gets A and 4.
        if (schedule.attendeeCount <= 0 || schedule.willAttendMembers == null || schedule.willAttendMembers.isEmpty()) {
            attendeeView.setText(getStringRes(R.string.timeline_schedule_empty_attendee));
        } else if (schedule.attendeeCount == 1) {
            attendeeView.setText(getFormattedString(R.string.timeline_schedule_one_attendee,
                    schedule.willAttendMembers.get(0).name));
        } else {
            attendeeView.setText(getFormattedString(R.string.timeline_schedule_multi_attendee,
                    schedule.willAttendMembers.get(0).name, schedule.attendeeCount));
        }

        // The label follows isAttending, so it flips after applyAttendees stores a list that adds
        // or drops the current user.
        attendButton.setText(isAttending() ? R.string.posting_detail_schedule_cancel_attend
                : R.string.posting_detail_schedule_attend);
    }

    /**
     * True when the current user is among the schedule's attendees.
     */
    boolean isAttending() {
        // A null list counts as not attending.
        if (posting.schedule.willAttendMembers != null) {
            JoyBaseApplication application = JoyBaseApplication.getInstance();
            for (Member member : posting.schedule.willAttendMembers) {
                if (application.isCurrentUser(member.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the attendance change; the button stays locked until the answer comes back.
     */
    void toggleAttendance() {
        // The direction is decided from the list at click time: a user already in the list sends a
        // withdrawal, anyone else sends an attendance.
        boolean attend = !isAttending();
        new ScheduleAttendTask(this, context, attend).setView(attendButton).start();
        JoyBaseApplication.trackEvent("상세보기 일정 참석 버튼", "Click", attend ? "참석" : "참석 취소", null);
    }

    /**
     * Takes the attendee list the server returned, rebinds and tells the lists about the change.
     */
    void applyAttendees(List<Member> attendees) {
        // The count is taken from the returned list's size, so the attendee line and the list
        // agree; three returned members give a count of 3 and the multi-attendee text.
        posting.schedule.willAttendMembers = attendees;
        posting.schedule.attendeeCount = attendees.size();
        bindContent();
        // Outside PostingDetailActivity only this card is rebound and no refresh is broadcast.
        if (context instanceof PostingDetailActivity) {
            ((PostingDetailActivity) context).broadcastPostingRefresh();
        }
    }
}

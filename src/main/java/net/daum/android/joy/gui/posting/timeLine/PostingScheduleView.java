/*
 * Fills a timeline card for a schedule posting: the summary line, a title and optional body, an
 * attendee line, and the weekday and day. The card views are text fields that bindContent writes
 * into from posting.schedule and posting.contents. Any line that has nothing to show falls back to
 * an empty text or a hidden view.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Schedule;

public class PostingScheduleView extends PostingCardView {
	
	TextView timeView;
	TextView titleView;
	TextView bodyView;
	TextView weekdayView;
	TextView dayView;
	TextView attendeeView;	
	
	public PostingScheduleView(Context context, Posting posting) {
		super(context, posting);
	}
	
	
	@Override 
	protected void bindContent() {
		Schedule schedule = posting.schedule;
		timeView.setText(formatter.getScheduleSummary(schedule));
		setNotiIcon(timeView, posting.isNotice());
		
		// Only non-blank values go in, so index 0 is the title and index 1 exists only when both
		// fields are filled. For example, what="Dinner" with contents="at 7" gives the title
		// Dinner and the body "at 7". A blank what with contents="X" gives the title X and hides
		// the body.
		List<String> titleList = new ArrayList<String>();
		
		// schedule.what 값을 우선으로 타이틀에 바인딩 함. schedule.what 값이 없을 때만 contents 값으로 바인딩 함.
		if (org.apache.commons.lang.StringUtils.isNotBlank(schedule.what)) {
			titleList.add(schedule.what);
		}
		if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
			titleList.add(posting.contents);
		}
		titleView.setText(titleList.size() > 0 ? titleList.get(0) : "");
		String body = titleList.size() > 1 ? titleList.get(1) : "";  // 두 번째 값(contents)을 본문요약으로 사용함.
		if (org.apache.commons.lang.StringUtils.isNotBlank(body)) {
			bodyView.setText(body);
			bodyView.setVisibility(View.VISIBLE);
		} else {
			bodyView.setVisibility(View.GONE);
		}
		// The count picks the message. With 0 no name is read. With 1 or more, willAttendMembers
		// must hold at least one entry, because its first member's name goes into the text. With 2
		// or more, the count is added too, so 3 attendees gives the first name plus 3.
		if (schedule.attendeeCount == 0) {
			attendeeView.setText(getString(R.string.timeline_schedule_empty_attendee));
		} else if (schedule.attendeeCount == 1) {
			attendeeView.setText(getFormattedString(R.string.timeline_schedule_one_attendee, schedule.willAttendMembers.get(0).name));
		} else {
			attendeeView.setText(getFormattedString(R.string.timeline_schedule_multi_attendee, schedule.willAttendMembers.get(0).name, schedule.attendeeCount));
		}
		weekdayView.setText(schedule.getWeekday());
		dayView.setText(schedule.getDay());
	}

	
}

/*
 * Holds the schedule part of a write or edit screen: a calendar that the date and time pickers
 * edit, plus the date and time strings sent to the server. showContents seeds the calendar and
 * fields from the edited posting or from the current moment. The date and hour fields open a
 * DateTimePicker, whose callback calls setDate or setTime. buildPostingForWrite and
 * buildPostingForEdit copy the what text, dateString and timeString into the outgoing posting.
 * Once contents are shown dateString is set, while timeString is null whenever no time is chosen.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.view.ClearableEditText;
import net.daum.android.joy.model.Schedule;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.DateTextUtils;

public class ScheduleWriteBaseFragment extends BroadcastWriteFragment {
	protected View blindView;
	protected EditText dateEditText;
	protected EditText whatEditText;
	/**
	 * Date sent as whenOn, in the four-digit-year, dashed form built by formatDate.
	 */
	protected String dateString;
	/**
	 * Time sent as whenAt, built by formatTime. Null means the schedule has no time, and
	 * ClearListener resets it to null.
	 */
	protected String timeString;
	/**
	 * The current schedule moment: the pickers read it, and setDate and setTime change it in
	 * place.
	 */
	Calendar calendar;
	ClearableEditText hourEditText;

	@Override
	protected void initPosting() {
	}

	/**
	 * Needs the view fields already bound, since it writes into them.
	 */
	protected void showContents() {
		if (posting != null) {
			Schedule schedule = posting.schedule;
			calendar = buildCalendar(schedule);
			dateString = formatDate(calendar);
			showDate(calendar);
			// The time field is filled only when the posting carries a time; otherwise timeString
			// stays null.
			if (schedule.isContainTimeValue()) {
				timeString = formatTime(calendar);
				showTime(calendar);
			}
			whatEditText.setText(schedule.what);
			// A schedule with attendees is locked: its fields are disabled and covered by
			// blindView.
			if (schedule.attendeeCount > 0) {
				refreshLayout();
			}
		} else {
			calendar = Calendar.getInstance();
		}

		// Reached for a new posting with no restored date. It shows the current date and clears
		// any time.
		if (dateString == null) {
			showDate(calendar);
			dateString = formatDate(calendar);
			timeString = null;
		}

		hourEditText.setEmptyFilterToShowClearableButton(true);
		hourEditText.setOnClearableListener(new ClearListener(this));
	}

	/**
	 * With a time, the instant is used as is. Without one, the fields read in UTC are copied into
	 * a local calendar. So a when whose UTC reading is day D 00:00 shows as day D 00:00 locally,
	 * instead of shifting by the zone offset.
	 */
	private Calendar buildCalendar(Schedule schedule) {
		Calendar calendar = Calendar.getInstance();
		if (schedule.isContainTimeValue()) {
			calendar.setTime(schedule.when);
		} else {
			Calendar utcCalendar = Calendar.getInstance();
			utcCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
			utcCalendar.setTime(schedule.when);
			calendar.set(Calendar.YEAR, utcCalendar.get(Calendar.YEAR));
			calendar.set(Calendar.MONTH, utcCalendar.get(Calendar.MONTH));
			calendar.set(Calendar.DAY_OF_MONTH, utcCalendar.get(Calendar.DAY_OF_MONTH));
			calendar.set(Calendar.HOUR_OF_DAY, utcCalendar.get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, utcCalendar.get(Calendar.MINUTE));
			calendar.set(Calendar.SECOND, utcCalendar.get(Calendar.SECOND));
		}
		return calendar;
	}

	private void refreshLayout() {
		blindView.setVisibility(View.VISIBLE);
		dateEditText.setEnabled(false);
		hourEditText.setEnabled(false);
		whatEditText.setEnabled(false);
		focusEditor();
	}

	/**
	 * Opens the picker on tab 2, the tab whose result DateTimePickerCallback applies through
	 * setDate.
	 */
	protected void setUpMentions() {
		Time time = new Time();
		time.set(calendar.getTimeInMillis());
		showPicker(time, 2);
		JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 날짜 선택 버튼", "Click", "일정 날짜 선택", null);
	}

	/**
	 * Opens the picker on tab 3, the tab whose result DateTimePickerCallback applies through
	 * setTime.
	 */
	protected void setUpEditorListeners() {
		Time time = new Time();
		time.set(calendar.getTimeInMillis());
		showPicker(time, 3);
		JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 시간 선택 버튼", "Click", "일정 시간 선택", null);
	}

	/**
	 * Converts the 24-hour hour to the picker's 12-hour form. 0 becomes 12 AM, 1 to 11 stay AM, 12
	 * stays 12 PM, and 13 to 23 lose 12 and become PM, so 15 is shown as 3 PM.
	 */
	private void showPicker(Time time, int tab) {
		Bundle args = new Bundle();
		int hour = time.hour;
		boolean isAm = true;
		if (hour == 0) {
			hour = 12;
		} else if (hour > 0 && hour < 12) {
			isAm = true;
		} else {
			if (hour > 12) {
				hour -= 12;
				isAm = false;
			} else {
				isAm = false;
			}
		}

		args.putInt("default_hour", hour);
		args.putInt("default_minute", time.minute);
		args.putBoolean("default_am_pm", isAm);

		args.putInt("default_year", time.year);
		// Time.month counts from 0, as Calendar.MONTH does.
		args.putInt("default_month", time.month);
		args.putInt("default_date", time.monthDay);

		DateTimePicker datePicker = new DateTimePicker();
		datePicker.setListener(new DateTimePickerCallback(this));
		datePicker.setArguments(args);
		datePicker.tab = tab;
		// getActivity must be non-null here, because the picker is shown through the activity's
		// fragment manager.
		datePicker.show(getActivity().getSupportFragmentManager(), "DateTimePicker");
	}

	/**
	 * Only the date fields change; the calendar's hour and minute and the existing timeString are
	 * left as they were.
	 */
	void setDate(int year, int month, int date) {
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, date);
		dateString = formatDate(calendar);
		showDate(calendar);
	}

	void setTime(int hour, int minute) {
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		timeString = formatTime(calendar);
		showTime(calendar);
	}

	private String formatDate(Calendar calendar) {
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the + 1, so a MONTH of 2 is written as 03.
		int month = calendar.get(Calendar.MONTH) + 1;
		int date = calendar.get(Calendar.DAY_OF_MONTH);
		return String.format(Locale.US, "%04d-%02d-%02d", year, month, date);
	}

	private void showDate(Calendar calendar) {
		String dateString = DateTextUtils.getDateTextDefaultZone(calendar.getTime());
		dateEditText.setText(dateString);
	}

	// Time of day followed by the default zone's UTC offset, e.g. 09:30:00.000+09:00
	private String formatTime(Calendar calendar) {
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// The offset is taken at the calendar's own instant, so it includes daylight saving for
		// that date. For +5:30 the offset is 19800000 ms: 19800000 / 3600000 gives 5 hours, and
		// 19800000 / 60000 gives 330 minutes, 330 % 60 = 30, so the suffix is +05:30.
		int offset = TimeZone.getDefault().getOffset(calendar.getTimeInMillis());
		int hours = Math.abs(offset) / 3600000;
		int minutes = Math.abs(offset / 60000) % 60;
		String prefix = (offset >= 0) ? "+" : "-";
		return String.format(Locale.US, "%02d:%02d:00.000%s%02d:%02d", hour, minute, prefix, hours, minutes);
	}

	private void showTime(Calendar calendar) {
		// This is display text only; the value sent to the server is timeString from formatTime.
		String timeString = DateUtils.formatDateTime(getActivity(), calendar.getTimeInMillis(), 257);
		hourEditText.setText(timeString);
	}

	@Override
	protected PostingForWrite buildPostingForWrite(boolean allowNotice, LocationForWrite locationForWrite) {
		PostingForWrite postingForWrite = super.buildPostingForWrite(allowNotice, locationForWrite);
		fillPosting(postingForWrite);
		return postingForWrite;
	}

	/**
	 * Used by both write and edit: copies the trimmed what text, dateString and timeString.
	 */
	private void fillPosting(PostingForWrite postingForWrite) {
		postingForWrite.what = showLocation();
		postingForWrite.whenOn = dateString;
		postingForWrite.whenAt = timeString;
	}

	/**
	 * Returns the trimmed what text, or null when it is empty, so blank input is sent as no value.
	 */
	private String showLocation() {
		String what = whatEditText.getText().toString().trim();
		return StringUtils.isEmpty(what) ? null : what;
	}

	/**
	 * Needs posting to be set. Rebuilds the original values the same way showContents does and
	 * compares each with its current one. An empty original what counts as null, to match
	 * showLocation.
	 */
	private boolean isChanged() {
		Schedule schedule = posting.schedule;
		Calendar calendar = buildCalendar(schedule);
		String orignalWhat = StringUtils.isEmpty(schedule.what) ? null : schedule.what;
		String originalDate = formatDate(calendar);
		String originalTime = schedule.isContainTimeValue() ? formatTime(calendar) : null;
		boolean changed = !StringUtils.equals(orignalWhat, showLocation());
		changed |= !StringUtils.equals(originalDate, dateString);
		changed |= !StringUtils.equals(originalTime, timeString);
		return changed;
	}

	@Override
	protected PostingForEdit buildPostingForEdit(boolean allowNotice, LocationForWrite locationForWrite) {
		PostingForEdit postingForEdit = super.buildPostingForEdit(allowNotice, locationForWrite);
		// The schedule fields are written only when one of them changed; otherwise they stay as
		// the base builder made them.
		if (isChanged()) {
			fillPosting(postingForEdit);
		}
		return postingForEdit;
	}
}

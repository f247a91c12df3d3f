/*
 * Opens the device calendar's insert-event screen, prefilled from a Schedule as a one-hour event
 * that starts at the schedule's time.
 */
package net.daum.android.joy.facade;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import net.daum.android.joy.model.Schedule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarIntents {

    private static final Logger logger = LoggerFactory.getLogger(CalendarIntents.class);

    public static void addToCalendar(Context context, Schedule schedule, String title) {
        if (schedule.what != null) {
            title = schedule.what;
        }
        // The event is all-day unless isContainTimeValue is exactly true; a null value counts as
        // having no time part.
        Boolean isAllDay = schedule.isContainTimeValue == null || !schedule.isContainTimeValue;

        long startTime = schedule.when.getTime();
        // The end is one hour later: 60*60*1000 = 3,600,000 ms, so a start of 1,000 gives
        // 3,601,000. schedule.when must be non-null.
        long endTime = startTime + 60 * 60 * 1000;
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, isAllDay);
        context.startActivity(intent);
    }
}

/*
 * Formats Date values as relative, short, long or zoned text. Dates in the current year use
 * patterns that omit the year, and dates in other years use patterns that include it. init must
 * run first: it stores the Context used for resources and DateUtils, sets the JVM default time
 * zone to the device zone, and builds the shared SimpleDateFormat fields. getYear, getMonth and
 * the Korean-text patterns depend on those fields. Year checks go through isDifferentYear, which
 * compares formatted year strings, and net.daum.android.a.a.b.d(context) chooses between the
 * Korean-text patterns and DateUtils flags.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

import net.daum.android.joy.R;

public class DateTextUtils {

    /**
     * These static fields stay null until init runs, so no formatting method may be called before
     * it.
     */
    private static Context context;

    private static DateFormat yearFormat;
    private static DateFormat monthFormat;
    private static DateFormat dayFormat;
    private static DateFormat koreanDateTimeFormat;
    private static DateFormat koreanYearDateTimeFormat;
    private static DateFormat minuteFormat;

    public static void init(Context context) {
        DateTextUtils.context = context;
        TimeZone timeZone = TimeZone.getTimeZone(getCurrentTimeZone());
        // Changing the JVM default affects every TimeZone.getDefault() caller in the process,
        // including createFormat when no zone id is given.
        TimeZone.setDefault(timeZone);
        yearFormat = new SimpleDateFormat("yyyy");
        yearFormat.setTimeZone(timeZone);
        monthFormat = new SimpleDateFormat("MM");
        monthFormat.setTimeZone(timeZone);
        dayFormat = new SimpleDateFormat("dd");
        dayFormat.setTimeZone(timeZone);
        minuteFormat = new SimpleDateFormat("m");
        minuteFormat.setTimeZone(timeZone);

        koreanDateTimeFormat = new SimpleDateFormat("M월 d일 (E) a h:mm");
        koreanDateTimeFormat.setTimeZone(timeZone);
        koreanYearDateTimeFormat = new SimpleDateFormat("yyyy년 M월 d일 (E) a h:mm");
        koreanYearDateTimeFormat.setTimeZone(timeZone);
    }

    public static CharSequence getRelativeTimeText(Date date) {
        if (date == null) return "";
        // A future date gives a negative difference and so also returns the just-now text.
        if (System.currentTimeMillis() - date.getTime() < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.just_now_past);
        }
        if (System.currentTimeMillis() - date.getTime() < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(date.getTime());
        }

        // Past one day, current-year dates get DateUtils relative date-time text with transitions
        // up to three days. Dates from other years fall to getDateText, which then shows the year.
        return isDifferentDay(date) ? DateUtils.getRelativeDateTimeString(
                context, date.getTime(),
                0L, 3 * DateUtils.DAY_IN_MILLIS, 0)
                : getDateText(date);
    }
    
    public static String getFullDateTime(Date date) {
        // For a date in the current year the year is left out; for a date from another year the
        // same date and time are shown with the year.
        return isDifferentDay(date) ? formatDateTime(date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_TIME)
                : formatDateTime(date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    public static String getDateText(Date date) {
        // isDifferentDay is true for current-year dates, so the year appears only for other years.
        return isDifferentDay(date) ? formatLongDate(date) : getTimeText(date);
    }

    private static String formatLongDate(Date date) {
        return formatDateTime(date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    public static String getTimeText(Date date) {
        // Shows the date with year and no time.
        return formatDateTime(date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    private static String formatDateTime(Date date, int startEndFlags) {
        if (date == null) return "";
        return DateUtils.formatDateTime(context, date.getTime(), startEndFlags);
    }

    private static String formatWith(Date date, DateFormat format) {
        if (date == null) return "";
        return format.format(date);
    }

    private static String formatDateRange(Date date, int startEndFlags, String timeZoneId) {
        if (date == null) return "";
        // Start and end are the same instant, so formatDateRange renders a single date in the
        // given zone; a null zone id means the local zone.
        Formatter f = new Formatter(new StringBuilder(50), Locale.getDefault());
        return DateUtils.formatDateRange(context, f, date.getTime(), date.getTime(), startEndFlags, timeZoneId).toString();
    }

    public static String getYear(Date date) {
        return formatWith(date, yearFormat);
    }

    public static String getMonth(Date date) {
        return formatWith(date, monthFormat);
    }

    public static String formatDateInZone(Date date, String timeZoneId) {
        if (date == null) return "";
        // The result of b(context) decides only whether the weekday is abbreviated.
        if (!net.daum.android.a.a.b.b(context))
            return formatDateRange(date, DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_WEEKDAY, timeZoneId);
        else
            return formatDateRange(date, DateUtils.FORMAT_SHOW_WEEKDAY, timeZoneId);
    }

    public static String getSmartDateTime(Date date) {
        // Current-year dates get the short form without the year; others get the long form with
        // it.
        return isDifferentDay(date) ? getShortDateTime(date) :getLongDateTime(date);
    }

    public static String getLongDateTime(Date date) {
        if (date == null) return "";
        // When d(context) holds, the fixed pattern built in init replaces the DateUtils flags.
        if (net.daum.android.a.a.b.d(context)) return koreanYearDateTimeFormat.format(date);

        return formatDateTime(date, DateUtils.FORMAT_ABBREV_ALL|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_SHOW_WEEKDAY|DateUtils.FORMAT_SHOW_TIME);
    }

    public static String getShortDateTime(Date date) {
        if (date == null) return "";
        if (net.daum.android.a.a.b.d(context)) return koreanDateTimeFormat.format(date);

        return formatDateTime(date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME);
    }

    private static boolean isDifferentDay(Date date) {
        // Returns true when the date's year equals the current year, and also for a null date,
        // because isDifferentYear returns false on null.
        return !isDifferentYear(new Date(), date);
    }

    public static String getDateTextDefaultZone(Date date) {
        return isDifferentDay(date) ? getMonthDayText(date, null) : getYearMonthDayText(date, null);
    }

    public static String getDateTextInZone(Date date, String timeZoneId) {
        return isDifferentDay(date) ? getMonthDayText(date, timeZoneId) : getYearMonthDayText(date, timeZoneId);
    }

    public static String getMonthDayText(Date date, String timeZoneId) {
        if (date == null) return "";
        if (net.daum.android.a.a.b.d(context)) {
            SimpleDateFormat format = createFormat(timeZoneId);
            // A new format per call lets applyPattern set the pattern without changing state
            // shared with other callers.
            format.applyPattern("M월 d일 (E)");
            return format.format(date);
        }
        return formatDateRange(date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY, timeZoneId);
    }

    public static String getYearMonthDayText(Date date, String timeZoneId) {
        if (date == null) return "";
        if (net.daum.android.a.a.b.d(context)) {
            SimpleDateFormat format = createFormat(timeZoneId);
            format.applyPattern("yyyy년 M월 d일 (E)");
            return format.format(date);
        }
        return formatDateRange(date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY, timeZoneId);
    }

    private static SimpleDateFormat createFormat(String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat();
        // A null id falls back to the default zone, which init set to the device zone.
        TimeZone timeZone = (timeZoneId != null) ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
        format.setTimeZone(timeZone);
        return format;
    }

    public static boolean isDifferentYear(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        // Compares yyyy strings from the shared yearFormat, so both dates are judged in the zone
        // set by init; e.g. 31 December and the next 1 January differ.
        return !org.apache.commons.lang.StringUtils.equals(getYear(date1), getYear(date2));
    }

    public static boolean isDifferentYearOrMonth(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        String month1 = getMonth(date1);
        String month2 = getMonth(date2);
        // Month text repeats every year, so the year check is needed: March of two different years
        // both give "03".
        return isDifferentYear(date1, date2) || !org.apache.commons.lang.StringUtils.equals(month1, month2);
    }

    public static String getCurrentTimeZone() {
        // init uses this zone for every format.
        return Time.getCurrentTimezone();
    }
}

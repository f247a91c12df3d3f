package net.daum.android.joy.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Schedule extends Identifiable {
  private static final long serialVersionUID = -7794011963720858375L;

  public Date when;
  public String what;
  /**
   * False or null for an all-day schedule, whose when is midnight UTC of that day.
   */
  public Boolean isContainTimeValue;
  public int attendeeCount;
  public List<Member> willAttendMembers;

  public boolean isContainTimeValue() {
    return isContainTimeValue != null && isContainTimeValue;
  }

  /**
   * The zone in which when gives the schedule's day: local with a time, UTC for all-day.
   */
  private TimeZone zone() {
    return isContainTimeValue() ? TimeZone.getDefault() : TimeZone.getTimeZone("UTC");
  }

  /**
   * Day of the month, e.g. "7".
   */
  public String getDay() {
    Calendar calendar = Calendar.getInstance(zone());
    calendar.setTime(when);
    return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Short weekday name in the device language, e.g. "Tue".
   */
  public String getWeekday() {
    SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
    format.setTimeZone(zone());
    return format.format(when);
  }
}

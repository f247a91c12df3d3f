/*
 * Plain holder for one grid cell's date, with a zero-based month as read from Calendar.MONTH, a
 * Sunday or workday type, and whether the day falls in the month the grid shows. New instances
 * default to a workday in the current month.
 */
package net.daum.android.joy.gui.posting.write;

class CalendarDayInfo {
    public static final int WORKDAY_TYPE = 0x10;
    public static final int SUNDAY_TYPE = 0x20;

    public int year;
    public int month;
    public int day;
    final CalendarPicker owner;
    public int type;
    public boolean isCurrentMonth;

    public CalendarDayInfo(CalendarPicker owner) {
        this.owner = owner;
        type = WORKDAY_TYPE;
        isCurrentMonth = true;
    }
}

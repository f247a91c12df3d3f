/*
 * Orders Time values by calendar date only, ignoring time of day; arguments that are not Time
 * objects throw ClassCastException.
 */
package net.daum.android.joy.gui.posting.write;

import android.text.format.Time;

import java.util.Comparator;

final class TimeDateComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDates((Time) lhs, (Time) rhs);
    }

    // 년/월/일만 비교한다
    public int compareDates(Time time1, Time time2) {
        // Each date maps to year*372 + month*31 + monthDay; since monthDay never exceeds 31 the
        // order holds, but only the sign matters: 1 Mar minus 28 Feb gives 4.
        return (time1.year * 31 * 12 + time1.month * 31 + time1.monthDay)
                - (time2.year * 31 * 12 + time2.month * 31 + time2.monthDay);
    }
};

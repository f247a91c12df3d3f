/*
 * Supplies month pages to the picker's ViewPager over a fixed range of positions. Position 50000
 * maps to the month of the picker's todayCalendar, and each step away from it moves one month.
 * Page views come from CalendarPicker.createMonthView and are added to and removed from the pager
 * directly.
 */
package net.daum.android.joy.gui.posting.write;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarPagerAdapter extends PagerAdapter {

    final CalendarPicker owner;

    public CalendarPagerAdapter(CalendarPicker calendarPicker) {
        owner = calendarPicker;
    }

    @Override
    public int getCount() {
        // The large count, with today at the midpoint, lets the user page about 50000 months in
        // either direction.
        return 100000;
    }

    @Override
    public boolean isViewFromObject(View view1, Object obj) {
        return view1 == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(owner.todayCalendar.getTimeInMillis());
        // For example, position 49998 gives the month two before today's, and 50012 gives the same
        // month a year later.
        calendar.add(Calendar.MONTH, position - 50000);
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH);
        View view = owner.createMonthView(calendarYear, calendarMonth);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, which is how
        // toggling the lunar display redraws existing month grids.
        return PagerAdapter.POSITION_NONE;
    }
}

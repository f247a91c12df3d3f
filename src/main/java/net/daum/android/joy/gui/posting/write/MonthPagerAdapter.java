/*
 * Pager adapter that presents a near-endless run of month views around the widget's today.
 * Position 50000 is the current month, and each page builds its view through buildMonthView, adds
 * it to the container and removes it in destroyItem.
 */
package net.daum.android.joy.gui.posting.write;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.GregorianCalendar;

public class MonthPagerAdapter extends PagerAdapter {
	final CalendarWidget activity;

	public MonthPagerAdapter(CalendarWidget activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 100000;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GregorianCalendar presentedCalendar = new GregorianCalendar();
		presentedCalendar.setTimeInMillis(activity.today.getTimeInMillis());
		// Example: position 50001 adds one month, so a today in December gives January of the next
		// year.
		presentedCalendar.add(GregorianCalendar.MONTH, position - 50000);
		int year = presentedCalendar.get(GregorianCalendar.YEAR);
		int month = presentedCalendar.get(GregorianCalendar.MONTH);
		View monthView = activity.buildMonthView(year, month);
		container.addView(monthView);
		return monthView;
	}

	@Override
	public int getItemPosition(Object o) {
		// POSITION_NONE makes notifyDataSetChanged rebuild every page.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == o;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object o) {
		container.removeView((View) o);
	}
}

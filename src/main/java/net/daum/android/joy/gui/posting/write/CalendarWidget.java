/*
 * Builds a month calendar that pages through months in a ViewPager and lets the user pick several
 * days. The constructor looks up the header controls and then calls initPager, which creates the
 * selection list, creates both "today" calendars, sets up the pager and computes the cell size.
 * buildMonthView lays out one month as a grid of CalendarDayView cells. The cells, toggleSelection
 * and getSelectedDates all share selectedDays, a list of Point3D day records. The header buttons
 * and the pager callbacks move between pages, where page 50000 is the month of today.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;

import net.daum.android.common.util.LocaleUtils;
import net.daum.android.common.util.UiUtils;
import net.daum.android.joy.R;

public class CalendarWidget
    implements android.support.v4.view.ViewPager.OnPageChangeListener, android.view.View.OnClickListener
{

    /**
     * Flipped by the lunar button; the adapter is then told its data changed.
     */
    boolean showLunar;
    private int cellWidth;
    private int cellHeight;
    private View rootView;
    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TextView monthTitle;
    private TextView yearTitle;
    private Calendar displayedMonth;
    private ImageButton lunarButton;
    private ImageButton todayButton;
    private android.view.View.OnClickListener cellClickListener;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private String weekNames[];
    Activity activity;
    /**
     * Holds days in the order they were picked, not sorted; contains and remove match entries
     * through Point3D's equals.
     */
    ArrayList<Point3D> selectedDays;
    Calendar today;
    private static final Comparator<Time> timeComparator = new TimeDateComparator();

    // Lets the cell click listener toggle a cell's selection.
    static void accessToggleSelection(CalendarWidget widget, CalendarDayView cell)
    {
        widget.toggleSelection(cell);
    }

    /**
     * Must run after the header views are looked up, since it uses lunarButton and rootView; the
     * constructor calls it last for that reason.
     */
    public void initPager()
    {
        selectedDays = new ArrayList<>();
        today = new GregorianCalendar();
        displayedMonth = new GregorianCalendar();
        // The lunar toggle is shown only when the locale supports a lunar calendar; otherwise it
        // is removed from the layout.
        if (LocaleUtils.supportsLunarCalendar(activity))
            lunarButton.setVisibility(View.VISIBLE);
        else
            lunarButton.setVisibility(View.GONE);
        viewPager = (ViewPager)rootView.findViewById(R.id.calendar_view_pager);
        viewPager.setOnPageChangeListener(this);
        pagerAdapter = new MonthPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Both calendars were created just above from the current time, so this offset is normally
        // 0 and the pager opens on page 50000.
        int viewOffset = (displayedMonth.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + (displayedMonth.get(Calendar.MONTH) - today.get(Calendar.MONTH));
        // Page 50000 shows the current month; earlier and later pages show the months before and after it.
        viewPager.setCurrentItem(0xc350 + viewOffset, false);
        // Each cell is 32dp plus the picker margin dimension wide and 45dp tall; buildMonthView
        // sizes every cell with these values.
        cellWidth = UiUtils.dpToPx(activity, 32F);
        cellWidth += (int)activity.getResources().getDimension(R.dimen.time_picker_margin);
        cellHeight = UiUtils.dpToPx(activity, 45F);
    }

    public void attachTo(ViewGroup container)
    {
        container.addView(rootView);
    }

    /**
     * Lays out one month as whole weeks, starting on the Sunday on or before the 1st. The month is
     * a zero-based Calendar month.
     */
    final View buildMonthView(int year, int month)
    {
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        // Each row has as many cells as there are entries in the short week-name array.
        weekNames = activity.getResources().getStringArray(R.array.short_name_of_week);
        int daysPerWeek = weekNames.length;
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so stepping back (dayOfWeek - 1)
        // days lands on a Sunday. For example, a 1st that falls on a Wednesday (4) steps back 3
        // days.
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));
        RelativeLayout root = new RelativeLayout(activity);
        root.setGravity(Gravity.CENTER);
        root.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int cellCount = 0;
        int totalWeeks = 0;
        do
        {
            int weekIndex = 0;
            while (weekIndex < daysPerWeek)
            {
                int cellYearYear = cal.get(Calendar.YEAR);
                int cellMonth = cal.get(Calendar.MONTH);
                int cellDay = cal.get(Calendar.DAY_OF_MONTH);
                RelativeLayout.LayoutParams calendarRelativeParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                calendarRelativeParams.setMargins(0, 0, 0, 0);
                // View ids start at 1 and count up across the grid. Each cell sits right of the
                // previous id and below the id 7 earlier, which is the same column one row up. For
                // example, id 9 is right of 8 and below 2.
                int txtAreaId = cellCount + 1;
                if (weekIndex > 0)
                    calendarRelativeParams.addRule(RelativeLayout.RIGHT_OF, txtAreaId - 1);
                if (totalWeeks > 0)
                    calendarRelativeParams.addRule(RelativeLayout.BELOW, txtAreaId - 7);
                CalendarDayView calCell = new CalendarDayView(this, activity, activity);
                calCell.setOnClickListener(cellClickListener);
                calCell.setId(txtAreaId);
                Point3D cellData = new Point3D(this);
                cellData.x = cellYearYear;
                cellData.y = cellMonth;
                cellData.z = cellDay;
                if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    cellData.radius = 32;
                else
                    cellData.radius = 16;
                if (cal.get(Calendar.MONTH) == month)
                {
                    cellData.visible = true;
                } else
                {
                    cellData.visible = false;
                    // Cells of other months keep their space, and the layout rules still anchor to
                    // them.
                    calCell.setVisibility(View.INVISIBLE);
                }
                calCell.setDayInfo(cellData);
                calCell.setLayoutParams(calendarRelativeParams);
                root.addView(calCell);
                // A selection is shown only on cells of this month, so a leading or trailing day
                // from a neighbouring month never looks selected here.
                if (selectedDays.contains(cellData) && cellData.visible)
                    calCell.setSelected(true);
                // The today button finds this cell through findViewWithTag.
                if (cellYearYear == todayYear && cellMonth == todayMonth && cellDay == todayDay && cellData.visible)
                    calCell.setTag("today_cell_view_tag");
                cal.add(Calendar.DAY_OF_MONTH, 1);
                weekIndex++;
                cellCount++;
            }
            totalWeeks++;
        } while (cal.get(Calendar.MONTH) <= month && year == cal.get(Calendar.YEAR));
        return root;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    /**
     * Converts a page number back into a month by adding (position - 50000) months to today. For
     * example, position 49998 shows two months before today. The title adds 1 because Calendar
     * months are zero-based.
     */
    @Override
    public void onPageSelected(int position)
    {
        GregorianCalendar source = new GregorianCalendar();
        source.setTimeInMillis(today.getTimeInMillis());
        source.add(Calendar.MONTH, position - 50000);
        int year = source.get(Calendar.YEAR);
        int month = source.get(Calendar.MONTH);
        UiUtils.setText(yearTitle, String.valueOf(year));
        UiUtils.setText(monthTitle, String.valueOf(month + 1));
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.show_lunar)
        {
            if (showLunar)
                showLunar = false;
            else
                showLunar = true;
            pagerAdapter.notifyDataSetChanged();
        } else
        if (v.getId() == R.id.today_btn)
        {
            // Jumps without animation to the page of today's month. Today's cell is selected only
            // if it isn't selected already, so this button never deselects it. findViewWithTag
            // returns null when no cell with the tag is in the pager, and then nothing is
            // selected.
            viewPager.setCurrentItem(50000, false);
            CalendarDayView todaycell = (CalendarDayView)viewPager.findViewWithTag("today_cell_view_tag");
            if (todaycell != null && !selectedDays.contains(todaycell.getDayInfo()))
                toggleSelection(todaycell);
        } else
        if (v.getId() == R.id.view_btn_arr_prev)
        {
            // Previous and next move one page, which is one month, with animation.
            int viewIndex = viewPager.getCurrentItem();
            viewIndex--;
            viewPager.setCurrentItem(viewIndex, true);
        } else
        if (v.getId() == R.id.view_btn_arr_next)
        {
            int viewIndex = viewPager.getCurrentItem();
            viewIndex++;
            viewPager.setCurrentItem(viewIndex, true);
        }
    }

    /**
     * Turns each selected Point3D into a new Time holding only year, month and monthDay. Both
     * Point3D and Time hold the month zero-based. The list is sorted with timeComparator, because
     * selectedDays keeps click order.
     */
    public ArrayList<Time> getSelectedDates()
    {
        ArrayList<Time> dates = new ArrayList<>();
        for (Point3D dayInfo : selectedDays)
        {
            Time time = new Time();
            time.year = dayInfo.x;
            time.month = dayInfo.y;
            time.monthDay = dayInfo.z;
            dates.add(time);
        }

        Collections.sort(dates, timeComparator);
        return dates;
    }

    /**
     * Selecting and deselecting update the list and the cell together. Removing a day clears the
     * cell's selected state and redraws it. Adding a day marks the cell and starts its animation.
     */
    private void toggleSelection(CalendarDayView cell)
    {
        Point3D selectedDay = cell.getDayInfo();
        if (selectedDays.contains(selectedDay))
        {
            selectedDays.remove(selectedDay);
            cell.setSelected(false);
            cell.invalidate();
        } else
        {
            selectedDays.add(selectedDay);
            cell.setSelected(true);
            cell.startAnimation();
        }
    }


    /**
     * Looks up every header view and registers this object as its click handler before initPager
     * runs, since initPager depends on lunarButton.
     */
    public CalendarWidget(Activity act, View calendarRoot, int year, int month, int day)
    {
        showLunar = false;
        cellClickListener = new CardClickListener(this);
        activity = act;
        rootView = calendarRoot;
        lunarButton = (ImageButton)rootView.findViewById(R.id.show_lunar);
        monthTitle = (TextView)rootView.findViewById(R.id.month_title);
        yearTitle = (TextView)rootView.findViewById(R.id.year_title);
        todayButton = (ImageButton)rootView.findViewById(R.id.today_btn);
        prevButton = (ImageButton)rootView.findViewById(R.id.view_btn_arr_prev);
        nextButton = (ImageButton)rootView.findViewById(R.id.view_btn_arr_next);
        lunarButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        initPager();
    }
}

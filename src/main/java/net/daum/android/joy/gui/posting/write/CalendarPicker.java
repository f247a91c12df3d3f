/*
 * Month calendar picker that binds the title, navigation and lunar-toggle views in a given root
 * view and pages through months with a ViewPager. The adapter calls back into createMonthView to
 * build each page as a grid of CalendarCellView cells, and the picker keeps one selectedCell
 * across all pages. selectCell marks a cell and copies its date into the public year, month and
 * day fields, which hold the picked date. todayPressed, showLunar and todayCalendar are read by
 * the adapter and the cells, and they decide which day is selected and what each cell draws.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.daum.android.commons.util.LocaleUtils;
import net.daum.android.commons.util.UiUtils;
import net.daum.android.joy.R;

public class CalendarPicker implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ImageButton showLunarButton;
    private TextView monthTitle;
    private TextView yearTitle;
    private ImageButton todayButton;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private ViewPager calendarPager;
    private View rootView;
    private int itemWidth;
    private int itemHeight;
    private String[] weekNames;
    private PagerAdapter pagerAdapter;
    private Calendar displayCalendar;
    /**
     * A value of -1 in year, month or day means no initial date; month is zero-based, matching
     * Calendar.MONTH.
     */
    public int year = -1;
    public int month = -1;
    public int day = -1;
    /**
     * While this is true, newly built month pages select today instead of the last picked cell; a
     * cell click clears it.
     */
    boolean todayPressed = false;
    boolean showLunar = false;
    Calendar todayCalendar;
    CalendarCellView selectedCell;
    Activity context;

    /**
     * Moves the selection from the old cell to the tapped one and redraws the old cell so its
     * circle disappears, then plays the tap animation on the new cell.
     */
    private View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            todayPressed = false;
            CalendarCellView cellView = (CalendarCellView) v;
            selectedCell.setSelected(false);
            selectedCell.invalidate();
            selectedCell = cellView;
            selectCell(selectedCell);
            cellView.startSelectAnimation();
        }
    };

    public CalendarPicker(final Activity context, View rootView, int year, int month, int day) {
        this.context = context;
        this.rootView = rootView;
        this.year = year;
        this.day = day;
        this.month = month;
        showLunarButton = (ImageButton) rootView.findViewById(R.id.show_lunar);
        monthTitle = (TextView) rootView.findViewById(R.id.month_title);
        yearTitle = (TextView) rootView.findViewById(R.id.year_title);
        todayButton = (ImageButton) rootView.findViewById(R.id.today_btn);
        prevButton = (ImageButton) rootView.findViewById(R.id.view_btn_arr_prev);
        nextButton = (ImageButton) rootView.findViewById(R.id.view_btn_arr_next);
        showLunarButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // setupCalendar must run last, because it reads both the buttons found above and the date
        // fields set above.
        setupCalendar();
    }


    public void setupCalendar() {
        todayCalendar = new GregorianCalendar();
        displayCalendar = new GregorianCalendar();
        // Only a fully specified date moves the initial page and selection; otherwise the picker
        // opens on the current date.
        if (year != -1 && month != -1 && day != -1) {
            displayCalendar.set(Calendar.YEAR, year);
            displayCalendar.set(Calendar.MONTH, month);
            displayCalendar.set(Calendar.DAY_OF_MONTH, day);
        }
        //lunar button
        if (LocaleUtils.isLunarCalendarSupported(context)) {
            showLunarButton.setVisibility(View.VISIBLE);
        } else {
            showLunarButton.setVisibility(View.GONE);
        }
        //setup the calendar page view.
        calendarPager = (ViewPager) rootView.findViewById(R.id.calendar_view_pager);
        calendarPager.setOnPageChangeListener(this);
        pagerAdapter = new CalendarPagerAdapter(this);
        calendarPager.setAdapter(pagerAdapter);
        // This is the month distance from today to the initial date; for example, a date one year
        // later and two months earlier gives 12 - 2 = 10, so page 50010 is shown.
        int toShowPage = (displayCalendar.get(Calendar.YEAR) - todayCalendar.get(Calendar.YEAR)) * 12 + displayCalendar.get(Calendar.MONTH) - todayCalendar.get(Calendar.MONTH);
        calendarPager.setCurrentItem(50000 + toShowPage, false);
        itemWidth = UiUtils.dpToPixel(context, 32);
        // Each cell is 32 dp plus a margin resource wide and 45 dp high; createMonthView reads
        // these sizes.
        itemWidth += (int) context.getResources().getDimension(R.dimen.time_picker_margin);
        itemHeight = UiUtils.dpToPixel(context, 45);
    }

    public void attachTo(ViewGroup viewGroup) {
        viewGroup.addView(rootView);
    }

    /**
     * Builds one month page as a RelativeLayout of whole week rows that starts on the Sunday on or
     * before the 1st; cells from neighbouring months keep their place but are invisible.
     */
    final View createMonthView(int year, final int month) {
        int selectYear;
        int selectMonth;
        int selectDay;
        // The selected date comes from the current selection if there is one, otherwise from the
        // initial display date, and todayPressed overrides both with today.
        if (null == selectedCell) {
            selectYear = displayCalendar.get(Calendar.YEAR);
            selectMonth = displayCalendar.get(Calendar.MONTH);
            selectDay = displayCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            selectYear = selectedCell.getDayInfo().year;
            selectMonth = selectedCell.getDayInfo().month;
            selectDay = selectedCell.getDayInfo().day;
        }
        int todayYear = todayCalendar.get(Calendar.YEAR);
        int todayMonth = todayCalendar.get(Calendar.MONTH);
        int todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        if (todayPressed) {
            selectYear = todayYear;
            selectMonth = todayMonth;
            selectDay = todayDay;
        }
        weekNames = context.getResources().getStringArray(R.array.short_name_of_week);
        // The number of columns follows the length of the short week-name resource array.
        int weekDay = weekNames.length;

        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        int span = 0;
        // DAY_OF_WEEK is 1 for Sunday, so stepping back DAY_OF_WEEK - 1 days lands on that week's
        // Sunday; for example, a 1st that falls on Wednesday (4) steps back 3 days.
        span = -(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        calendar.add(Calendar.DAY_OF_MONTH, span);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);
        int count = 0;
        int row = 0;
        //draw month day number.
        do {
            for (int i = 0; i < weekDay; i++) {
                //generate the day info.
                final int realYear = calendar.get(Calendar.YEAR);
                final int realMonth = calendar.get(Calendar.MONTH);
               final int realDay = calendar.get(Calendar.DAY_OF_MONTH);
                RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);

                // no spacing between cells
                cellParams.setMargins(0, 0, 0, 0);
                // Cell ids run 1, 2, 3 in creation order, so each cell is placed right of id count
                // - 1 and below id count - 7, the cell one row up.
                count++;
                if (i > 0) {
                    cellParams.addRule(RelativeLayout.RIGHT_OF, count - 1);
                }
                if (row > 0) {
                    cellParams.addRule(RelativeLayout.BELOW, count - 7);
                }

                CalendarCellView cellView = new CalendarCellView(this, context, context);
                cellView.setOnClickListener(cellClickListener);
                cellView.setId(count);

                CalendarDayInfo dayInfo = new CalendarDayInfo(this);
                dayInfo.year = realYear;
                dayInfo.month = realMonth;
                dayInfo.day = realDay;
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    dayInfo.type = CalendarDayInfo.SUNDAY_TYPE;
                } else {
                    dayInfo.type = CalendarDayInfo.WORKDAY_TYPE;
                }
                if (calendar.get(Calendar.MONTH) != month) {
                    dayInfo.isCurrentMonth = false;
                    // INVISIBLE rather than GONE keeps the cell's space, so the RIGHT_OF and BELOW
                    // chains of later cells still line up.
                    cellView.setVisibility(View.INVISIBLE);
                } else {
                    dayInfo.isCurrentMonth = true;
                }
                cellView.setDayInfo(dayInfo);
                cellView.setLayoutParams(cellParams);
                relativeLayout.addView(cellView);

                // The match uses the page's year and month plus the cell's day, and only in-month
                // cells qualify, so a neighbouring month's day with the same number is not
                // selected.
                if (year == selectYear && month == selectMonth && realDay == selectDay && dayInfo.isCurrentMonth) {
                    selectedCell = cellView;
                    selectCell(selectedCell);
                }
                if (realYear == todayYear && realMonth == todayMonth && realDay == todayDay && dayInfo.isCurrentMonth) {
                    // The tag lets the today button find today's cell with findViewWithTag.
                    cellView.setTag("today_cell_view_tag");
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            row++;
        } while (!(calendar.get(Calendar.MONTH) > month || year != calendar.get(Calendar.YEAR)));
        return relativeLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(todayCalendar.getTimeInMillis());
        // Uses the same position-to-month mapping as the adapter; the title shows the year and the
        // month as 1 to 12.
        calendar.add(Calendar.MONTH, position - 50000);
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH);
        UiUtils.setText(yearTitle, String.valueOf(calendarYear));
        UiUtils.setText(monthTitle, String.valueOf(calendarMonth + 1));
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.show_lunar) {
            if (showLunar) {
                showLunar = false;
            } else {
                showLunar = true;
            }
            // Because the adapter returns POSITION_NONE, this rebuilds each page so the cells draw
            // or drop their lunar labels.
            pagerAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.today_btn) {
            // The flag is set before the jump, so a today page that the jump builds selects today
            // in createMonthView.
            todayPressed = true;
            if (null != selectedCell) {
                selectedCell.setSelected(false);
            }
            calendarPager.setCurrentItem(50000, false);
            // If today's page is already attached, the tagged cell is found and selected here;
            // otherwise the flag set above selects it when the page is built.
            CalendarCellView cellView = (CalendarCellView) calendarPager.findViewWithTag("today_cell_view_tag");
            if (null != cellView) {
                selectedCell = cellView;
                selectCell(selectedCell);
            }

        } else if (v.getId() == R.id.view_btn_arr_prev) {
            int currentPage = calendarPager.getCurrentItem();
            // The previous and next buttons move one month with a smooth scroll.
            calendarPager.setCurrentItem(currentPage - 1, true);

        } else if (v.getId() == R.id.view_btn_arr_next) {
            int currentPage = calendarPager.getCurrentItem();
            calendarPager.setCurrentItem(currentPage + 1, true);
        }
    }

    /**
     * Used both for taps and for selection in code; the copied fields are the picker's result.
     */
    private void selectCell(CalendarCellView cellView) {
        cellView.setSelected(true);
        year = cellView.getDayInfo().year;
        month = cellView.getDayInfo().month;
        day = cellView.getDayInfo().day;
    }
}

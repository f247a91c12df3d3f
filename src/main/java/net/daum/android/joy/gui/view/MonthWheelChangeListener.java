/*
 * When the month wheel moves, clamps the day wheel to the new month's length, then gives the day
 * adapter the new month so its item count follows.
 */
package net.daum.android.joy.gui.view;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class MonthWheelChangeListener implements OnWheelChangedListener {
    final DateWheelPickerDialog dialog;
    final SuffixedNumberWheelAdapter dayAdapter;

    MonthWheelChangeListener(DateWheelPickerDialog dialog, SuffixedNumberWheelAdapter dayAdapter) {
        this.dialog = dialog;
        this.dayAdapter = dayAdapter;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        int monthNumber = newValue + 1;
        // newValue is zero-based while daysInMonth is indexed by month number; e.g. day item 30
        // (the 31st) in a 30-day month becomes min(30, 29) = 29.
        dialog.dayWheel.setCurrentItem(Math.min(dialog.dayWheel.getCurrentItem(), DateWheelPickerDialog.daysInMonth[monthNumber] - 1));
        dayAdapter.setMonthNumber(monthNumber);
    }
}

/*
 * Does the same tab bookkeeping as the first tab listener, but reports the click to the picker's
 * listener as a pick rather than a cancel.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;
import android.widget.TabHost;

class DateTimePickerSecondTabListener implements View.OnClickListener {

    final DateTimePicker picker;
    final TabHost tabHost;

    DateTimePickerSecondTabListener(DateTimePicker dateTimePicker, TabHost tabHost) {
        picker = dateTimePicker;
        this.tabHost = tabHost;
    }

    @Override
    public void onClick(View v) {
        if (picker.tab == 0 || picker.tab == 1) {
            picker.tab = tabHost.getCurrentTab();
        }

        // With no listener set, the click only updates the tab.
        if (picker.listener != null) {
            picker.listener.onPicked(picker);
        }
    }
}

/*
 * Click handler that records the tab host's current tab on the shared DateTimePicker and then
 * reports a cancel to the picker's listener, if one is set.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;
import android.widget.TabHost;

class DateTimePickerFirstTabListener implements View.OnClickListener {

    final DateTimePicker picker;
    final TabHost tabHost;

    DateTimePickerFirstTabListener(DateTimePicker dateTimePicker, TabHost tabHost) {
        picker = dateTimePicker;
        this.tabHost = tabHost;
    }

    @Override
    public void onClick(View v) {
        // The tab is overwritten only while picker.tab holds 0 or 1.
        if (picker.tab == 0 || picker.tab == 1) {
            picker.tab = tabHost.getCurrentTab();
        }

        if (picker.listener != null) {
            picker.listener.onCancelled(picker);
        }
    }
}

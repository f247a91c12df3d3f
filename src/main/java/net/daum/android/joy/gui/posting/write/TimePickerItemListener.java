/*
 * Handles taps on the picker's oval buttons. The button's label decides whether the tap sets the
 * hour or the minute, the highlight moves to the tapped button, and the picker display is
 * refreshed.
 */
package net.daum.android.joy.gui.posting.write;

class TimePickerItemListener
    implements OvalButtonListener
{

    final TimePicker timePicker;

    TimePickerItemListener(TimePicker time)
    {
        timePicker = time;
    }

    @Override
    public void onButtonClicked(OvalPickerButton button)
    {
        // The button text is parsed as an integer, so a label such as "05" gives 5. Text that
        // isn't a number throws NumberFormatException.
        int buttonValue = Integer.valueOf(button.getText()).intValue();
        String type = button.getLabel();
        if (type.equalsIgnoreCase("hour_layout_tag"))
        {
            if (timePicker.selectedHourItem != null)
                timePicker.selectedHourItem.setSelected(false);
            timePicker.selectedHourItem = button;
            timePicker.selectedHourItem.setSelected(true);
            timePicker.hour = buttonValue;
            // After this tap the button's listener is replaced by an HourItemCallback built around
            // this listener.
            button.setListener(new HourItemCallback(this));
        } else
        if (type.equalsIgnoreCase("minute_layout_tag"))
        {
            if (timePicker.selectedMinuteItem != null)
                timePicker.selectedMinuteItem.setSelected(false);
            timePicker.selectedMinuteItem = button;
            timePicker.selectedMinuteItem.setSelected(true);
            timePicker.minute = buttonValue;
            button.setListener(new MinuteItemCallback(this));
        }
        // Runs for every tap, refreshing the hour text, the minute field and the icon.
        timePicker.updateDisplay();
    }

}

package net.daum.android.joy.gui.posting.write;

/**
 * Set on an hour button once it has been tapped; a later tap on it goes back through the picker's
 * item listener, which selects that hour again.
 */
class HourItemCallback implements OvalButtonListener {
    final TimePickerItemListener listener;

    HourItemCallback(TimePickerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonClicked(OvalPickerButton button) {
        listener.onButtonClicked(button);
    }
}

package net.daum.android.joy.gui.posting.write;

/**
 * Set on a minute button once it has been tapped; a later tap on it goes back through the picker's
 * item listener, which selects that minute again.
 */
class MinuteItemCallback implements OvalButtonListener {
    final TimePickerItemListener listener;

    MinuteItemCallback(TimePickerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonClicked(OvalPickerButton button) {
        listener.onButtonClicked(button);
    }
}

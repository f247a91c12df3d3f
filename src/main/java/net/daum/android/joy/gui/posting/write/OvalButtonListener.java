/*
 * Receives clicks on an OvalPickerButton and is passed the clicked button itself.
 */
package net.daum.android.joy.gui.posting.write;

public interface OvalButtonListener {
    public void onButtonClicked(OvalPickerButton button);
}

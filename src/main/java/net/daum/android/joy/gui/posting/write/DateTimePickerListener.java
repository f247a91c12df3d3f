/*
 * Callbacks through which a date/time picker dialog reports a confirmed choice or a cancel,
 * passing itself as the argument.
 */
package net.daum.android.joy.gui.posting.write;

public interface DateTimePickerListener {
    void onPicked(android.support.v4.app.DialogFragment pickers2);

    void onCancelled(android.support.v4.app.DialogFragment pickers2);
}

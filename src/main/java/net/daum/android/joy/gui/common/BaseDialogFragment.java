package net.daum.android.joy.gui.common;

/**
 * Base of the app's plain dialogs (the date-time picker, the vote member list): the common
 * AppDialogFragment behaviour, without the button frame of JoyCommonDialogFragment.
 */
public class BaseDialogFragment extends AppDialogFragment {

    /**
     * Closes the dialog; a subclass that reports a choice does so before this runs.
     */
    public void confirm() {
        dismiss();
    }
}

/*
 * Builder that collects JoyAlertDialogFragment options into an argument Bundle and returns a
 * JoyAlertDialogFragment_ that holds them. The keys must match those that fragment's readArguments
 * reads back. Ten setters write the Bundle and every other method forwards to one of them under
 * another name. An option set twice keeps the later value, because a Bundle put replaces the
 * earlier entry.
 */
package net.daum.android.joy.gui.common;

public class JoyAlertDialogFragmentBuilder
    extends org.androidannotations.api.builder.FragmentBuilder<JoyAlertDialogFragmentBuilder, JoyAlertDialogFragment>
{


    /**
     * The fragment is created empty and gets the collected Bundle as its arguments.
     * JoyAlertDialogFragment_ reads them in its onCreate.
     */
    public JoyAlertDialogFragment build() {
        JoyAlertDialogFragment_ fragment_ = new JoyAlertDialogFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public JoyAlertDialogFragmentBuilder setConfirmTextId(Integer confirmTextId) {
        // Ids go in through putSerializable so a null Integer can be stored. The fragment casts
        // them back to Integer.
        args.putSerializable("confirmTextId", confirmTextId);
        return this;
    }

    /**
     * With REVERSE, the confirm text and the confirm action both move to the other button, because
     * setupViews swaps the button references before it attaches listeners and binds text.
     */
    public JoyAlertDialogFragmentBuilder setButtonType(JoyCommonDialogFragment.ButtonType buttonType) {
        args.putSerializable("buttonType", buttonType);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setGroupTheme(boolean groupTheme) {
        // True makes a button that has no explicit text color use the theme's basic text color.
        args.putBoolean("groupTheme", groupTheme);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setCancelTextId(Integer cancelTextId) {
        args.putSerializable("cancelTextId", cancelTextId);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setTitleResId(Integer titleResId) {
        // The title resource id is stored under the key title, not titleResId, and readArguments
        // reads that same key.
        args.putSerializable("title", titleResId);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setMessageText(String messageText) {
        args.putString("messageText", messageText);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setTitleText(String titleText) {
        args.putString("titleText", titleText);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setMessageResId(Integer messageResId) {
        // The message resource id is stored under the key message, which readArguments maps to
        // messageResId.
        args.putSerializable("message", messageResId);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setCaution(boolean caution) {
        args.putBoolean("caution", caution);
        return this;
    }

    /**
     * False keeps the dialog open on back and outside touches. Stored under "cancelable".
     */
    public JoyAlertDialogFragmentBuilder setCancelable(boolean cancelable) {
        args.putBoolean("cancelable", cancelable);
        return this;
    }

    // The same setters under the other names the callers use.

    public JoyAlertDialogFragmentBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    /** A modal dialog cannot be cancelled. */
    public JoyAlertDialogFragmentBuilder modal(boolean modal) {
        // modal(true) stores cancelable false, and modal(false) stores true.
        return setCancelable(!modal);
    }

    public JoyAlertDialogFragmentBuilder buttonType(JoyCommonDialogFragment.ButtonType buttonType) {
        return setButtonType(buttonType);
    }

    public JoyAlertDialogFragmentBuilder caution(boolean caution) {
        return setCaution(caution);
    }

    public JoyAlertDialogFragmentBuilder withCaution(boolean caution) {
        return setCaution(caution);
    }

    /**
     * A bare null argument to title or message matches both the Integer and the String overload
     * and does not compile without a cast.
     */
    public JoyAlertDialogFragmentBuilder title(Integer titleResId) {
        return setTitleResId(titleResId);
    }

    public JoyAlertDialogFragmentBuilder titleResId(Integer titleResId) {
        return setTitleResId(titleResId);
    }

    public JoyAlertDialogFragmentBuilder title(String titleText) {
        return setTitleText(titleText);
    }

    public JoyAlertDialogFragmentBuilder message(Integer messageResId) {
        return setMessageResId(messageResId);
    }

    public JoyAlertDialogFragmentBuilder messageResId(Integer messageResId) {
        return setMessageResId(messageResId);
    }

    public JoyAlertDialogFragmentBuilder messageId(Integer messageResId) {
        return setMessageResId(messageResId);
    }

    public JoyAlertDialogFragmentBuilder withMessage(Integer messageResId) {
        return setMessageResId(messageResId);
    }

    public JoyAlertDialogFragmentBuilder setMessage(Integer messageResId) {
        return setMessageResId(messageResId);
    }

    public JoyAlertDialogFragmentBuilder message(String messageText) {
        return setMessageText(messageText);
    }

    public JoyAlertDialogFragmentBuilder confirmTextId(Integer confirmTextId) {
        return setConfirmTextId(confirmTextId);
    }

    /**
     * The positive and ok names all set the confirm button's text id.
     */
    public JoyAlertDialogFragmentBuilder positiveButton(Integer confirmTextId) {
        return setConfirmTextId(confirmTextId);
    }

    public JoyAlertDialogFragmentBuilder positiveButtonResId(Integer confirmTextId) {
        return setConfirmTextId(confirmTextId);
    }

    public JoyAlertDialogFragmentBuilder positiveButtonTextId(Integer confirmTextId) {
        return setConfirmTextId(confirmTextId);
    }

    public JoyAlertDialogFragmentBuilder setPositiveButton(Integer confirmTextId) {
        return setConfirmTextId(confirmTextId);
    }

    public JoyAlertDialogFragmentBuilder setPositiveButtonText(Integer confirmTextId) {
        return setConfirmTextId(confirmTextId);
    }

    public JoyAlertDialogFragmentBuilder okButtonText(Integer confirmTextId) {
        return setConfirmTextId(confirmTextId);
    }

    public JoyAlertDialogFragmentBuilder cancelTextId(Integer cancelTextId) {
        return setCancelTextId(cancelTextId);
    }

    /**
     * The negative names all set the cancel button's text id.
     */
    public JoyAlertDialogFragmentBuilder negativeButton(Integer cancelTextId) {
        return setCancelTextId(cancelTextId);
    }

    public JoyAlertDialogFragmentBuilder negativeButtonResId(Integer cancelTextId) {
        return setCancelTextId(cancelTextId);
    }

    public JoyAlertDialogFragmentBuilder negativeButtonTextId(Integer cancelTextId) {
        return setCancelTextId(cancelTextId);
    }

    public JoyAlertDialogFragmentBuilder setNegativeButtonText(Integer cancelTextId) {
        return setCancelTextId(cancelTextId);
    }
}

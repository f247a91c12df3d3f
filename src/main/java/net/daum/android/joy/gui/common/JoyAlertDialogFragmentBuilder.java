package net.daum.android.joy.gui.common;

/**
 * Each setter writes into the bundle that build() hands over as arguments. The keys must match
 * JoyAlertDialogFragment_.readArguments.
 */
public class JoyAlertDialogFragmentBuilder
    extends org.a.a.a.c<JoyAlertDialogFragmentBuilder>
{


    public JoyAlertDialogFragment build() {
        // Builds the generated subclass, because only it reads these arguments.
        JoyAlertDialogFragment_ fragment_ = new JoyAlertDialogFragment_();
        fragment_.setArguments(a);
        return fragment_;
    }

    public JoyAlertDialogFragmentBuilder setConfirmTextId(Integer confirmTextId) {
        a.putSerializable("confirmTextId", confirmTextId);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setButtonType(JoyCommonDialogFragment.ButtonType buttonType) {
        a.putSerializable("buttonType", buttonType);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setGroupTheme(boolean groupTheme) {
        a.putBoolean("groupTheme", groupTheme);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setCancelTextId(Integer cancelTextId) {
        a.putSerializable("cancelTextId", cancelTextId);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setTitleResId(Integer titleResId) {
        // Stored under "title", the key readArguments uses for titleResId. A null value is stored
        // and read back as null.
        a.putSerializable("title", titleResId);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setMessageText(String messageText) {
        a.putString("messageText", messageText);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setTitleText(String titleText) {
        a.putString("titleText", titleText);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setMessageResId(Integer messageResId) {
        // Stored under "message", the key readArguments uses for messageResId.
        a.putSerializable("message", messageResId);
        return this;
    }

    public JoyAlertDialogFragmentBuilder setCaution(boolean caution) {
        a.putBoolean("caution", caution);
        return this;
    }

}

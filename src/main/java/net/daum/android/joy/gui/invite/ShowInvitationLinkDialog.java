/*
 * Dialog with a single button that shows a group's invitation link and copies it. onCreate makes
 * it a one-button dialog whose confirm button reads copy_invitation_link. setupLinkViews themes
 * that button and the title from the group's theme, fills the link and description, and installs a
 * default confirm listener if none was given. The listener reaches onCopyClicked through
 * notifyDismissed, which copies invitationUrl, shows a toast and dismisses.
 */
package net.daum.android.joy.gui.invite;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment.ButtonType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.utils.ClipboardUtils;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ToastUtils;

public class ShowInvitationLinkDialog extends JoyCommonDialogFragment {

    GroupThemePreferences groupThemePreferences;

    TextView titleTextView;
    TextView descriptionTextView;
    TextView linkTextView;
    String invitationUrl;
    String invitationLink;
    Group group;

    Integer descriptionResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button settings are made after super.onCreate.
        buttonType = ButtonType.ONE_BUTTON;
        confirmTextId = R.string.copy_invitation_link;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.invite_show_invitation_link;
    }

    void setupLinkViews() {

        // The theme name is "AppTheme" plus the group's stored theme, or "AppThemeRed" when none
        // is stored; group must be non-null.
        String theme = "AppTheme" + groupThemePreferences.getThemeForGroup(group.id).getOr("Red");
        confirmTextColor = ResourceUtils.getThemeAttributeByName(getActivity(), theme, R.attr.basic_text_color);
        int textColor = ResourceUtils.getThemeColorByName(getActivity(), theme, R.attr.basic_text_color);

        // Uses the confirmTextColor resolved just above, so the theme lookup has to come first.
        bindText(confirmButton, confirmTextId, confirmText, confirmTextColor);

        String groupName = group.name;
        String textColorHexValue = Integer.toHexString(textColor);
        // toHexString of an ARGB color with a nonzero top alpha digit gives 8 characters. For
        // example, 0xFFCC3333 gives "ffcc3333", which is cut to "cc3333" and used as "#cc3333".
        // Shorter strings are kept as they are.
        if (textColorHexValue.length() == 8) {
            textColorHexValue = textColorHexValue.substring(2);
        }

        String title = getString(R.string.invite_by_link_title, "#" + textColorHexValue, groupName);

        // The title resource is formatted with the color and the group name and then parsed as
        // HTML, so its markup is rendered.
        titleTextView.setText(Html.fromHtml(title));
        linkTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkTextView.setText(invitationLink);
        // descriptionResId is an Integer that is unboxed here, so it must be set before
        // setupLinkViews runs.
        descriptionTextView.setText(descriptionResId);

        // The default listener is installed only when no confirm listener is set, and it goes in
        // as the confirm listener.
        if (confirmListener == null) {
            setConfirmListener(new InvitationLinkDialogListener(this));
        }
    }

    // Lets InvitationLinkDialogListener reach the private onCopyClicked
    static void notifyDismissed(ShowInvitationLinkDialog dialog) {
        dialog.onCopyClicked();
    }

    private void onCopyClicked() {
        copyLinkToClipboard();
        ToastUtils.showToast(getActivity(), R.string.invitation_link_copied);
        dismiss();
    }

    public void copyLinkToClipboard() {
        // The clipboard gets invitationUrl, while linkTextView shows the separate invitationLink
        // field.
        String text = invitationUrl;
        ClipboardUtils.copyText(getActivity(), text);
    }
}

/*
 * Full-screen menu dialog for one group. Each button closes the dialog first, then opens the
 * member list, opens group settings for result with request 1127, or shows the invitation type
 * dialog, each also logging an analytics event; another button adds a group shortcut.
 * bindGroupInfo fills the title with the group name and its theme color and shows the shortcut
 * menu in debuggable builds. group, the views and the helpers are assigned by the subclass before
 * bindGroupInfo runs.
 */
package net.daum.android.joy.gui.leftmenu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.invite.InvitationTypeListDialog_;
import net.daum.android.joy.gui.settings.GroupMainSettingsActivity_;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.SystemUtil;

public class GroupMenuDialogFragment
    extends AppDialogFragment
{
    JoyBaseApplication sessionManager;
    View titleDivider;
    TextView titleText;
    GroupThemePreferences themeManager;
    /**
     * Must be set before any click handler or bindGroupInfo runs, since every one of them reads
     * it.
     */
    protected Group group;
    ViewGroup shortcutMenu;

    /**
     * Only closes the dialog; no screen is opened.
     */
    void onCreateGroupClick() {
        dismissDialog();
    }

    void onMembersClick() {
        dismissDialog();
        GroupMembersActivity_.intent(getActivity())
            .group(group)
            .start();
        JoyBaseApplication.trackEvent("그룹 메뉴 멤버 보기 버튼", "Click", "멤버 리스트로 이동", null);
    }

    void onSettingsClick() {
        dismissDialog();
        GroupMainSettingsActivity_.intent(getActivity())
            .setGroupId(group.id)
            .startForResult(1127);
        JoyBaseApplication.trackEvent("그룹 메뉴 그룹 설정 버튼", "Click", "그룹 설정으로 이동", null);
    }

    void onInviteClick() {
        dismissDialog();
        InvitationTypeListDialog_.builder().group(group).build().show(getActivity().getSupportFragmentManager(), "InvitationTypeListDialog");
        JoyBaseApplication.trackEvent("그룹 메뉴 초대 버튼", "Click", "초대 다이얼로그", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title, combined with a full-screen theme.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Done here rather than in onCreate because the dialog and its window must already exist.
        getDialog().getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
    }

    void bindGroupInfo() {
        titleText.setText(group.name);
        // Tint the title with the group's theme text color
        String s = (new StringBuilder("AppTheme")).append(themeManager.getThemeForGroup(group.id).getOr("Red")).toString();
        int i = ResourceUtils.getThemeColorByName(getActivity(), s, R.attr.basic_text_color);
        titleText.setTextColor(i);
        titleDivider.setBackgroundColor(i);
        // The shortcut menu is shown only in debuggable builds.
        if (sessionManager.isDebuggable()) {
            shortcutMenu.setVisibility(View.VISIBLE);
        }
    }

    void onShareClick() {
        SystemUtil.addGroupShortcut(getActivity(), group.id, group.name);
    }

    void dismissDialog() {
        dismiss();
    }
}

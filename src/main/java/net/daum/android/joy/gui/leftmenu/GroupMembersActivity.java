/*
 * Shows a group's members in a grid, with a member count, a sort-order label and a title bar and
 * floating button themed for the group. setupGrid applies the theme and attaches the adapter.
 * loadMembers fetches members for initialGroup in the current sortOrder and hands the result to
 * GroupLoadCallback, which fills the adapter and the labels. The sort, invite and profile actions
 * open dialogs, and a changed order or an OK dialog result triggers a fresh load.
 */
package net.daum.android.joy.gui.leftmenu;

import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.gui.invite.InvitationTypeListDialog_;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.MemberListOrder;
import net.daum.android.joy.model.User;
import net.daum.android.joy.utils.ResourceUtils;

public class GroupMembersActivity extends JoyFragmentBaseActivity implements MemberListOrderListener {
    // views
    SimpleTitleBar headerView;
    TextView memberCountText;
    TextView orderText;
    GridView memberGridView;
    ImageButton floatingButton;

    Group initialGroup;
    MemberListAdapter memberAdapter;
    GroupRepository memberLoader;
    GroupThemePreferences themeProvider;
    JoyBaseApplication analytics;

    // instance variables
    Group group;
    /**
     * Starts at A and is replaced in onOrderChanged before each reload, so the request and the
     * label set in GroupLoadCallback use the same order.
     */
    MemberListOrder sortOrder = MemberListOrder.A;

    void setupGrid() {
        buildScreenName(initialGroup.id);
        memberGridView.setAdapter(memberAdapter);
    }

    public void loadMembers() {
        memberLoader.getGroupMembers(this.getApplicationContext(), this.initialGroup.id, sortOrder).withActivity(this)
        .withTypedResultCallback(new GroupLoadCallback(this)).execute();
    }

    private void buildScreenName(String groupId) {
        // The theme name is AppTheme followed by the group's stored theme, falling back to Red,
        // for example AppThemeRed. Both attribute lookups below resolve their drawables from that
        // theme.
        String theme = "AppTheme" + themeProvider.getThemeForGroup(groupId).getOr("Red");
        // back img
        int backImageId = ResourceUtils.getThemeAttributeByName(this, theme, R.attr.comm_btn_top_prev_background);
        headerView.setBackImageResId(backImageId);

        // add btn bg
        int floatingBtnId =  ResourceUtils.getThemeAttributeByName(this, theme, R.attr.comm_btn_circle_background);
        floatingButton.setBackgroundResource(floatingBtnId);
    }

    void showProfile(User user) {
        ProfileViewFragment_
                .intentBuilder()
                .withUser(user)
                .build()
                .show(getSupportFragmentManager(), "ProfileViewFragmentTag");
    }

    void showInviteDialog() {
        // group is set only after a load completes, so until then the invite button does nothing
        // and no event is tracked.
        if (group != null) {
            InvitationTypeListDialog_.builder().group(group).build().show(getSupportFragmentManager(), "InvitationTypeListDialog");
            JoyBaseApplication.trackEvent("그룹 리스트 초대 버튼", "Click", "초대 다이얼로그", null);
        }
    }

    void showSortDialog() {
        MemberListSortDialogFragment f = MemberListSortDialogFragment_.intent().build();
        f.setListener(this);
        f.show(getSupportFragmentManager(), "MemberListSortDialogFragment");
    }

    void onDialogResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            loadMembers();
        }
    }

    @Override
    public void onOrderChanged(MemberListOrder order) {
        this.sortOrder = order;
        loadMembers();
    }
}

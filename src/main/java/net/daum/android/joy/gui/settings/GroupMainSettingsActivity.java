/*
 * Edits a group's name and color theme and lets the user leave or delete the group. loadGroup
 * requests the group asynchronously: GroupLoadedListener then sets group and fills the fields, and
 * GroupSettingsErrorListener closes the screen on failure. Save sends only a changed name through
 * ModifyGroupTask, whose success writes the selected theme to themeStore and returns the group.
 * The delete button opens a dialog whose ExitGroupConfirmListener runs DeleteGroupTask or
 * WithdrawGroupTask, and both end in onWithdrawSuccess. onSaveClicked and onDeleteClicked check
 * group for null because it stays unset until the load returns.
 */
package net.daum.android.joy.gui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.GroupThemePreferences_;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.gui.leftmenu.ExcludeMembersActivity_;
import net.daum.android.joy.gui.leftmenu.GroupThemeAdapter;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Validator;
import net.daum.android.joy.model.write.GroupForWrite;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ToastUtils;

public class GroupMainSettingsActivity extends JoyFragmentBaseActivity {

    /**
     * Request code for the exclude-members screen started by onExcludeMembersClicked.
     */
    public static final int REQUEST_FOR_EXCLUDE = 1132;

    /**
     * Per-group store of a theme name, read with getThemeForGroup(groupId) and falling back to Red
     * when nothing is stored.
     */
    GroupThemePreferences_ themeStore;

    GroupRepository groupService;
    Validator validator;

    String groupId;

    boolean isNewGroup;

    SimpleTitleBar titleBar;

    EditText nameEditText;
    Button saveButton;
    Button deleteGroupButton;
    View withdrawLayout;

    GridView themeGrid;

    GroupThemeAdapter themeAdapter;
    /**
     * Null until GroupLoadedListener runs.
     */
    Group group;

    void loadGroup() {
        groupService.loadGroup(this, groupId)
                .withActivity(this)
                .withTypedResultCallback(new GroupLoadedListener(this))
                .withTypedErrorCallback(new GroupSettingsErrorListener(this))
                .execute();

        // The stored theme is shown at once, before the group load returns, with Red when none was
        // saved.
        themeAdapter.selectByName(themeStore.getThemeForGroup(groupId).getOr("Red"));
        themeGrid.setAdapter(themeAdapter);

        applyTheme();
    }

    private void applyTheme() {
        // The style name is AppTheme plus the theme name, so Red gives AppThemeRed; the three
        // themed drawables below are resolved from that style.
        String themeStyleName = "AppTheme" + themeStore.getThemeForGroup(groupId).getOr("Red");

        int backImageResId =
                ResourceUtils.getThemeAttributeByName(this, themeStyleName, R.attr.comm_btn_top_prev_background);
        titleBar.setBackImageResId(backImageResId);

        int buttonBackgroundResId =
                ResourceUtils.getThemeAttributeByName(this, themeStyleName, R.attr.comm_btn_circle_background);
        saveButton.setBackgroundResource(buttonBackgroundResId);

        int inputBackgroundResId =
                ResourceUtils.getThemeAttributeByName(this, themeStyleName, R.attr.comm_bg_input_background);
        nameEditText.setBackgroundResource(inputBackgroundResId);

        // Padding is set after the background because setBackgroundResource can replace padding
        // with the drawable's own. The dp values are converted for screen density, so 7 dp becomes
        // 14 px at density 2.
        int paddingLeft = DensityUtils.dpToPx(this, 7.0F);
        int paddingTop = DensityUtils.dpToPx(this, 13.0F);
        int paddingRight = DensityUtils.dpToPx(this, 9.0F);
        int paddingBottom = DensityUtils.dpToPx(this, 9.0F);
        nameEditText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Moves the cursor to the end of the name; the withdraw layout and delete button are visible
     * only to the group's creator.
     */
    final void populateFields() {
        nameEditText.setText(group.name);
        nameEditText.setSelection(group.name.length());
        if (group.isCreator) {
            withdrawLayout.setVisibility(View.VISIBLE);
            deleteGroupButton.setVisibility(View.VISIBLE);
        } else {
            withdrawLayout.setVisibility(View.GONE);
            deleteGroupButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the updated group under the group extra and closes the screen.
     */
    void finishWithGroup(Group group) {
        Intent intent = new Intent();
        intent.putExtra("group", group);
        setResult(RESULT_OK, intent);
        finish(); // after modifying group
    }

    void onThemeSelected(int position) {
        themeAdapter.setSelectedIndex(position);
    }

    /**
     * Hides the keyboard first; with no loaded group there is nothing to send, so the screen just
     * closes.
     */
    void onSaveClicked() {
        KeyboardUtils.hideKeyboard(this);

        if (group == null) {
            finish();
        } else {
            GroupForWrite groupForWrite = new GroupForWrite();
            String newName = nameEditText.getText().toString().trim();
            // The name is trimmed and set only if it differs, so "Team " against a stored "Team"
            // leaves groupForWrite.name unset.
            if (!newName.equals(group.name)) {
                groupForWrite.name = newName;
            }

            // When the validator returns false, no request is sent and the screen stays open.
            boolean isValid = validator.validate(this, groupForWrite);

            if (isValid) new ModifyGroupTask(this, this, group.id, groupForWrite).withActivity(this).execute();
        }
    }

    void onDeleteClicked() {
        if (group != null) {
            int titleResId, messageResId;
            // A sole member sees the delete title and message and others see the withdraw texts;
            // ExitGroupConfirmListener repeats this test to pick the task.
            if (group.members.size() == 1) {
                titleResId = R.string.dialog_title_delete_group;
                messageResId = R.string.dialog_message_delete_group;
            } else {
                titleResId = R.string.dialog_title_withdraw_group;
                messageResId = R.string.dialog_message_withdraw_group;
            }

            JoyAlertDialogFragment dialogFragment = JoyAlertDialogFragment_.builder()
                    .cancelable(true)
                    .setTitleResId(titleResId)
                    .setMessageResId(messageResId)
                    .build();

            dialogFragment.setConfirmListener(new ExitGroupConfirmListener(this));
            dialogFragment.show(getSupportFragmentManager(), "ExitGroupDialogFragment");

            // Records an analytics event for opening the exit dialog.
            JoyBaseApplication.trackEvent("그룹 설정 그룹 탈퇴 버튼", "Click", "그룹 탈퇴 다이얼로그", null);
        }
    }

    void onExcludeMembersClicked() {
        // The result comes back under REQUEST_FOR_EXCLUDE.
        ExcludeMembersActivity_.intent(this).withGroup(group).startForResult(REQUEST_FOR_EXCLUDE);

        JoyBaseApplication.trackEvent("그룹 설정 멤버 내보내기 버튼", "Click", "멤버 내보내기로 이동", null);
    }

    /**
     * Shared success path of delete and leave: a toast, isExit set to true with RESULT_OK, then
     * finish, so the caller can tell an exit from an edit.
     */
    final void onWithdrawSuccess() {
        ToastUtils.showToast(this, R.string.group_settings_withdrew_successfully);
        Intent intent = new Intent();
        intent.putExtra("isExit", true);
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Screen that lists a group's other members and lets the user remove them. setupViews prepares the
 * empty state and the adapter, then loadGroup fetches the group, and ExcludeMembersGroupCallback
 * fills the list. Tapping a row opens a profile dialog. An exclude request shows a confirm dialog
 * whose listener calls excludeMember, and ExcludeMemberResultCallback then reloads the group.
 * group must be set, with its id, before setupViews runs.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.User;

public class ExcludeMembersActivity extends JoyFragmentBaseActivity {

    ListView memberListView;

    TextView memberCountView;

    TextView memberHintView;

    ExcludeMembersAdapter memberAdapter;

    GroupRepository dataLoader;

    GroupThemePreferences memberService;

    JoyBaseApplication session;

    /**
     * Group supplied by the caller; only its id is read here, for both loading and removal.
     */
    Group group;

    /**
     * Newest group returned by loadGroup, written by ExcludeMembersGroupCallback.
     */
    Group loadedGroup;

    View emptyView;

    ImageView emptyImage;

    TextView emptyTitleView;

    TextView emptyDescView;

    void setupViews() {

        // The shared empty view hides its image and gets exclusion-specific title and description
        // text.
        emptyImage.setVisibility(View.GONE);
        emptyTitleView.setText(R.string.exclude_member_empty_title);
        emptyDescView.setText(R.string.exclude_member_empty_desc);

        memberListView.setAdapter(memberAdapter);

        // The adapter is attached before loading, so the callback fills a list that is already
        // wired to the adapter.
        loadGroup();
    }

    void loadGroup() {
        // Also called after each successful removal to redraw the list.
        dataLoader.loadGroup(getApplicationContext(), group.id)
                .withActivity(this)
                .withTypedResultCallback(new ExcludeMembersGroupCallback(this)).start();
    }

    void openProfile(User user) {
        ProfileViewFragment_.intentBuilder().withUser(user).build().show(getSupportFragmentManager(), "ProfileViewFragmentTag");
    }

    public void confirmExclude(final User user) {
        JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder().setButtonType(JoyCommonDialogFragment.ButtonType.TWO_BUTTON)
                .setTitleText(getString(R.string.exclude_member_confirm_dialog_title, user.name))
                .setMessageResId(R.string.exclude_member_confirm_dialog_desc)
                .setConfirmTextId(R.string.yes)
                .setCancelTextId(R.string.no)
                .setCaution(true)
                .build();
        // The listener holds this user, so confirming removes the same member whose name appears
        // in the dialog title.
        dialog.setConfirmListener(new ExcludeConfirmListener(this, user));
        dialog.show(getSupportFragmentManager(), "ExcludeConfirmDialog");
    }

    final void excludeMember(User user) {
        // removeMembers takes a list of ids; this call sends a one-element list with just the
        // chosen user's id.
        List<String> userIdArr = new ArrayList<String>();
        userIdArr.add(user.id);
        dataLoader.removeMembers(getApplicationContext(), group.id, userIdArr).withActivity(this)
                .withTypedResultCallback(new ExcludeMemberResultCallback(this)).start();
    }

}

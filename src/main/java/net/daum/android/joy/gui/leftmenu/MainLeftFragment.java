/*
 * Left-drawer list fragment that shows the session user's profile, that user's groups, a grid of
 * group suggestions and the unread notification count. setupList wires the list, footer and
 * suggestion grid and starts the group and notification loads. Results come back through
 * GroupListCallback, GroupListLoadTask, UserCallback and NotificationCountTask, which call
 * applyGroups, setUser or the host activity. currentGroupId is the selection shared with
 * groupAdapter. The host activity is cast to PostingListActivity for drawer, group-change and menu
 * calls.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.User;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.ThumbnailUtils;

public class MainLeftFragment extends android.support.v4.app.ListFragment {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(MainLeftFragment.class);

    String currentGroupId;

    GroupListAdapter groupAdapter;
    GroupSuggestViewAdapter suggestAdapter;
    JoyPreferences preferences;

    GridView gridView;
    ListView listView;

    ImageView userImageView;
    TextView nicknameView;
    TextView statusMessageView;

    GroupRepository groupRepository;
    JoyBaseApplication session;

    UserRepository userRepository;

    Vibrator vibrator;

    /**
     * Cached profile. It is set only through setUser, and it decides whether showProfile opens the
     * profile or loads the user first.
     */
    private User currentUser;

    // Lets the separate callback and task classes reach the private showGroups
    static void applyGroups(MainLeftFragment fragment, List<Group> groups) {
        fragment.showGroups(groups);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps currentUser and the other fields across configuration
        // changes, so setupList can redraw the user without loading it again.
        setRetainInstance(true);
    }

    void selectCurrentGroup() {
        groupAdapter.setSelectedGroupId(currentGroupId);
    }

    void showProfile() {
        // With no cached user, the first tap only starts loading. The profile dialog opens on a
        // later tap, once setUser has stored the user.
        if (currentUser != null) {
            ProfileViewFragment_.intentBuilder().withUser(currentUser).build().show(getFragmentManager(), "ProfileViewFragmentTag");
        } else {
            loadUser();
        }
    }

    void openIntroduce() {
        WebViewActivity_.intentBuilder(getActivity())
                .setUrl("http://group.example/introduce/")
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    void setupList() {
        loadGroups();
        // The footer is added before setListAdapter because older platform ListViews accept
        // footers only before an adapter is set.
        InvitationHelpView footerView = MainLeftListFooterView.create(getActivity());
        listView.addFooterView(footerView);
        setListAdapter(groupAdapter);

        refreshNotice();

        suggestAdapter.clear();
        AdapterUtil.addAll(suggestAdapter, Arrays.asList(
                GroupSuggest.Default,
                GroupSuggest.Family,
                GroupSuggest.Couple,
                GroupSuggest.Friend
        ));
        gridView.setAdapter(suggestAdapter);
        // A retained instance keeps its user when its views are built again (the group's theme).
        if (currentUser != null) {
            showUser(currentUser);
        }
    }

    public void refreshNotice() {
        reloadNotificationCount();
    }

    public void loadUser() {
        String userId = session.getJoyUserId();
        userRepository.loadUser(getActivity(), userId)
            .withTypedResultCallback(new UserCallback(this))
            .start();
    }

    public void loadGroups() {
        // The group load needs an attached fragment for getActivity. When the fragment is
        // detached, the method only logs a warning and loads nothing.
        if(isAdded()) {
            groupRepository.loadGroups(getActivity())
                .withTypedResultCallback(new GroupListCallback(this))
                .start();
        } else {
            logger.warn("fragment is not loaded");
        }
    }

    public void refreshGroups() {
        // Unlike loadGroups, this skips the attached check, and its result is not tracked as a
        // group count.
        new GroupListLoadTask(this, getActivity()).start();
    }

    void onSuggestClick(GroupSuggest suggest) {
        openAddGroup(suggest);
        JoyBaseApplication.trackEvent("좌측 서랍 그룹 생성 버튼들", "ItemClick", suggest + " 그룹 생성", null);
    }

    void onGroupClick(Group group) {
        if (group != null) {
            // This is computed before setCurrentGroupId changes the id, so the tracked label can
            // tell a reload of the same group from a switch to another one.
            boolean isSameGroup = org.apache.commons.lang.StringUtils.equals(group.id, currentGroupId);
            PostingListActivity activity = (PostingListActivity) getActivity();
            activity.closeLeftDrawer();
            activity.changeGroup(group.id, true);
            setCurrentGroupId(group.id);

            if(isSameGroup)
                JoyBaseApplication.trackEvent("좌측 서랍 그룹 리스트", "ItemClick", "그룹 리로드", null);
            else
                JoyBaseApplication.trackEvent("좌측 서랍 그룹 리스트", "ItemClick", "그룹 변경", null);
        }
    }

    void onGroupLongClick(Group group) {
        if (group != null) {
            PostingListActivity activity = (PostingListActivity) getActivity();
            activity.showGroupMenu(group);
            JoyBaseApplication.trackEvent("좌측 서랍 그룹 리스트", "ItemLongClick", "그룹 메뉴 열기", null);
        }
    }

    private void openAddGroup(GroupSuggest groupSuggest) {
        // REORDER_TO_FRONT brings an existing add-group activity forward instead of stacking a
        // second one. The result is requested with code 1125.
        AddGroupActivity_.intent(getActivity()).withGroupSuggest(groupSuggest).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).startForResult(1125);
    }

    private void showUser(User user) {
        nicknameView.setText(user.nickname);
        // isNotBlank hides the status line for null, empty or whitespace-only messages.
        if (org.apache.commons.lang.StringUtils.isNotBlank(user.statusMessage)) {
            statusMessageView.setText(user.statusMessage);
            statusMessageView.setVisibility(View.VISIBLE);
        } else {
            statusMessageView.setVisibility(View.GONE);
        }
        if (user.hasImage()) {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), user.getImage(), ThumbnailUtils.Size._88x88, userImageView);
        } else {
            // A user without an image gets a fixed drawable, loaded through the same thumbnail
            // loader at the same 88x88 size.
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130838838",
                ThumbnailUtils.Size._88x88, userImageView);
        }
    }

    public void setCurrentGroupId(String groupId) {
        currentGroupId = groupId;
        // The adapter may not exist yet. The id is still stored, so selectCurrentGroup can apply
        // it later.
        if (groupAdapter != null) {
            groupAdapter.setSelectedGroupId(groupId);
        }
    }

    void reloadNotificationCount() {
        // This is skipped while detached, because the task needs a context and reports to the host
        // activity.
        if (getActivity() != null) {
            logger.debug("reloadNotificationCount가 호출 되었습니다.");
            new NotificationCountTask(this, getActivity()).start();
        }
    }

    private void showGroups(List<Group> groups) {
        // Results that arrive after the fragment is detached are dropped.
        if (getActivity() != null) {
            if (preferences.getUseGroupNameSorting().get()) {
                // The received list is sorted in place by name, but only when the name-sorting
                // preference is on.
                Collections.sort(groups, new GroupNameComparator(this));
            }
            // Clearing before adding replaces the whole list, so a repeated load never duplicates
            // rows.
            groupAdapter.clear();
            AdapterUtil.addAll(groupAdapter, groups);
        }
    }

    public void refreshProfile() {
        // The user is loaded only when nothing is cached; an already cached user is not refreshed.
        if (currentUser == null) {
            loadUser();
        }
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setUser(User user) {
        this.currentUser = user;
        showUser(user);
    }
}

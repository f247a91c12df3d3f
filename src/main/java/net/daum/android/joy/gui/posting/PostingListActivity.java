package net.daum.android.joy.gui.posting;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.PushNotificationHandler;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.facade.ServerServiceImpl;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.StartActivity_;
import net.daum.android.joy.gui.UsageActivity_;
import net.daum.android.joy.gui.EventViewActivity_;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.guide.WelcomeGuideDialogFragment;
import net.daum.android.joy.gui.guide.WelcomeGuideDialogFragment_;
import net.daum.android.joy.gui.invite.InvitationTypeListDialog_;
import net.daum.android.joy.gui.leftmenu.AddGroupActivity_;
import net.daum.android.joy.gui.leftmenu.GroupMenuDialogFragment_;
import net.daum.android.joy.gui.leftmenu.MainLeftFragment;
import net.daum.android.joy.gui.leftmenu.NotificationListActivity_;
import net.daum.android.joy.gui.posting.groupAsset.AssetDashboardLayout;
import net.daum.android.joy.gui.posting.groupAsset.AssetDashboardListener;
import net.daum.android.joy.gui.posting.groupAsset.GroupAssetBaseFragment;
import net.daum.android.joy.gui.posting.timeLine.TimeLineFragment;
import net.daum.android.joy.gui.posting.timeLine.WriteMenuFragment_;
import net.daum.android.joy.gui.posting.write.WriteActivity_;
import net.daum.android.joy.gui.settings.AppMainSettingsActivity_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.ServerStatus;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.passcode.PasscodeController;
import net.daum.android.joy.utils.DeviceInfo;
import net.daum.android.joy.utils.JoyPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Home screen: a two page pager (page 0 the timeline of the current group, page 1 its storage),
 * the group list in a left drawer, and the header buttons. PostingListActivity_ fills the fields
 * from the extras, the saved state and the layout, then calls initViews.
 */
public class PostingListActivity extends JoyFragmentBaseActivity implements AssetDashboardListener {

    static final Logger LOG = LoggerFactory.getLogger(PostingListActivity.class);

    static final String ACTION_REFRESH_ALL_LIST = "net.daum.android.joy.gui.posting.PostingListActivity.refreshAllList";
    static final String ACTION_REFRESH_POSTING = "net.daum.android.joy.gui.posting.PostingListActivity.refreshPosting";
    static final String ACTION_GET_NOTIFICATION = "net.daum.android.joy.gui.posting.PostingListActivity.getNotification";
    static final String ACTION_REFRESH_MY_PROFILE = "net.daum.android.joy.gui.posting.PostingListActivity.refreshMyProfile";

    /** Request codes; PostingListActivity_.onActivityResult dispatches on them. */
    static final int REQUEST_ADD_GROUP = 1125;
    static final int REQUEST_GROUP_SETTINGS = 1127;
    static final int REQUEST_WRITE = 1128;
    static final int REQUEST_GROUP_MENU = 1129;
    static final int REQUEST_USAGE = 1130;
    static final int REQUEST_SETTINGS = 1131;

    static final int PAGE_TIMELINE = 0;
    static final int PAGE_ASSET = 1;

    // Collaborators, set by PostingListActivity_.
    JoyPreferences prefsHelper;
    Vibrator vibrator;
    JoyBaseApplication jumpHelper;
    DeviceInfo utilsHelper;
    PostingService writeHelper;
    GroupThemePreferences serviceHelper;
    PushNotificationHandler keyHelper;
    UserRepository assetHelper;
    GroupRepository groupHelper;
    PasscodeController eventHelper;

    // Views, bound by PostingListActivity_.
    ViewGroup emptyGroupGuideLayout;
    Button writeMenuButtonGuide;
    RelativeLayout drawerButtonGroup;
    RelativeLayout titleLayout;
    TextView notificationCountTextView;
    ImageView goBackImageView;
    ImageButton assetDashboardShowButton;
    DrawerLayout drawerLayout;
    TextView titleTextView;
    ImageButton writeMenuButton;
    FrameLayout notificationCountWrapLayout;
    TextView noticeListImageButtonText;
    TextView serverTypeIndicator;
    AssetDashboardLayout assetDashboardLayout;
    ImageButton assetStatusButton;
    RelativeLayout mainHeaderLayoutOnLeft;
    ViewPager mainViewPager;
    FrameLayout leftMenuLayout;
    ViewGroup assetDashboardHeader;
    ImageButton leftSlidingButton;
    ImageView groupMenuImageView;
    TextView assetTitleTextView;
    MainLeftFragment mainLeftFragment;

    // The same views under the names the drawer and pager listeners use; set in initViews.
    MainLeftFragment leftMenuFragment;
    View backButton;
    View storeButton;
    View statsButton;
    View unreadCountText;
    View topLeftContainer;
    View bottomContainer;
    float slideWidth;

    // Extras and saved state, read by PostingListActivity_.
    String startGroupId;
    Group startGroup;
    String groupId;
    UserForWrite newUser;
    String textFromActionSend;
    Uri uriFromActionSend;
    ArrayList<Uri> uriListFromActionSend;
    ArrayList<String> groupListFromActionSend;
    String cardIdFromNotification;
    boolean needDetailScrollDownFromNotification;
    String urlFromNotification;
    boolean openMenuAfterStart;
    boolean needReloadGroupList;
    boolean needReloadTimeLine;
    boolean userLayerShown;

    Group currentGroup;
    TimeLineFragment timeLineFragment;
    GroupAssetBaseFragment groupAssetFragment;
    private PostingRefreshReceiver refreshReceiver;
    private String assetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme of the group about to be shown is stored first, so the base class applies
        // it.
        storeGroupTheme(firstGroupId());
        super.onCreate(savedInstanceState);
    }

    /**
     * The group to open: the restored one, else the one in the extras, else the last visited.
     */
    private String firstGroupId() {
        if (isNotEmpty(groupId)) {
            return groupId;
        }
        if (isNotEmpty(startGroupId)) {
            return startGroupId;
        }
        if (startGroup != null) {
            return startGroup.id;
        }
        return jumpHelper.getAccessToken();
    }

    /**
     * Writes the group's theme as the app theme. True when that changed the stored theme.
     */
    private boolean storeGroupTheme(String id) {
        if (!isNotEmpty(id)) {
            return false;
        }
        String theme = "AppTheme" + serviceHelper.getThemeForGroup(id).getOr("Red");
        if (theme.equals(prefsHelper.getCurrentTheme().get())) {
            return false;
        }
        prefsHelper.getCurrentTheme().put(theme);
        return true;
    }

    void registerRefreshReceiver() {
        refreshReceiver = new PostingRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_ALL_LIST);
        filter.addAction(ACTION_REFRESH_POSTING);
        filter.addAction(ACTION_GET_NOTIFICATION);
        filter.addAction(ACTION_REFRESH_MY_PROFILE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The broadcasts come from this app only.
            registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Runs once the views are bound: the pager with its two pages, the drawer and the header.
     */
    void initViews() {
        leftMenuFragment = mainLeftFragment;
        backButton = goBackImageView;
        storeButton = assetStatusButton;
        statsButton = assetDashboardShowButton;
        unreadCountText = notificationCountWrapLayout;
        topLeftContainer = drawerButtonGroup;
        bottomContainer = mainViewPager;
        slideWidth = leftMenuLayout.getLayoutParams().width;

        mainViewPager.setAdapter(new PostingPagerAdapter(this, getSupportFragmentManager()));
        mainViewPager.setOnPageChangeListener(new PostingPageChangeListener(this));
        drawerLayout.setDrawerListener(new DrawerStateListener(this));
        assetDashboardLayout.setListener(this);

        selectPage(this, mainViewPager.getCurrentItem());
        updateDebugLabel();
        initActivity();
    }

    /**
     * Opens the first group and then whatever the extras ask for. A new user first sees the
     * welcome guide; the rest runs when it closes (PostingResumeListener).
     */
    void initActivity() {
        if (!jumpHelper.isLoggedIn()) {
            // Signed out (a log out, or a session that ended): on to the start, which opens the welcome screen.
            openStart();
            return;
        }
        String id = firstGroupId();
        if (startGroup != null && startGroup.id != null && startGroup.id.equals(id)) {
            groupId = id;
            currentGroup = startGroup;
            applyGroupChange(this, startGroup);
        }
        openGroup(id, needReloadGroupList, needReloadTimeLine);
        needReloadGroupList = false;
        needReloadTimeLine = false;

        if (newUser != null) {
            newUser = null;
            assetHelper.loadUser(this, jumpHelper.getJoyUserId())
                    .withTypedResultCallback(new DisplayNameCallback(this)).start();
        } else {
            resumeAfterDialog();
        }
    }

    /**
     * Reloads the current group, its timeline and the drawer.
     */
    void refreshActivity() {
        openGroup(groupId, true, true);
    }

    /**
     * Reloads the drawer's group list when asked, then shows the group, or the first of my
     * groups when there is no id.
     */
    private void openGroup(String id, boolean reloadGroups, boolean reloadTimeLine) {
        if (reloadGroups && leftMenuFragment != null) {
            leftMenuFragment.refreshGroups();
        }
        if (isNotEmpty(id)) {
            changeGroup(id, reloadTimeLine);
        } else {
            loadGroupAndNotify();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only what the new intent carries applies; the values of the last one are dropped.
        startGroupId = null;
        startGroup = null;
        cardIdFromNotification = null;
        needDetailScrollDownFromNotification = false;
        urlFromNotification = null;
        textFromActionSend = null;
        uriFromActionSend = null;
        uriListFromActionSend = null;
        groupListFromActionSend = null;
        setIntent(intent);

        closeLeftMenuIfOpen();
        updateTimeLineVisibility(this, PAGE_TIMELINE);
        String id = isNotEmpty(startGroupId) ? startGroupId : (startGroup != null ? startGroup.id : groupId);
        openGroup(id, needReloadGroupList, true);
        needReloadGroupList = false;
        needReloadTimeLine = false;
        resumeAfterDialog();
    }

    /**
     * Carries on with what the start asked for: a shared item goes to the write screen, a
     * notification opens its card or page, and a pending server event is shown.
     */
    void resumeAfterDialog() {
        if (uriFromActionSend != null || uriListFromActionSend != null || textFromActionSend != null) {
            openWriteForActionSend();
        } else if (isNotEmpty(cardIdFromNotification) && isNotEmpty(groupId)) {
            Posting posting = new Posting();
            posting.id = cardIdFromNotification;
            posting.group = new Group();
            posting.group.id = groupId;
            writeHelper.fetchPosting(this, posting)
                    .withTypedResultCallback(new NotifiedPostingCallback(this, needDetailScrollDownFromNotification))
                    .start();
        } else if (isNotEmpty(urlFromNotification)) {
            WebViewActivity_.intentBuilder(this).setUrl(urlFromNotification).start();
        } else if (openMenuAfterStart) {
            openLeftDrawer();
        } else {
            ServerStatus.Event event = jumpHelper.getServerStatus();
            if (event != null) {
                EventViewActivity_.intent(this).setEvent(event).start();
            }
        }
        cardIdFromNotification = null;
        needDetailScrollDownFromNotification = false;
        urlFromNotification = null;
        openMenuAfterStart = false;
    }

    private void openWriteForActionSend() {
        ArrayList<Uri> uris = uriListFromActionSend;
        if (uris == null && uriFromActionSend != null) {
            uris = new ArrayList<Uri>();
            uris.add(uriFromActionSend);
        }
        CardType type = CardType.TEXT;
        if (uris != null && !uris.isEmpty()) {
            String mimeType = getContentResolver().getType(uris.get(0));
            type = mimeType != null && mimeType.startsWith("video/") ? CardType.VIDEO : CardType.PHOTO;
        }
        ArrayList<String> groupIds = groupListFromActionSend;
        if (groupIds == null && isNotEmpty(groupId)) {
            groupIds = new ArrayList<String>();
            groupIds.add(groupId);
        }
        WriteActivity_.builder(this).cardType(type).groupId(groupId).setGroupList(groupIds)
                .setUriList(uris).setText(textFromActionSend).startForResult(REQUEST_WRITE);
        uriFromActionSend = null;
        uriListFromActionSend = null;
        textFromActionSend = null;
        groupListFromActionSend = null;
    }

    /**
     * Shows the group: GET /groups/{id}.json, then the title, timeline, storage and drawer
     * follow (GroupSelectCallback). The id is kept as the last visited group. A null id means
     * there is no group to show.
     */
    public void changeGroup(String newGroupId, boolean reload) {
        if (!isNotEmpty(newGroupId)) {
            groupId = null;
            currentGroup = null;
            showEmptyGroup(true);
            return;
        }
        boolean changed = !newGroupId.equals(groupId);
        groupId = newGroupId;
        jumpHelper.saveAccessToken(newGroupId);
        if (storeGroupTheme(newGroupId)) {
            // Another colour: the screen is built again in the group's theme.
            recreate();
            return;
        }
        showEmptyGroup(false);
        if (changed) {
            currentGroup = null;
            if (assetDashboardLayout.isDashboardVisible()) {
                assetDashboardLayout.hide(false);
            }
        }
        if ((changed || reload) && groupAssetFragment != null) {
            groupAssetFragment.setGroupId(newGroupId);
            groupAssetFragment.reset();
            if (!isTimeLineShown()) {
                groupAssetFragment.showLoadedAssets();
            }
        }
        if (leftMenuFragment != null) {
            leftMenuFragment.setCurrentGroupId(newGroupId);
        }
        groupHelper.loadGroup(this, newGroupId)
                .withTypedResultCallback(new GroupSelectCallback(this))
                .withTypedErrorCallback(new RestErrorCallback(this))
                .start();
    }

    /**
     * The current group is gone or unknown: shows the first of my groups (GET /groups.json), or
     * the empty screen when there is none.
     */
    public void loadGroupAndNotify() {
        groupHelper.loadGroups(this)
                .withTypedResultCallback(new GroupListCallback(this))
                .withTypedErrorCallback(new ErrorFallbackCallback(this))
                .start();
    }

    private void showEmptyGroup(boolean empty) {
        emptyGroupGuideLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mainViewPager.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        if (empty) {
            titleTextView.setText(null);
            groupMenuImageView.setVisibility(View.GONE);
            writeMenuButtonGuide.setVisibility(View.GONE);
        }
    }

    static boolean isCurrentGroup(PostingListActivity owner, Group group) {
        return group != null && group.id != null && group.id.equals(owner.groupId);
    }

    static void applyGroupChange(PostingListActivity owner, Group group) {
        owner.updateGroupTitle(group);
        if (owner.timeLineFragment != null) {
            owner.timeLineFragment.setGroup(group);
            owner.timeLineFragment.onGroupSelected(group);
        }
        if (owner.groupAssetFragment != null) {
            owner.groupAssetFragment.setGroupId(group.id);
        }
        if (owner.leftMenuFragment != null) {
            owner.leftMenuFragment.setCurrentGroupId(group.id);
        }
        // The notifications of this group are read now.
        owner.keyHelper.removeNotificationCount(group.id);
        NotificationManager notificationManager = (NotificationManager) owner.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(group.id.hashCode());
        }
        owner.updateStatusBroadcast();
    }

    public void updateGroupTitle(Group group) {
        if (group != null) {
            titleTextView.setText(group.name);
            groupMenuImageView.setVisibility(View.VISIBLE);
        }
    }

    public Group getCurrentGroup() {
        return currentGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public TimeLineFragment getTimeLineFragment() {
        return timeLineFragment;
    }

    public void setTimeLineFragment(TimeLineFragment fragment) {
        timeLineFragment = fragment;
    }

    public GroupAssetBaseFragment getGroupAssetFragment() {
        return groupAssetFragment;
    }

    public void setGroupAssetFragment(GroupAssetBaseFragment fragment) {
        groupAssetFragment = fragment;
    }

    /**
     * The photos of the storage page, for the write screen and the photo viewer.
     */
    public List getAssetsForWrite() {
        return groupAssetFragment != null ? groupAssetFragment.getPhotoAssets() : null;
    }

    /**
     * The storage tab shown; the screen is tracked under it.
     */
    public void setAssetId(String assetType) {
        assetId = assetType;
        if (!isTimeLineShown()) {
            trackGroupScreen(assetType, currentGroup);
        }
    }

    public boolean isTimeLineShown() {
        return mainViewPager.getCurrentItem() == PAGE_TIMELINE && !drawerLayout.isDrawerOpen(leftMenuLayout);
    }

    /**
     * Tracks what the home screen shows now: the drawer, the timeline or a storage tab.
     */
    void updateStatusBroadcast() {
        String key;
        if (drawerLayout.isDrawerOpen(leftMenuLayout)) {
            key = "LeftMenu";
        } else if (mainViewPager.getCurrentItem() == PAGE_ASSET) {
            key = assetId != null ? assetId : "GroupAsset";
        } else {
            key = "TimeLine";
        }
        trackGroupScreen(key, currentGroup);
    }

    /**
     * The badge on the drawer button and on the notification button.
     */
    public void updateUnreadCount(int count) {
        String text = count > 99 ? "99+" : String.valueOf(count);
        notificationCountTextView.setText(text);
        notificationCountWrapLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        noticeListImageButtonText.setText(text);
        noticeListImageButtonText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    // Header state

    /**
     * The header of a page: the group title on the timeline, the storage title and the back
     * button on the storage page.
     */
    static void selectPage(PostingListActivity owner, int position) {
        boolean asset = position == PAGE_ASSET;
        owner.titleTextView.setAlpha(1.0f);
        owner.assetTitleTextView.setAlpha(1.0f);
        owner.titleTextView.setVisibility(asset ? View.GONE : View.VISIBLE);
        owner.groupMenuImageView.setVisibility(!asset && owner.currentGroup != null ? View.VISIBLE : View.GONE);
        owner.assetTitleTextView.setVisibility(asset ? View.VISIBLE : View.GONE);
        owner.goBackImageView.setVisibility(asset ? View.VISIBLE : View.GONE);
        owner.writeMenuButton.setVisibility(asset ? View.GONE : View.VISIBLE);
    }

    /**
     * While the pager is dragged from the timeline to the storage, the two titles cross-fade.
     */
    static void animateViews(PostingListActivity owner, float positionOffset, int positionOffsetPixels) {
        owner.titleTextView.setVisibility(View.VISIBLE);
        owner.assetTitleTextView.setVisibility(View.VISIBLE);
        owner.titleTextView.setAlpha(1.0f - positionOffset);
        owner.assetTitleTextView.setAlpha(positionOffset);
    }

    static void updateTimeLineVisibility(PostingListActivity owner, int page) {
        if (owner.mainViewPager.getCurrentItem() != page) {
            owner.mainViewPager.setCurrentItem(page, true);
        }
    }

    /**
     * When the drawer has settled: its own header while open, the home header while closed.
     */
    static void setTopBarState(PostingListActivity owner, boolean drawerOpened) {
        owner.mainHeaderLayoutOnLeft.setAlpha(1.0f);
        owner.topLeftContainer.setAlpha(1.0f);
        owner.storeButton.setAlpha(1.0f);
        owner.unreadCountText.setAlpha(1.0f);
        owner.mainHeaderLayoutOnLeft.setVisibility(drawerOpened ? View.VISIBLE : View.GONE);
        owner.topLeftContainer.setVisibility(drawerOpened ? View.GONE : View.VISIBLE);
        owner.storeButton.setVisibility(drawerOpened ? View.GONE : View.VISIBLE);
        owner.statsButton.setVisibility(drawerOpened ? View.GONE : View.VISIBLE);
        if (!drawerOpened) {
            selectPage(owner, owner.mainViewPager.getCurrentItem());
        } else {
            owner.assetTitleTextView.setVisibility(View.GONE);
        }
    }

    /** The storage button is highlighted while the timeline shows the storage guide. */
    public void showStoreButton() {
        assetStatusButton.setSelected(true);
    }

    public void hideStoreButton() {
        assetStatusButton.setSelected(false);
    }

    public void showWriteHint() {
        if (currentGroup != null) {
            writeMenuButtonGuide.setVisibility(View.VISIBLE);
        }
    }

    // Drawer

    // The buttons move the drawer at once; a swipe still slides it. Either way the drawer
    // listener hears the slide and the open or closed state. Before the first layout the drawer
    // would only be marked open, unheard, so it is opened once laid out.
    public void openLeftDrawer() {
        if (ViewCompat.isLaidOut(drawerLayout)) {
            drawerLayout.openDrawer(leftMenuLayout, false);
        } else {
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(leftMenuLayout, false);
                }
            });
        }
    }

    public void closeLeftDrawer() {
        drawerLayout.closeDrawer(leftMenuLayout, false);
    }

    public void closeLeftMenuIfOpen() {
        if (drawerLayout.isDrawerOpen(leftMenuLayout)) {
            closeLeftDrawer();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(leftMenuLayout)) {
            closeLeftDrawer();
        } else if (assetDashboardLayout.isDashboardVisible()) {
            assetDashboardLayout.hide(true);
        } else if (mainViewPager.getCurrentItem() == PAGE_ASSET) {
            updateTimeLineVisibility(this, PAGE_TIMELINE);
        } else {
            super.onBackPressed();
        }
    }

    // Dashboard

    @Override
    public void onDashboardShown() {
        assetDashboardHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDashboardHidden() {
        assetDashboardHeader.setVisibility(View.GONE);
    }

    void onStoreOverlayOpen() {
        if (currentGroup != null) {
            assetDashboardLayout.show(this, currentGroup);
            JoyBaseApplication.trackEvent("메인 상단 대시보드 버튼", "Click", "저장소 대시보드", null);
        }
    }

    void onStoreOverlayClose() {
        assetDashboardLayout.hide(true);
    }

    // Header buttons

    /** The drawer button. */
    void onStoreIconClick() {
        if (drawerLayout.isDrawerOpen(leftMenuLayout)) {
            closeLeftDrawer();
        } else {
            openLeftDrawer();
        }
    }

    /** The logo on the drawer's header takes the user back to the group. */
    void onTopLogoClick() {
        closeLeftDrawer();
    }

    /** The storage button: to the storage page. */
    public void onStoreButtonClick() {
        updateTimeLineVisibility(this, PAGE_ASSET);
        JoyBaseApplication.trackEvent("메인 상단 저장소 버튼", "Click", "저장소로 이동", null);
    }

    /** The back button of the storage page: to the timeline. */
    void onBackToStore() {
        updateTimeLineVisibility(this, PAGE_TIMELINE);
    }

    void onWriteMenuClick() {
        openWriteMenu();
    }

    void onWriteGuideClick() {
        writeMenuButtonGuide.setVisibility(View.GONE);
        openWriteMenu();
    }

    public void openWriteMenu() {
        if (isNotEmpty(groupId)) {
            WriteMenuFragment_.builder().setGroupId(groupId).build()
                    .show(getSupportFragmentManager(), "WriteMenuFragment");
        }
    }

    void onGroupMenuClick() {
        if (currentGroup != null) {
            showGroupMenu(currentGroup);
        }
    }

    public void showGroupMenu(Group group) {
        GroupMenuDialogFragment_.intent().setGroup(group).build()
                .show(getSupportFragmentManager(), "GroupMenuDialog");
    }

    void onInvitationClick() {
        if (currentGroup != null) {
            InvitationTypeListDialog_.builder().group(currentGroup).build()
                    .show(getSupportFragmentManager(), "InvitationTypeListDialog");
            JoyBaseApplication.trackEvent("메인 상단 초대 버튼", "Click", "초대 다이얼로그", null);
        }
    }

    void openNotificationList() {
        NotificationListActivity_.intentBuilder(this).start();
    }

    void onAddGroupClick() {
        AddGroupActivity_.intent(this).startForResult(REQUEST_ADD_GROUP);
    }

    /** The settings button: the user is loaded first, then settings open with it. */
    void onNotificationClick() {
        assetHelper.loadUser(this, jumpHelper.getJoyUserId())
                .withTypedResultCallback(new UserLoadCallback(this)).start();
    }

    static void openAppSettings(PostingListActivity owner, User user) {
        AppMainSettingsActivity_.createIntent(owner).withUser(user).startForResult(REQUEST_SETTINGS);
    }

    /** A long press on the title opens the API usage statistics in debuggable builds. */
    void openUsageIfNeeded() {
        if (jumpHelper.isDebuggable()) {
            if (vibrator != null) {
                vibrator.vibrate(50L);
            }
            UsageActivity_.intentBuilder(this).startForResult(REQUEST_USAGE);
        }
    }

    /** Development builds show the server they talk to. */
    void updateDebugLabel() {
        if (jumpHelper.isDevelopmentMode()) {
            serverTypeIndicator.setText(ServerServiceImpl.getInstance(this).getServerUrl());
            serverTypeIndicator.setVisibility(View.VISIBLE);
        } else {
            serverTypeIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the welcome guide to the named user; the drawer and the write hint follow when it
     * closes.
     */
    void buildScreenName(String userName) {
        WelcomeGuideDialogFragment guide = WelcomeGuideDialogFragment_.builder().setUserName(userName).build();
        guide.setDismissListener(new PostingResumeListener(this));
        guide.show(getSupportFragmentManager(), "WelcomeGuideDialog");
    }

    // Results

    void onGroupSelectResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            closeLeftMenuIfOpen();
            if (leftMenuFragment != null) {
                leftMenuFragment.refreshGroups();
            }
            changeGroup(data.getStringExtra("groupId"), true);
        }
    }

    void onGroupEditResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (leftMenuFragment != null) {
            leftMenuFragment.refreshGroups();
        }
        if (data.getBooleanExtra("isExit", false)) {
            // The group was left or deleted.
            groupId = null;
            currentGroup = null;
            loadGroupAndNotify();
        } else {
            Group group = (Group) data.getSerializableExtra("group");
            if (group != null && isCurrentGroup(this, group)) {
                if (storeGroupTheme(group.id)) {
                    recreate();
                    return;
                }
                currentGroup = group;
                updateGroupTitle(group);
            }
        }
    }

    void onWriteMenuResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            writeMenuButtonGuide.setVisibility(View.GONE);
            updateTimeLineVisibility(this, PAGE_TIMELINE);
        }
    }

    void onGroupMenuResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            refreshActivity();
        }
    }

    void onWelcomeGuideResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            resumeAfterDialog();
        }
    }

    void onSettingsResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            // Back from settings: the user is loaded again, so a profile saved there shows in the left menu.
            if (leftMenuFragment != null) {
                assetHelper.loadUser(this, jumpHelper.getJoyUserId())
                        .withTypedResultCallback(new UserUpdateCallback(this)).start();
            }
            return;
        }
        if (data.getBooleanExtra("killProcess", false) || data.getBooleanExtra("withdrawService", false)) {
            // A new font, or a deleted account: the app starts again from the start screen.
            openStart();
        } else if (data.getBooleanExtra("showSignUpGuide", false)) {
            assetHelper.loadUser(this, jumpHelper.getJoyUserId())
                    .withTypedResultCallback(new DisplayNameCallback(this)).start();
        }
    }

    /** The app starts again from the start screen, in a task of its own: no screen of this session stays behind. */
    private void openStart() {
        Intent intent = new Intent(this, StartActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}

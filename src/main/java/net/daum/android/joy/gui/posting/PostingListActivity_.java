/*
 * Sets up the posting list screen. It copies launch extras and saved state into superclass fields,
 * binds layout views and click handlers, and routes activity results by request code. onCreate
 * depends on its order: initialize makes this activity's notifier current, reads intent extras,
 * builds helpers and then lets saved state overwrite the extras, all before the superclass
 * onCreate. Only the later setContentView fires onViewChanged, which looks up views, attaches
 * listeners and finally calls initViews. initActivity and refreshActivity hand the superclass work
 * to the main thread. The keys in onSaveInstanceState must match those read in restoreState.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.gui.leftmenu.MainLeftFragment;
import net.daum.android.joy.gui.posting.groupAsset.AssetDashboardLayout;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.passcode.ApplicationPasscodeController;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.utils.DeviceInfo;

public final class PostingListActivity_ extends PostingListActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the view-changed listeners registered during initialize. Every setContentView overload
     * notifies it, which calls onViewChanged on this activity.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper when the activity is constructed, so posted runnables run on the UI
     * thread whichever thread calls initActivity or refreshActivity.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    // Lets the posted runnables reach the superclass implementations.
    static void runSuperInitActivity(PostingListActivity_ activity) {
        activity.superInitActivity();
    }

    static void runSuperRefreshActivity(PostingListActivity_ activity) {
        activity.superRefreshActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewInjector the current notifier so the registerOnViewChangedListener call inside
        // initialize attaches this activity to it. The previous notifier is restored right after
        // super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate, so extras, helpers and restored state are already in the
        // fields when the superclass onCreate starts.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Inflating the layout here fires onViewChanged through viewInjector, so views and
        // listeners are bound only after super.onCreate has returned.
        setContentView(net.daum.android.joy.R.layout.posting_list_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        prefsHelper = new net.daum.android.joy.utils.JoyPreferences(this);
        // Registers with viewInjector, which onCreate made current just before this call.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Intent extras are read first so that restoreState below can overwrite them.
        openGroupAsset();
        this.vibrator = ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
        this.jumpHelper = JoyApplication_.initPushLibrary();
        this.utilsHelper = DeviceInfo.getInstance(this);
        this.writeHelper = PostingServiceImpl.getInstance(this);
        this.serviceHelper = GroupThemeProvider.create(this);
        this.keyHelper = net.daum.android.joy.PushNotificationInstance.getInstance(this);
        this.assetHelper = AppUserRepository.getInstance(this);
        this.groupHelper = AppGroupRepository.getInstance(this);
        this.eventHelper = ApplicationPasscodeController.getInstance(this);
        // On recreation, the saved bundle wins over the intent for every key restoreState reads.
        // startGroupId and startGroup are not saved, so they keep their intent values.
        restoreState(savedInstanceState);
        registerRefreshReceiver();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the superclass has attached the content, so
        // findViewById in onViewChanged can reach the new views.
        this.viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Entry point for callers: returns a builder whose setters store extras under the keys
     * openGroupAsset reads.
     */
    public static PostingListActivityIntentBuilder createIntentBuilder(Context context) {
        return new PostingListActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() returns below 5, only the first press of key code 4 (KEYCODE_BACK)
        // calls onBackPressed. Held-key repeats are ignored.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The superclass key handling runs in every case, including after onBackPressed on old
        // platforms.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews provider) {
        this.emptyGroupGuideLayout = ((ViewGroup) provider.findViewById(net.daum.android.joy.R.id.emptyGroupGuideLayout));
        this.writeMenuButtonGuide = ((Button) provider.findViewById(net.daum.android.joy.R.id.writeMenuButtonGuide));
        this.drawerButtonGroup = ((RelativeLayout) provider.findViewById(net.daum.android.joy.R.id.drawerButtonGroup));
        this.titleLayout = ((RelativeLayout) provider.findViewById(net.daum.android.joy.R.id.titleLayout));
        this.notificationCountTextView = ((TextView) provider.findViewById(net.daum.android.joy.R.id.notificationCountTextView));
        this.goBackImageView = ((ImageView) provider.findViewById(net.daum.android.joy.R.id.goBackImageView));
        this.assetDashboardShowButton = ((ImageButton) provider.findViewById(net.daum.android.joy.R.id.assetDashboardShowButton));
        this.drawerLayout = ((DrawerLayout) provider.findViewById(net.daum.android.joy.R.id.drawerLayout));
        this.titleTextView = ((TextView) provider.findViewById(net.daum.android.joy.R.id.titleTextView));
        this.writeMenuButton = ((ImageButton) provider.findViewById(net.daum.android.joy.R.id.writeMenuButton));
        this.notificationCountWrapLayout = ((FrameLayout) provider.findViewById(net.daum.android.joy.R.id.notificationCountWrapLayout));
        this.noticeListImageButtonText = ((TextView) provider.findViewById(net.daum.android.joy.R.id.noticeListImageButtonText));
        this.serverTypeIndicator = ((TextView) provider.findViewById(net.daum.android.joy.R.id.serverTypeIndicator));
        this.assetDashboardLayout = ((AssetDashboardLayout) provider.findViewById(net.daum.android.joy.R.id.assetDashboardLayout));
        this.assetStatusButton = ((ImageButton) provider.findViewById(net.daum.android.joy.R.id.assetStatusButton));
        this.mainHeaderLayoutOnLeft = ((RelativeLayout) provider.findViewById(net.daum.android.joy.R.id.mainHeaderLayoutOnLeft));
        this.mainViewPager = ((ViewPager) provider.findViewById(net.daum.android.joy.R.id.mainViewPager));
        this.leftMenuLayout = ((FrameLayout) provider.findViewById(net.daum.android.joy.R.id.leftMenuLayout));
        this.assetDashboardHeader = ((ViewGroup) provider.findViewById(net.daum.android.joy.R.id.assetDashboardHeader));
        this.leftSlidingButton = ((ImageButton) provider.findViewById(net.daum.android.joy.R.id.leftSlidingButton));
        this.groupMenuImageView = ((ImageView) provider.findViewById(net.daum.android.joy.R.id.groupMenuImageView));
        this.assetTitleTextView = ((TextView) provider.findViewById(net.daum.android.joy.R.id.assetTitleTextView));
        // The left menu is a fragment, so it is found by id through the support fragment manager
        // rather than as a view.
        this.mainLeftFragment = ((MainLeftFragment) updateTimeLineVisibility(net.daum.android.joy.R.id.mainLeftFragment));

        // Each listener is attached only if its view exists, so a layout without a given button
        // loses that action instead of throwing.
        if (this.writeMenuButtonGuide != null) {
            this.writeMenuButtonGuide.setOnClickListener(new OnRefreshClickListener(this));
        }
        if (this.leftSlidingButton != null) {
            this.leftSlidingButton.setOnClickListener(new LeftSlidingClickListener(this));
        }
        // Views needed only for their click listener are looked up into locals instead of being
        // stored in fields.
        View localView1 = provider.findViewById(net.daum.android.joy.R.id.settingImageButton);
        if (localView1 != null) {
            localView1.setOnClickListener(new SettingClickListener(this));
        }
        if (this.goBackImageView != null) {
            this.goBackImageView.setOnClickListener(new GoBackClickListener(this));
        }
        if (this.writeMenuButton != null) {
            this.writeMenuButton.setOnClickListener(new WriteMenuClickListener(this));
        }
        if (this.assetDashboardHeader != null) {
            // The dashboard header and the close-dashboard button both end in onStoreOverlayClose.
            this.assetDashboardHeader.setOnClickListener(new AssetDashboardHeaderClickListener(this));
        }
        View localView2 = provider.findViewById(net.daum.android.joy.R.id.closeAssetDashboardButton);
        if (localView2 != null) {
            localView2.setOnClickListener(new CloseAssetDashboardClickListener(this));
        }
        if (this.assetDashboardShowButton != null) {
            this.assetDashboardShowButton.setOnClickListener(new AssetDashboardShowClickListener(this));
        }
        View localView3 = provider.findViewById(net.daum.android.joy.R.id.createGroupButton);
        if (localView3 != null) {
            localView3.setOnClickListener(new CreateGroupClickListener(this));
        }
        View localView4 = provider.findViewById(net.daum.android.joy.R.id.solGroupLogoImageView);
        if (localView4 != null) {
            localView4.setOnClickListener(new OnSecondClickListener(this));
        }
        View localView5 = provider.findViewById(net.daum.android.joy.R.id.noticeListImageButton);
        if (localView5 != null) {
            localView5.setOnClickListener(new OnThirdClickListener(this));
        }
        if (this.assetStatusButton != null) {
            this.assetStatusButton.setOnClickListener(new OnFourthClickListener(this));
        }
        View localView6 = provider.findViewById(net.daum.android.joy.R.id.inviteButton);
        if (localView6 != null) {
            localView6.setOnClickListener(new OnFifthClickListener(this));
        }
        if (this.titleTextView != null) {
            // The title gets both a tap handler and a long-press handler.
            this.titleTextView.setOnClickListener(new OnSixthClickListener(this));
            this.titleTextView.setOnLongClickListener(new OnItemLongClickListener(this));
        }
        // Called last, once every field above is assigned and every listener attached.
        initViews();
    }

    private Fragment updateTimeLineVisibility(int paramInt) {
        // Returns the fragment with this id from the support fragment manager, or null when none
        // matches.
        return getSupportFragmentManager().findFragmentById(paramInt);
    }

    private void openGroupAsset() {
        // Each key is copied only if present, so keys the intent lacks leave their fields
        // unchanged, and a later call through setIntent keeps earlier values for keys the new
        // intent does not carry.
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            if (localBundle.containsKey("startGroupId")) {
                this.startGroupId = localBundle.getString("startGroupId");
            }
            if (localBundle.containsKey("textFromActionSend")) {
                this.textFromActionSend = localBundle.getString("textFromActionSend");
            }
            if (localBundle.containsKey("needDetailScrollDownFromNotification")) {
                this.needDetailScrollDownFromNotification = localBundle.getBoolean("needDetailScrollDownFromNotification");
            }
            if (localBundle.containsKey("openMenuAfterStart")) {
                this.openMenuAfterStart = localBundle.getBoolean("openMenuAfterStart");
            }
            if (localBundle.containsKey("uriFromActionSend")) {
                // The Uri is read as a Parcelable, and newUser and startGroup as Serializable; the
                // casts throw if a sender stored another type under these keys.
                this.uriFromActionSend = ((Uri) localBundle.getParcelable("uriFromActionSend"));
            }
            if (localBundle.containsKey("needReloadGroupList")) {
                this.needReloadGroupList = localBundle.getBoolean("needReloadGroupList");
            }
            if (localBundle.containsKey("needReloadTimeLine")) {
                this.needReloadTimeLine = localBundle.getBoolean("needReloadTimeLine");
            }
            if (localBundle.containsKey("uriListFromActionSend")) {
                this.uriListFromActionSend = localBundle.getParcelableArrayList("uriListFromActionSend");
            }
            if (localBundle.containsKey("urlFromNotification")) {
                this.urlFromNotification = localBundle.getString("urlFromNotification");
            }
            if (localBundle.containsKey("groupListFromActionSend")) {
                this.groupListFromActionSend = localBundle.getStringArrayList("groupListFromActionSend");
            }
            if (localBundle.containsKey("newUser")) {
                this.newUser = ((UserForWrite) localBundle.getSerializable("newUser"));
            }
            if (localBundle.containsKey("cardIdFromNotification")) {
                this.cardIdFromNotification = localBundle.getString("cardIdFromNotification");
            }
            if (localBundle.containsKey("startGroup")) {
                this.startGroup = ((Group) localBundle.getSerializable("startGroup"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Runs after super.setIntent so that getIntent inside openGroupAsset returns the new
        // intent.
        super.setIntent(newIntent);
        openGroupAsset();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the launch values plus groupId and userLayerShown. startGroupId and startGroup are
        // not saved here; they come from the intent again, which getIntent still returns after
        // recreation.
        savedInstanceState.putBoolean("userLayerShown", this.userLayerShown);
        savedInstanceState.putString("textFromActionSend", this.textFromActionSend);
        savedInstanceState.putBoolean("needDetailScrollDownFromNotification", this.needDetailScrollDownFromNotification);
        savedInstanceState.putStringArrayList("groupListFromActionSend", this.groupListFromActionSend);
        savedInstanceState.putSerializable("newUser", this.newUser);
        savedInstanceState.putString("cardIdFromNotification", this.cardIdFromNotification);
        savedInstanceState.putString("groupId", this.groupId);
        savedInstanceState.putBoolean("openMenuAfterStart", this.openMenuAfterStart);
        savedInstanceState.putParcelable("uriFromActionSend", this.uriFromActionSend);
        savedInstanceState.putBoolean("needReloadGroupList", this.needReloadGroupList);
        savedInstanceState.putBoolean("needReloadTimeLine", this.needReloadTimeLine);
        savedInstanceState.putParcelableArrayList("uriListFromActionSend", this.uriListFromActionSend);
        savedInstanceState.putString("urlFromNotification", this.urlFromNotification);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getBoolean and getString return false and null for missing keys, so every field read
            // here is overwritten even when its key is absent from the bundle.
            this.userLayerShown = savedInstanceState.getBoolean("userLayerShown");
            this.textFromActionSend = savedInstanceState.getString("textFromActionSend");
            this.needDetailScrollDownFromNotification = savedInstanceState.getBoolean("needDetailScrollDownFromNotification");
            this.groupListFromActionSend = savedInstanceState.getStringArrayList("groupListFromActionSend");
            this.newUser = ((UserForWrite) savedInstanceState.getSerializable("newUser"));
            this.cardIdFromNotification = savedInstanceState.getString("cardIdFromNotification");
            this.groupId = savedInstanceState.getString("groupId");
            this.openMenuAfterStart = savedInstanceState.getBoolean("openMenuAfterStart");
            this.uriFromActionSend = ((Uri) savedInstanceState.getParcelable("uriFromActionSend"));
            this.needReloadGroupList = savedInstanceState.getBoolean("needReloadGroupList");
            this.needReloadTimeLine = savedInstanceState.getBoolean("needReloadTimeLine");
            this.uriListFromActionSend = savedInstanceState.getParcelableArrayList("uriListFromActionSend");
            this.urlFromNotification = savedInstanceState.getString("urlFromNotification");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handling runs first, before the request-code switch below.
        super.onActivityResult(requestCode, resultCode, data);
        // Only the seven listed request codes reach a handler; any other code is ignored here.
        // Codes 1131, 1127 and 1125 also pass the result Intent, and 1130 updates the debug label
        // without using resultCode or data.
        switch (requestCode) {
            default:
                break;
            case 1132:
                onWelcomeGuideResult(resultCode);
                break;
            case 1131:
                onSettingsResult(resultCode, data);
                break;
            case 1130:
                updateDebugLabel();
                break;
            case 1129:
                onGroupMenuResult(resultCode);
                break;
            case 1128:
                onWriteMenuResult(resultCode);
                break;
            case 1127:
                onGroupEditResult(resultCode, data);
                break;
            case 1125:
                onGroupSelectResult(resultCode, data);
        }
    }

    @Override
    public void initActivity() {
        // Posts an ActivityInitRunnable to the main-thread handler and returns at once, so none of
        // its work has happened yet when this call returns.
        this.uiHandler.post(new ActivityInitRunnable(this));
    }

    @Override
    public void refreshActivity() {
        // Posts an ActivityRefreshRunnable the same way; the refresh runs later on the main
        // thread, not during this call.
        this.uiHandler.post(new ActivityRefreshRunnable(this));
    }

    private void superInitActivity() {
        // Calls the superclass version directly, bypassing the posting override above; calling
        // initActivity here instead would post another runnable.
        super.initActivity();
    }

    private void superRefreshActivity() {
        super.refreshActivity();
    }
}

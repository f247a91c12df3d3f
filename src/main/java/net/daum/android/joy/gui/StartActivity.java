/*
 * Decides where the app goes on launch. onCreate starts crash reporting and analytics, then either
 * routes at once, when the last server check is under ten minutes old, or runs ServerStatusTask,
 * which calls routeByState after an acceptable status. routeByState branches on login state, the
 * link resolved from the launch intent and the current task stack, leading to passcode unlock, the
 * welcome flow, finishing in place, or the posting list. Helper listeners and tasks in this
 * package read the package-private fields directly, and newUser and fromActionSend carry state
 * between steps until a posting list is opened.
 */
package net.daum.android.joy.gui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.IntentHandler;
import net.daum.android.joy.facade.IntentListener;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.ServerService;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.facade.Validatable;
import net.daum.android.joy.callback.ErrorListener;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.invite.AcceptInvitationActivity_;
import net.daum.android.joy.gui.posting.PostingListActivityIntentBuilder;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.gui.register.WelcomeActivity_;
import net.daum.android.joy.gui.settings.PasscodeUnlockActivity_;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.passcode.PasscodeController;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.mf.report.MobileReportLibrary;
import net.daum.mf.report.ReportParams;
import net.daum.mf.tiara.TiaraManager;

import org.apache.commons.lang.StringUtils;

public class StartActivity extends JoyFragmentBaseActivity implements IntentListener {
	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(StartActivity.class);

    /**
     * Application object; ServerStatusTask and GlTextureSurfaceView also read it through this
     * field.
     */
    JoyBaseApplication appTracker;

    /**
     * Holds the last server check time that isStatusRecent compares against.
     */
    JoyPreferences appConfig;

    UserRepository serverStatusCheck;

    GroupRepository groupRepository;

    ServerService serverService;

    PasscodeController passcodeManager;

    IntentHandler launchResolver;

    ActivityManager activityManager;

    FrameLayout glContainer;

    /**
     * Set from a successful signup result, passed to the posting list builders that take it, and
     * cleared by finishWithPosting.
     */
    UserForWrite newUser;

    /**
     * Set to true only after an accepted invitation, and sent with that posting list.
     */
    boolean groupSelected = false;

    /**
     * Set to true when the invitation screen returns without OK; routeToHome then forwards it.
     */
    boolean fromActionSend = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LOGGER.debug("StartActivity - onCreate를 시작합니다.");
		// Reporting starts before the status check, which may route and even finish the activity
		// right away.
		initReporting();
		checkServerStatus();
		appTracker.syncUserSession();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;
            // Milliseconds since first install, in whole hours: installed two days ago gives
            // 172800000 / 1000 / 60 / 60 = 48.
            long duration = (System.currentTimeMillis() - installTime) / 1000 / 60 / 60;
            JoyBaseApplication.trackUserAge(duration);
        } catch (PackageManager.NameNotFoundException e) {
            JoyBaseApplication.trackError("firstInstallTime", "Error", e, null);
        }
	}

    @Override
    public String getScreenName() {
        return null;
    }

	void launchAuth() {
		// Registers this activity as the listener of launchResolver.
		launchResolver.setListener(this);
	}

    void addGlView() {
		// The texture probe is added only while the last status check is recent.
		if (isStatusRecent()) {
            // The surface view reports the GL maximum texture size once created.
			glContainer.addView(new GlTextureSurfaceView(this, this));
		}
	}

	private void initReporting() {
		TiaraManager.getInstance().initializeTiara(getApplicationContext(), true);
		ReportParams reportParams = new ReportParams();
		// The crash library is initialised before debug mode is set and pending reports are sent,
		// as both calls use it.
		MobileReportLibrary.getInstance().initializeLibrary(appTracker, appTracker.getTrackingAppKey(), reportParams);
		MobileReportLibrary.getInstance().setDebugEnabled(appTracker.isDebuggable());
		MobileReportLibrary.getInstance().sendPendingCrashReport();
	}

	private void checkServerStatus() {
		// A recent check skips the network; otherwise ServerStatusTask fetches the status and, if
		// acceptable, calls routeByState itself.
		if (isStatusRecent()) {
			routeByState();
		} else {
            ServerStatusTask statusTask = new ServerStatusTask(this, this);
			statusTask.start();
		}
	}

    private boolean isStatusRecent() {
        long lastRetrievalTime = appConfig.getLastServerCheckTime().get();
        long now = System.currentTimeMillis();
        // True only within ten minutes after the stored time: a check five minutes ago passes,
        // eleven minutes ago fails, and a stored time not before now also fails.
        boolean recent = lastRetrievalTime < now && lastRetrievalTime + 10 * 60 * 1000 > now;
        return recent;
    }

	private ActivityManager.RunningTaskInfo findBaseTask() {
        // Only the first five running tasks are searched; the first whose base activity belongs to
        // this package is returned, or null.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(5);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
            if (taskInfo.baseActivity.getPackageName().equals(appTracker.getPackageName())) {
                return taskInfo;
            }
        }
        return null;
    }

	private boolean isPostingOnTop() {
        ActivityManager.RunningTaskInfo joyRunning = findBaseTask();

        if (joyRunning == null) {
            return false;
        }

        ComponentName baseActivity = joyRunning.baseActivity;
        ComponentName topActivity = joyRunning.topActivity;

        // Short class names start with a dot because these classes sit under the application's
        // package name.
        String basePostingList = ".gui.posting.PostingListActivity_";
        String topStart = ".gui.StartActivity_";

        // True when the posting list is the task's root and this start activity is on top of it,
        // so routeByState can finish back to it.
        if (baseActivity.getShortClassName().equals(basePostingList) &&
            topActivity.getShortClassName().equals(topStart)) {
            return true;
        }

        return false;
    }

    private boolean isStartAboveBase() {
        ActivityManager.RunningTaskInfo joyRunning = findBaseTask();

        if (joyRunning == null) {
            return false;
        }

        ComponentName baseActivity = joyRunning.baseActivity;
        ComponentName topActivity = joyRunning.topActivity;

        String baseWelcomeList = ".gui.StartActivity_";
        String topStart = ".gui.StartActivity_";

        // Needs both root and top to be StartActivity_ and more than one activity in the task, so
        // a second start instance sits above the root one.
        if (baseActivity.getShortClassName().equals(baseWelcomeList) &&
                topActivity.getShortClassName().equals(topStart) && joyRunning.numActivities > 1) {
            return true;
        }

        return false;
    }

	final void routeByState() {
		// Resolved from the launch intent each time this runs; the branches below test isValid and
		// may call invalidate.
		Validatable linkVaildator = launchResolver.resolveIntent(getIntent());
		if (appTracker.isLoggedIn()) {
            if (linkVaildator.isValid()) {
                // 로그인 상태이므로 패스코드를 체크한다.
                if (passcodeManager.isLocked2()) {
                    // Unlock screen started for result with request code 5; onPasscodeResult makes
                    // the same invalidate call when given RESULT_OK.
                    PasscodeUnlockActivity_.createIntentBuilder(this).startForResult(5);
                } else {
                    linkVaildator.invalidate();
                }
            } else {
                // With no valid link, a posting list already at the task root is reused by
                // finishing this screen with a quick fade.
                if (isPostingOnTop()) {
                    finish();
                    overridePendingTransition(R.anim.fastest_fade_in, R.anim.fastest_fade_out);
                } else {
                    routeToHome();
                }
            }
        } else {
            // Not logged in: a valid link over an existing start screen just closes this one;
            // anything else opens the welcome flow with request code 1.
            if (linkVaildator.isValid() && isStartAboveBase()) {
                finish();
                overridePendingTransition(R.anim.fastest_fade_in, R.anim.fastest_fade_out);
            } else {
                openWelcome();
            }
        }
	}

    void openWelcome() {
        WelcomeActivity_.create(this).startForResult(1);
    }

	/**
	 * RESULT_OK resolves the launch intent again rather than keeping an earlier validator, then
	 * invalidates it; any other result finishes.
	 */
	void onPasscodeResult(int result) {
		if (result == RESULT_OK) {
			Validatable linkValidator = launchResolver.resolveIntent(getIntent());
			linkValidator.invalidate();
		} else {
			finish();
		}
	}

	void onSignupResult(int result, Intent data) {
		if (result == RESULT_OK) {
            // The signup screen returns the new user under "newUser"; it is kept until a posting
            // list is opened.
            newUser = (UserForWrite) data.getSerializableExtra("newUser");
            // The current screen name from JoyBaseApplication serves as the invitation token; a
            // blank one means plain routing.
            String invitationToken = JoyBaseApplication.getCurrentScreenName();
            if (StringUtils.isNotBlank(invitationToken)) {
                onAcceptInvite(invitationToken);
                JoyBaseApplication.trackEvent("초대 링크를 통한 가입", "", "", null);
            } else {
                routeByState();
            }
		} else {
			finish();
		}
	}

    void onInviteResult(int result, Intent data) {
        if (result == RESULT_OK) {
            String groupId = data.getStringExtra("groupId");
            groupSelected = true;
            finishWithPosting(PostingListActivity_.createIntentBuilder(this)
                    .groupId(groupId).newUser(newUser)
                    .groupSelected(groupSelected));
        } else {
            // Any result other than OK still leads home, with fromActionSend set to true for the
            // posting list.
            fromActionSend = true;
            routeToHome();
        }
    }

    void onActionSendResult(int result, Intent data) {
        if (result == RESULT_OK) {
            // Reads the chosen group and shared content from the result extras and forwards them
            // unchanged along with newUser.
            String groupId = data.getStringExtra("groupId");
            Uri actionSendUri = data.getParcelableExtra("uriFromActionSend");
            String actionSendUriText = data.getStringExtra("textFromActionSend");
            ArrayList<Uri> actionSendUriList = data.getParcelableArrayListExtra("uriListFromActionSend");
            ArrayList<String> actionSendGroupList = data.getStringArrayListExtra("groupListFromActionSend");
            finishWithPosting(PostingListActivity_.createIntentBuilder(this)
                            .groupId(groupId).groupListFromActionSend(actionSendGroupList)
                            .uriFromActionSend(actionSendUri).textFromActionSend(actionSendUriText)
                            .uriListFromActionSend(actionSendUriList)
                            .newUser(newUser));
        } else {
            finish();
        }
    }

    void finishWithPosting(PostingListActivityIntentBuilder builder) {
        // The transition override must follow the start call to apply to it; newUser is cleared
        // last so it is not passed again.
        builder.start();
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
        finish();
        newUser = null;
    }

    void recheckServer() {
        // Re-runs the check; within ten minutes of a stored check time it routes without fetching.
        checkServerStatus();
    }

	@Override
    public void onNoInvitation() {
		routeToHome();
    }

    @Override
    public void onInviteGroup(String invitation) {
        finishWithPosting(PostingListActivity_.createIntentBuilder(this)
                .groupId(invitation)
                .newUser(newUser));
    }

	@Override
	public void onOpenPosting(String groupViewUri, String viewUri) {
        // CLEAR_TOP with SINGLE_TOP brings an existing posting list instance forward instead of
        // stacking a new one.
        PostingListActivity_.createIntentBuilder(this)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .groupId(groupViewUri).viewUri(viewUri)
                .start();
        finish();
	}

    @Override
    public void onAcceptInvite(String token) {
        // Started for result with request code 3, carrying the token.
        AcceptInvitationActivity_.intentFor(this).invitationToken(token).startForResult(3);
    }

    @Override
	public void onActionSendUri(Uri actionSendUri, String text) {
        // Both share paths start group selection for result with request code 4.
        ActionSendSelectGroupActivity_.intent(this)
                .setUri(actionSendUri).setText(text)
                .startForResult(4);
	}

    @Override
    public void onActionSendUris(ArrayList<Uri> actionSendUriList) {
        ActionSendSelectGroupActivity_.intent(this)
                .setUriList(actionSendUriList)
                .startForResult(4);
    }

    @Override
    public void onSkipGroupSelect() {
        routeToHome();
    }

    private void routeToHome() {
		// The access token from appTracker is used as the group id to open; when blank,
		// groupRepository loads the default group instead.
		String recentGroupId = appTracker.getAccessToken();
        // No network gives the retry-or-close dialog before any loading starts.
        if (!SystemUtil.isNetworkAvailable(this)) {
            showErrorDialog(R.string.start_activity_connection_not_established_title, R.string.exception_connection_not_established);
        } else if (StringUtils.isBlank(recentGroupId)) {
            // Errors both show toasts and reach ServerErrorCallback; success goes to
            // DefaultGroupCallback, which opens the posting list.
            groupRepository.loadDefaultGroup(this).withToastErrors(this).withErrorListener(createStatusCallback())
                    .withTypedResultCallback(new DefaultGroupCallback(this)).start();
        } else {
            finishWithPosting(PostingListActivity_.createIntentBuilder(this)
                    .groupId(recentGroupId).newUser(newUser).fromActionSend(fromActionSend));
        }
	}

    final ErrorListener createStatusCallback() {
        // Returns a new ServerErrorCallback on each call.
        return new ServerErrorCallback(this);
    }

    void showErrorDialog(int titleResId, int messageResId) {
        // Retry re-runs the server check and cancel finishes the activity; the dialog shares its
        // tag with ServerStatusTask's dialogs.
        JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder().
                titleResId(titleResId).messageResId(messageResId).modal(true)
                .positiveButtonResId(Integer.valueOf(R.string.retry))
                .negativeButtonResId(Integer.valueOf(R.string.close))
                .build();
        dialog.setConfirmListener(new RetryDialogListener(this));
        dialog.setCancelListener(new FinishDialogListener(this));
        dialog.show(getSupportFragmentManager(), "ServerStatusDialog");
    }
}

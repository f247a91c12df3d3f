/*
 * Wires the main settings screen onto SettingsActivity through AndroidAnnotations view
 * notification. onCreate installs this instance's notifier, runs init_ to create the preference
 * and repository helpers, read the "user" extra and restore the saved "preference", then calls the
 * parent onCreate and puts the previous notifier back. Loading the layout fires onViewChanged,
 * which binds views by id, attaches a listener object to each menu row and calls refreshViews.
 * Results for request codes 1 to 4 are routed to their handlers, and restart requests are posted
 * to the main thread.
 */
package net.daum.android.joy.gui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.model.Preference;
import net.daum.android.joy.model.User;
import net.daum.android.joy.passcode.ApplicationPasscodeController;
import net.daum.android.joy.utils.DeviceInfo;
import net.daum.android.joy.utils.JoyPreferences;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("ResourceAsColor")
public final class AppMainSettingsActivity_ extends SettingsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener once init_ registers it while this notifier is current;
     * each setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is the current one, the registration in init_ attaches to it; the
        // previous notifier is put back after super.onCreate so other instances are unaffected.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before the parent onCreate, so the helpers and extras it sets are ready
        // during the parent's setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last, so onViewChanged binds the views only after every field from init_ is in
        // place.
        setContentView(R.layout.settings_app_main_settings);
    }

    private void init_(Bundle savedInstanceState) {
        this.userPreferences = new JoyPreferences(this);
        // Registers with the notifier that onCreate just installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads extras from the launching intent; setIntent repeats this for a new intent.
        refreshDeviceInfo();
        this.appInfo = JoyApplication_.getApplicationInstance();
        this.logoutManager = AppUserRepository.getInstance(this);
        this.deviceInfoManager = DeviceInfo.getInstance(this);
        this.settingsPreferences = ApplicationPasscodeController.getInstance(this);
        // Restored from the bundle only when the activity is being recreated.
        restoreInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload re-notifies after the content changes, so replacing the layout rebinds
        // every view field and listener.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AppMainSettingsIntentBuilder createIntent(Context context) {
        return new AppMainSettingsIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below Eclair, a first back-key press (repeat count 0) calls
        // onBackPressed; the event is passed to the parent in every case.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)
            && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned even when findViewById returns null, so a layout lacking an id
        // leaves that field null; the listener blocks below skip rows that are missing.
        this.profileThumbnail = ((ImageView) (hasViews.findViewById(R.id.newNoticeImageView)));
        this.groupSortCheck = ((CheckBox) (hasViews.findViewById(R.id.labUseGroupNameSortingCheckBox)));
        this.highQualityCheck = ((CheckBox) (hasViews.findViewById(R.id.labImageViewerUseOriginalCheckBox)));
        this.systemFontCheck = ((CheckBox) (hasViews.findViewById(R.id.useSystemFontOnCheckBox)));
        this.deviceInfoText = ((TextView) (hasViews.findViewById(R.id.currentServerTextView)));
        this.versionText = ((TextView) (hasViews.findViewById(R.id.appVersionTextView)));
        this.buildText = ((TextView) (hasViews.findViewById(R.id.currentBuildType)));
        this.profileImage = ((ImageView) (hasViews.findViewById(R.id.profileImageView)));
        this.dataSaverCheck = ((CheckBox) (hasViews.findViewById(R.id.imageQualityOnCheckBox)));
        this.koreanSection = ((ViewGroup) (hasViews.findViewById(R.id.laboratoryMenuLayout)));
        this.developerSection = ((ViewGroup) (hasViews.findViewById(R.id.developerMenuLayout)));
        this.kakaoThemeCheck = ((CheckBox) (hasViews.findViewById(R.id.labKaKaoThemeCheckBox)));
        this.commentButton = ((Button) (hasViews.findViewById(R.id.useAppLockButton)));
        this.notificationButton = ((Button) (hasViews.findViewById(R.id.appNotify)));
        this.passcodeSection = ((ViewGroup) (hasViews.findViewById(R.id.setPasscodeLockMenu)));
        {
            // Each block looks up one menu row and gives it a new listener that holds this
            // activity; rows absent from the layout are skipped.
            View view = hasViews.findViewById(R.id.delete_account_menu);
            if (view!= null) {
                view.setOnClickListener(new WithdrawMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.developerChangeServerMenu);
            if (view!= null) {
                view.setOnClickListener(new ClearCacheMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_service_faq_menu);
            if (view!= null) {
                view.setOnClickListener(new FaqMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_cs_menu);
            if (view!= null) {
                view.setOnClickListener(new CustomerServiceMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.developerLogoutMenu);
            if (view!= null) {
                view.setOnClickListener(new LogoutMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_notify_menu);
            if (view!= null) {
                view.setOnClickListener(new NotificationMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.developerClearGuidePreferenceMenu);
            if (view!= null) {
                view.setOnClickListener(new ClearGuideMenuClickListener(this));
            }
        }
        // passcodeSection is both stored as a field and made clickable, while the rows above only
        // receive listeners.
        if (this.passcodeSection!= null) {
            this.passcodeSection.setOnClickListener(new PasscodeMenuClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.developerClearEventPreferenceMenu);
            if (view!= null) {
                view.setOnClickListener(new ClearEventMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_profile_menu);
            if (view!= null) {
                view.setOnClickListener(new ProfileMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_version_menu);
            if (view!= null) {
                view.setOnClickListener(new VersionMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_image_quality_menu);
            if (view!= null) {
                view.setOnClickListener(new DataSaverMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.labImageViewerUseOriginalMenu);
            if (view!= null) {
                view.setOnClickListener(new HighQualityMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.labUseGroupNameSortingMenu);
            if (view!= null) {
                view.setOnClickListener(new GroupSortMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_use_system_font_menu);
            if (view!= null) {
                view.setOnClickListener(new SystemFontMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.settings_notice_menu);
            if (view!= null) {
                view.setOnClickListener(new BlogMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.labKaKaoThemeMenu);
            if (view!= null) {
                view.setOnClickListener(new KakaoThemeMenuClickListener(this));
            }
        }
        // Runs after all bindings, so it works on the views of the current layout.
        refreshViews();
    }

    private void refreshDeviceInfo() {
        Bundle extras = getIntent().getExtras();
        // The "user" extra is copied only when it is present; otherwise user keeps its previous
        // value.
        if ((extras!= null)
            && extras.containsKey("user")) {
            this.user = ((User) extras.getSerializable("user"));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The parent stores the new intent first, so the re-read sees the new extras.
        super.setIntent(newIntent);
        refreshDeviceInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only preference; restoreInstanceState_ reads it back during init_.
        outState.putSerializable("preference", preference);
    }

    private void restoreInstanceState_(Bundle saveInstanceState) {
        // On a first launch there is no bundle and preference is left as it is.
        if (saveInstanceState!= null) {
            this.preference = ((Preference) saveInstanceState.getSerializable("preference"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 passes result code and data, codes 2 and 3 pass only the result code,
        // code 4 refreshes the comment state whatever the result, and any other code is ignored
        // after the parent call.
        switch (requestCode) {
            case 1:
                onNotificationResult(resultCode, data);
                break;
            case 2:
                onLogoutResult(resultCode);
                break;
            case 3:
                onWithdrawResult(resultCode);
                break;
            case 4:
                refreshCommentState();
                break;
        }
    }

    @Override
    public void finishWithRestart() {
        // Posts instead of running directly, so the restart happens later on the main thread.
        handler_.post(new FinishWithRestartRunnable(this));
    }

    void superFinishWithRestart() {
        // Gives other classes a way to reach the parent implementation, since this class's
        // override only posts a runnable.
        super.finishWithRestart();
    }

}

/*
 * Shows the app's version screen. showVersionInfo prints the installed version and starts
 * ServerStatusTask, which later fills in the newest version and enables or disables updateButton.
 * The terms, privacy and history actions each open the in-app web view with a fixed title and
 * address. Licenses open their own screen, and checkForUpdate hands off to the application
 * object's store page.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.JoyBaseActivity;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.ServerService;
import net.daum.android.joy.gui.OpenSourceLicenseActivity_;
import net.daum.android.joy.gui.WebViewActivity_;

public class AppVersionViewActivity extends JoyBaseActivity {

    TextView versionText;
    TextView newVersionText;
    Button updateButton;

    ServerService serverStatusRepository;

    /**
     * Application object used here to open the store page, and by ServerStatusTask to build its
     * error handler.
     */
    JoyBaseApplication updateChecker;

    void openTermsPage() {
        WebViewActivity_.intentBuilder(this)
                .setTitle(getString(R.string.setting_version_menu_info))
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setUrl("http://app.example/stipulations/v1/")
                .start();
    }

    void openPrivacyPage() {
        WebViewActivity_.intentBuilder(this)
                .setTitle(getString(R.string.setting_version_menu_protection))
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setUrl("http://app.example/privacy/policy/")
                .start();
    }

    void openHistoryPage() {
        WebViewActivity_.intentBuilder(this)
                .setTitle(getString(R.string.setting_version_menu_history))
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setUrl("http://app.example/privacy/history/")
                .start();
    }

    void openLicenses() {
        OpenSourceLicenseActivity_.intent(this).start();
    }

    void showVersionInfo() {
        versionText.setText(getString(R.string.setting_version_text) + " " + AppConstants.appVersion);
        // The status request starts after the local text is set, so the installed version shows
        // even if the request fails.
        new ServerStatusTask(this, this).execute();
    }

    void checkForUpdate() {
        updateChecker.openMarketPage((Context) this);
    }
}

/*
 * Shows notification settings as checkboxes and keeps them in two stores. Push sound and vibration
 * go to local preferences through settingsManager. The total switch and the four per-type switches
 * are sent to the server as a NotificationPreference. Each toggle handler flips its checkbox first
 * and then reads isChecked, so the stored value is the new state. A server save runs
 * SavePreferenceTask, whose success replaces notificationPreference and records it as the activity
 * result. notificationPreference must be set before refreshView runs, because applyPreference
 * reads it.
 */
package net.daum.android.joy.gui.settings;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import net.daum.android.joy.JoyBaseActivity;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.model.NotificationPreference;
import net.daum.android.joy.utils.JoyPreferences_;

public class AppNotifySettingsActivity extends JoyBaseActivity {

    UserRepository preferenceService;

    /**
     * Last preference confirmed by the server; applyPreference copies it to the checkboxes and
     * finishWithResult hands it back to the caller.
     */
    NotificationPreference notificationPreference;

    CheckBox pushCheckBox;
    CheckBox vibrateCheckBox;
    CheckBox totalCheckBox;
    CheckBox postingCheckBox;
    CheckBox noticeCheckBox;
    CheckBox commentCheckBox;
    CheckBox mentionCheckBox;

    ViewGroup subOptionsLayout;
    ViewGroup extraOptionsLayout;

    JoyPreferences_ settingsManager;

    /**
     * Order matters: the checkboxes are filled first, so updateSubOptionsVisibility sees the
     * loaded total state.
     */
    void refreshView() {
        loadSettings();
        applyPreference();
        updateSubOptionsVisibility();
    }

    private void loadSettings() {
        pushCheckBox.setChecked(settingsManager.getUseSoundNotification().get());
        vibrateCheckBox.setChecked(settingsManager.getUseVibrateNotification().get());
    }

    /**
     * Turning total off clears all four type checkboxes, and turning it on checks them all, so
     * earlier per-type choices are not kept. The option layouts then follow the new state, and one
     * save sends the combined state.
     */
    void onTotalToggled() {
        totalCheckBox.toggle();
        setAllChecked(totalCheckBox.isChecked());
        updateSubOptionsVisibility();
        savePreference();
    }

    void onPushToggled() {
        pushCheckBox.toggle();
        settingsManager.getUseSoundNotification().put(pushCheckBox.isChecked());
    }

    void onVibrateToggled() {
        vibrateCheckBox.toggle();
        settingsManager.getUseVibrateNotification().put(vibrateCheckBox.isChecked());
    }

    void onPostingToggled() {
        postingCheckBox.toggle();
        savePreference();
    }

    void onNoticeToggled() {
        noticeCheckBox.toggle();
        savePreference();
    }

    void onCommentToggled() {
        commentCheckBox.toggle();
        savePreference();
    }

    void onMentionToggled() {
        mentionCheckBox.toggle();
        savePreference();
    }

    private void savePreference() {
        // Each call starts a new task with a snapshot taken now, at tap time, not when the task
        // runs.
        new SavePreferenceTask(this, this, buildPreference()).execute();
    }

    /**
     * The request is built only from the five server-side checkboxes; push and vibrate are not
     * part of it.
     */
    private NotificationPreference buildPreference() {
        NotificationPreference tempPreference = new NotificationPreference();
        tempPreference.isTotalOn = totalCheckBox.isChecked();
        tempPreference.isPostingOn = postingCheckBox.isChecked();
        tempPreference.isNoticeOn = noticeCheckBox.isChecked();
        tempPreference.isCommentOn = commentCheckBox.isChecked();
        tempPreference.isMentionOn = mentionCheckBox.isChecked();
        return tempPreference;
    }

    void applyPreference() {
        totalCheckBox.setChecked(notificationPreference.isTotalOn);
        postingCheckBox.setChecked(notificationPreference.isPostingOn);
        noticeCheckBox.setChecked(notificationPreference.isNoticeOn);
        commentCheckBox.setChecked(notificationPreference.isCommentOn);
        mentionCheckBox.setChecked(notificationPreference.isMentionOn);
    }

    void setAllChecked(boolean checked) {
        totalCheckBox.setChecked(checked);
        postingCheckBox.setChecked(checked);
        noticeCheckBox.setChecked(checked);
        commentCheckBox.setChecked(checked);
        mentionCheckBox.setChecked(checked);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden option groups take no space while total is
     * unchecked.
     */
    void updateSubOptionsVisibility() {
        if (totalCheckBox.isChecked()) {
            subOptionsLayout.setVisibility(View.VISIBLE);
            extraOptionsLayout.setVisibility(View.VISIBLE);
        } else {
            subOptionsLayout.setVisibility(View.GONE);
            extraOptionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the server-confirmed preference under notificationFromPreference with RESULT_OK for
     * the caller to read; it does not close the screen itself.
     */
    final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("notificationFromPreference", notificationPreference);
        setResult(RESULT_OK, intent);
    }
}

/*
 * Binds the notification settings screen onto AppNotifySettingsActivity through AndroidAnnotations
 * view notification. onCreate installs this instance's notifier, runs init_ to create the
 * preferences helper, read the "preferenceFromNotification" extra and get the repository, calls
 * the parent onCreate, puts the previous notifier back and loads the layout. That load fires
 * onViewChanged, which binds the checkboxes and two layouts, attaches one click listener to each
 * menu row and calls refreshView.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.model.NotificationPreference;
import net.daum.android.joy.utils.JoyPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppNotifySettingsActivity_ extends AppNotifySettingsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity's registration from init_ and is fired by each setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration made in init_ lands on this notifier because it is the current one at
        // that point.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Loaded after the previous notifier is back, so binding happens only once init_ and the
        // parent setup are done.
        setContentView(R.layout.app_notify_settings_activity);
    }

    private void init_(Bundle savedInstanceState) {
        this.settingsManager = new JoyPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the extra before the parent onCreate runs, so the value is available during its
        // setup.
        loadSettings();
        this.preferenceService = AppUserRepository.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload re-notifies, so a newly set layout rebinds the fields and listeners.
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

    public static AppNotifySettingsIntentBuilder createIntent(Context context) {
        return new AppNotifySettingsIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; only the menu rows below are null-checked before
        // listeners are attached.
        this.vibrateCheckBox = ((CheckBox) (hasViews.findViewById(R.id.notiTypeVibrateCheckBox)));
        this.pushCheckBox = ((CheckBox) (hasViews.findViewById(R.id.notiTypeSoundCheckBox)));
        this.postingCheckBox = ((CheckBox) (hasViews.findViewById(R.id.postingOnCheckBox)));
        this.extraOptionsLayout = ((ViewGroup) (hasViews.findViewById(R.id.advancedSettingLayout)));
        this.commentCheckBox = ((CheckBox) (hasViews.findViewById(R.id.commentOnCheckBox)));
        this.noticeCheckBox = ((CheckBox) (hasViews.findViewById(R.id.noticeOnCheckBox)));
        this.mentionCheckBox = ((CheckBox) (hasViews.findViewById(R.id.mentionOnCheckBox)));
        this.subOptionsLayout = ((ViewGroup) (hasViews.findViewById(R.id.notiTypeSettingLayout)));
        this.totalCheckBox = ((CheckBox) (hasViews.findViewById(R.id.totalOnCheckBox)));
        {
            // Each row id gets its own listener instance holding this activity; the
            // row-to-listener pairing is fixed only here.
            View view = hasViews.findViewById(R.id.postingOnMenu);
            if (view!= null) {
                view.setOnClickListener(new AppNotifyNoticeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.notiTypeVibrateMenu);
            if (view!= null) {
                view.setOnClickListener(new AppNotifyPostingClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.commentOnMenu);
            if (view!= null) {
                view.setOnClickListener(new AppNotifyMentionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.totalOnMenu);
            if (view!= null) {
                view.setOnClickListener(new AppNotifyTotalClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.notiTypeSoundMenu);
            if (view!= null) {
                view.setOnClickListener(new AppNotifyCommentClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.mentionOnMenu);
            if (view!= null) {
                view.setOnClickListener(new AppNotifyLikeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.noticeOnMenu);
            if (view!= null) {
                view.setOnClickListener(new AppNotifyReplyClickListener(this));
            }
        }
        // Called after all binding, so it works on the current layout's views.
        refreshView();
    }

    private void loadSettings() {
        Bundle extras = getIntent().getExtras();
        // Only a present extra overwrites notificationPreference; setIntent repeats the read for a
        // new intent.
        if ((extras!= null)
            && extras.containsKey("preferenceFromNotification")) {
            this.notificationPreference = ((NotificationPreference) extras.getSerializable("preferenceFromNotification"));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadSettings();
    }

}

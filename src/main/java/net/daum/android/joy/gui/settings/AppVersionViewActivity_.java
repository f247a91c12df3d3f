/*
 * Binds the app version screen onto AppVersionViewActivity. onCreate installs this instance's view
 * notifier, runs init_ to register for view changes and obtain the update checker and server
 * status helpers, then runs the parent onCreate, puts the previous notifier back and loads the
 * layout. That load fires onViewChanged, which binds the version texts and the update button,
 * attaches listeners to the button and four menu rows, and calls showVersionInfo.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.ServerServiceImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppVersionViewActivity_ extends AppVersionViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity's registration from init_ and is fired by each setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this one is installed first and
        // the previous one is restored after the parent onCreate.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.app_version_view_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both helpers are assigned before the parent onCreate runs.
        this.updateChecker = JoyApplication_.initPushLibrary();
        this.serverStatusRepository = ServerServiceImpl.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload re-notifies, so replacing the layout rebinds the views and listeners.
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

    public static AppVersionViewIntentBuilder createIntent(Context context) {
        return new AppVersionViewIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.versionText = ((TextView) (hasViews.findViewById(R.id.appVersionTextView)));
        this.newVersionText = ((TextView) (hasViews.findViewById(R.id.appNewVersionTextView)));
        this.updateButton = ((Button) (hasViews.findViewById(R.id.appUpdateButton)));
        // The update button is kept as a field and gets a listener only when the layout contains
        // it.
        if (this.updateButton!= null) {
            this.updateButton.setOnClickListener(new AppVersionUpdateClickListener(this));
        }
        {
            // Menu rows missing from the layout are skipped; each row present gets a new listener
            // holding this activity.
            View view = hasViews.findViewById(R.id.historyItemMenu);
            if (view!= null) {
                view.setOnClickListener(new AppVersionHistoryClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.licenseItemMenu);
            if (view!= null) {
                view.setOnClickListener(new AppVersionLicenseClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.infoItemMenu);
            if (view!= null) {
                view.setOnClickListener(new AppVersionTermsClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.protectionItemMenu);
            if (view!= null) {
                view.setOnClickListener(new AppVersionPrivacyClickListener(this));
            }
        }
        // Runs last, so the version text views are already bound when it fills them.
        showVersionInfo();
    }

}

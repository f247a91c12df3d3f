/*
 * Displays the open-source license text. onCreate registers this activity on its own notifier,
 * lets OpenSourceLicenseActivity create, then sets the layout. That fires onViewChanged, which
 * binds licenseText and calls showLicense(). The static intent() helper returns the builder used
 * to start this screen.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class OpenSourceLicenseActivity_ extends OpenSourceLicenseActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initFromBundle lands on viewInjector only because it is the static
        // current notifier at that moment; the earlier one is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Setting the layout here is what triggers onViewChanged and so the license display.
        setContentView(R.layout.open_source_license_activity);
    }

    private void initFromBundle(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static OpenSourceLicenseIntentBuilder intent(Context context) {
        return new OpenSourceLicenseIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // licenseText is null if the layout lacks licenseTextView; showLicense runs right after
        // binding either way.
        licenseText = (TextView) hasViews.findViewById(R.id.licenseTextView);
        showLicense();
    }
}

/*
 * Fills ProcessCancelActivity's postingId and processType from the launching intent before the
 * superclass onCreate runs, and re-reads them whenever setIntent replaces the intent. No layout is
 * set and no view listener is registered in this file, so the setContentView overrides only notify
 * viewInjector. onKeyDown forwards Back to onBackPressed on platforms older than Eclair.
 */
package net.daum.android.joy.gui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.model.NotificationProcessType;

public final class NotificationProcessCancelActivity_ extends ProcessCancelActivity implements org.androidannotations.api.view.HasViews {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector stays the static current notifier only during super.onCreate; the earlier
        // notifier is restored right after.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Loading extras first means the superclass onCreate already sees postingId and
        // processType.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    private void initFromBundle(Bundle bundle) {
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 Back is not delivered to onBackPressed, so a first, non-repeated press is
        // forwarded by hand and then still passed to super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each field is written only when its key is present. extraStartId goes into
            // postingId, and extraNotificationProcessType is read as a serialized
            // NotificationProcessType.
            if (extras.containsKey("extraStartId")) {
                postingId = extras.getInt("extraStartId");
            }
            if (extras.containsKey("extraNotificationProcessType")) {
                processType = (NotificationProcessType) extras.getSerializable("extraNotificationProcessType");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both fields from the replacement intent.
        loadExtras();
    }
}

package net.daum.android.joy.gui;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.model.NotificationProcessType;

public final class NotificationProcessRetryActivity_ extends ProcessRetryActivity implements org.a.a.d.a_2 {
    private final org.a.a.d.c viewInjector = new org.a.a.d.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.d.c previousViewInjector = org.a.a.d.c.a(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.d.c.a(previousViewInjector);
    }

    private void initFromBundle(Bundle bundle) {
        loadExtras();
        notificationManager = (NotificationManager) getSystemService("notification");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.a.a.e.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("extraRetryNotiId")) {
                notificationId = extras.getInt("extraRetryNotiId");
            }
            if (extras.containsKey("extraStartId")) {
                retryPosting = extras.getInt("extraStartId");
            }
            if (extras.containsKey("extraNotificationProcessType")) {
                processType = (NotificationProcessType) extras.getSerializable("extraNotificationProcessType");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }
}

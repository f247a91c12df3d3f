package net.daum.android.joy.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.model.ServerStatus;
import net.daum.mf.browser.BrowserViewFragment;

public final class EventViewActivity_ extends EventViewActivity implements org.a.a.d.a_2, org.a.a.d.b {
    private final org.a.a.d.c viewInjector = new org.a.a.d.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.d.c previousViewInjector = org.a.a.d.c.a(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.d.c.a(previousViewInjector);
        setContentView(R.layout.event_web_activity);
    }

    private void initFromBundle(Bundle bundle) {
        org.a.a.d.c.a((org.a.a.d.b) this);
        loadEvent();
        eventManager = JoyApplication_.initPushLibrary();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    public static EventViewActivityBuilder intent(Context context) {
        return new EventViewActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.a.a.e.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private Fragment findFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void a(org.a.a.d.a_2 hasViews) {
        browserFragment = (BrowserViewFragment) findFragment(R.id.browserViewFragment);
        View view2 = hasViews.findViewById(R.id.closeButton);
        if (view2 != null) {
            view2.setOnClickListener(new EventViewCloseListener(this));
        }
        View view = hasViews.findViewById(R.id.confirmEventButton);
        if (view != null) {
            view.setOnClickListener(new EventViewConfirmListener(this));
        }
        loadEventPage();
    }

    private void loadEvent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("event")) {
            event = (ServerStatus.Event) extras.getSerializable("event");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadEvent();
    }
}

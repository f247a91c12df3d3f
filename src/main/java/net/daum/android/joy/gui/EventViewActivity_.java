/*
 * Shows a server event page in an embedded browser fragment, on top of EventViewActivity. Before
 * the superclass creates, onCreate reads the serialized event from the intent and gets
 * eventManager from JoyApplication_.initPushLibrary(). It then sets the layout, and the listener
 * registered during that window runs onViewChanged. onViewChanged finds the browser fragment,
 * attaches the close and confirm handlers and calls loadEventPage(). setIntent re-reads the event,
 * and onKeyDown routes Back to onBackPressed on platforms older than Eclair.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.model.ServerStatus;
import net.daum.mf.browser.BrowserViewFragment;

public final class EventViewActivity_ extends EventViewActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While viewInjector is the static current notifier, initFromBundle registers this
        // activity on it; the previous notifier comes back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate, so event and eventManager are set when the superclass
        // starts.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Fires onViewChanged, where browserFragment is looked up once the layout is in place.
        setContentView(R.layout.event_web_activity);
    }

    private void initFromBundle(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        loadEvent();
        eventManager = JoyApplication_.initPushLibrary();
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

    public static EventViewActivityBuilder intent(Context context) {
        return new EventViewActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the platform does not send Back to onBackPressed, so the first press (repeat
        // count 0) is forwarded here; the key event still reaches super.onKeyDown afterwards.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private Fragment findFragment(int id) {
        // Searches the support fragment manager, which returns null when no fragment has that id.
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The cast lets null through, so a layout without this fragment leaves browserFragment
        // null when loadEventPage runs.
        browserFragment = (BrowserViewFragment) findFragment(R.id.browserViewFragment);
        View view2 = hasViews.findViewById(R.id.closeButton);
        if (view2 != null) {
            view2.setOnClickListener(new EventViewCloseListener(this));
        }
        View view = hasViews.findViewById(R.id.confirmEventButton);
        if (view != null) {
            view.setOnClickListener(new EventViewConfirmListener(this));
        }
        // Runs after both handlers are attached, with event already read by loadEvent.
        loadEventPage();
    }

    private void loadEvent() {
        Bundle extras = getIntent().getExtras();
        // Without an extras bundle or the "event" key, event keeps its earlier value.
        if (extras != null && extras.containsKey("event")) {
            event = (ServerStatus.Event) extras.getSerializable("event");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes event from the replacement intent.
        loadEvent();
    }
}

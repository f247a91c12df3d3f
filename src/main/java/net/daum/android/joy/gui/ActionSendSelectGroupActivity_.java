/*
 * Builds the screen where content shared from another app is sent to a group, on top of
 * GroupSelectActivity. onCreate reads the shared text, URI list and single URI from the launching
 * intent and gets the group repository, then lets the superclass create, then sets the layout.
 * Setting the layout fires viewInjector, which calls onViewChanged. That binds the list, the empty
 * view and the send button, then calls reload(). setIntent re-reads the shared fields from a
 * replacement intent.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;

public final class ActionSendSelectGroupActivity_ extends GroupSelectActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Per-activity notifier. Each setContentView override calls it, so onViewChanged runs again
     * after every layout change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewInjector the static current notifier, so the registerOnViewChangedListener
        // call in initFromBundle attaches this activity to it. The earlier notifier is restored
        // once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate, so the shared fields and groupApi are already set when the
        // superclass starts.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Setting the layout triggers onViewChanged, which relies on the extras and repository
        // prepared above.
        setContentView(R.layout.action_send_select_group_activity);
    }

    private void initFromBundle(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        loadExtras();
        groupApi = AppGroupRepository.getInstance(this);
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

    public static ActionSendSelectGroupActivityBuilder intent(Context context) {
        return new ActionSendSelectGroupActivityBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Views missing from the layout come back null, and each listener below is attached only
        // when its view was found.
        listView = (ListView) hasViews.findViewById(android.R.id.list);
        emptyView = hasViews.findViewById(R.id.emptyGroupAlertView);
        View view2 = hasViews.findViewById(R.id.sendButton);
        if (view2 != null) {
            view2.setOnClickListener(new ActionSendSelectGroupClickListener(this));
        }
        if (listView != null) {
            listView.setOnItemClickListener(new ActionSendSelectGroupItemClickListener(this));
        }
        // Called last, after listView and emptyView are bound, and again on every later
        // setContentView call.
        reload();
    }

    private void loadExtras() {
        // Missing extras or a missing key leave the matching field as it was. For example, an
        // intent carrying only textFromActionSend changes sharedText and keeps sharedUris and
        // sharedUri unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("textFromActionSend")) {
                sharedText = extras.getString("textFromActionSend");
            }
            if (extras.containsKey("uriListFromActionSend")) {
                sharedUris = extras.getParcelableArrayList("uriListFromActionSend");
            }
            if (extras.containsKey("uriFromActionSend")) {
                sharedUri = (Uri) extras.getParcelable("uriFromActionSend");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the shared fields in step with the intent that replaced the old one.
        loadExtras();
    }
}

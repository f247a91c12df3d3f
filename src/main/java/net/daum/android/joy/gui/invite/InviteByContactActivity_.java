/*
 * Sets up the invite-by-contact screen on top of InviteByContactActivity. onCreate reads the
 * "groupId" extra, creates the phone number formatter, the theme provider and the invitation API,
 * builds the adapter, and then sets the layout. Each setContentView overload fires the activity's
 * notifier, so onViewChanged binds the send button, the search box, the contact list and the
 * selection views, attaches the click, item and text listeners, and applies the theme. setIntent
 * rereads groupId from a new intent. intentFor returns an intent builder for launching the screen.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.utils.AppPhoneNumberFormatter;

public final class InviteByContactActivity_ extends InviteByContactActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // prepare registers this activity on its own notifier, which stays current only until
        // super.onCreate returns, when the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the view fields and listeners exist only
        // after this call.
        setContentView(R.layout.invite_by_contact);
    }

    private void prepare(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readIntentExtras();
        phoneNumberFormatter = AppPhoneNumberFormatter.createFormatter(this);
        themeProvider = GroupThemeProvider.create(this);
        invitationApi = AppGroupRepository.getInstance(this);
        // createAdapter runs last in prepare, after groupId and the helpers above are assigned and
        // before any view exists.
        createAdapter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static InviteByContactActivityIntentBuilder intentFor(Context context) {
        return new InviteByContactActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Before Eclair the system does not call onBackPressed, so the first BACK press
                // (repeat count 0) is routed to it by hand. The key still reaches super.
                if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                        && event.getRepeatCount() == 0) {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        confirmButton = (Button) hasViews.findViewById(R.id.sendInvitationButton);
        searchEditText = (EditText) hasViews.findViewById(R.id.searchContactEditText);
        listView = (ListView) hasViews.findViewById(R.id.contactListView);
        selectedNamesTextView = (TextView) hasViews.findViewById(R.id.selectedContactTextView);
        selectedCountTextView = (TextView) hasViews.findViewById(R.id.selectedContactCountTextView);
        selectedContainer = hasViews.findViewById(R.id.selectedContactWrapper);
        titleBar = (SimpleTitleBar) hasViews.findViewById(R.id.titleBar);
        // The null checks let layouts that lack a view skip its listener rather than fail.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new SendClickListener(this));
        }
        if (listView != null) {
            listView.setOnItemClickListener(new ContactItemClickListener(this));
        }
        {
            // The search box is looked up again and cast to TextView, which an EditText is, so the
            // SearchTextWatcher goes on the same view as searchEditText.
            View view = hasViews.findViewById(R.id.searchContactEditText);
            if (view != null) {
                ((TextView) view).addTextChangedListener(new SearchTextWatcher(this));
            }
        }

        // applyTheme runs last, after every view field is bound.
        applyTheme();
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle _extras_ = intent_.getExtras();
        // With no extras or no "groupId" key, groupId keeps its previous value.
        if (_extras_ != null) {
            if (_extras_.containsKey("groupId")) {
                groupId = _extras_.getString("groupId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read after super.setIntent so that getIntent returns the new intent.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}

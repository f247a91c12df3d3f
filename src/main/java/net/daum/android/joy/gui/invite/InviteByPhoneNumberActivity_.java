/*
 * Sets up the invite-by-phone-number screen on top of InvitationPhoneNumberActivity. onCreate
 * reads the "groupId" extra, fills the country code provider, theme provider, invitation API and
 * phone number formatter, and then sets the layout. Each setContentView overload fires the
 * activity's notifier, so onViewChanged binds the submit button, the phone field, the title bar
 * and the country spinner, attaches the click and text listeners, applies the theme and refreshes
 * the button state. setIntent rereads groupId from a new intent. intentFor returns a builder for
 * launching the screen.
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
import android.widget.Spinner;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.utils.AppPhoneNumberFormatter;

public final class InviteByPhoneNumberActivity_ extends InvitationPhoneNumberActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in prepare goes to this activity's notifier because it is swapped in first;
        // the previous notifier returns after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView fires onViewChanged, so the view fields are null until this call returns.
        setContentView(R.layout.invite_by_phone_number);
    }

    private void prepare(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readIntentExtras();
        // The country code provider is the object JoyApplication_.initPushLibrary returns.
        countryCodeProvider = JoyApplication_.initPushLibrary();
        themeProvider = GroupThemeProvider.create(this);
        invitationApi = AppGroupRepository.getInstance(this);
        phoneNumberUtil = AppPhoneNumberFormatter.createFormatter(this);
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

    public static InviteByPhoneNumberActivityBuilder intentFor(Context context) {
        return new InviteByPhoneNumberActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Before Eclair the first BACK press (repeat count 0) is sent to onBackPressed by
                // hand, since the system does not call it there. The event also reaches super.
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
        nextButton = (Button) hasViews.findViewById(R.id.submitButton);
        phoneEditText =
                (EditText) hasViews.findViewById(R.id.inviteByPhoneNumberEditText);
        titleBar = (SimpleTitleBar) hasViews.findViewById(R.id.titleBar);
        countrySpinner =
                (Spinner) hasViews.findViewById(R.id.countryCodeSpinner);
        // The null check lets a layout without the submit button still bind the rest.
        if (nextButton != null) {
            nextButton.setOnClickListener(new InviteByPhoneNumberClickListener(
                    this));
        }

        {
            // The phone field is looked up again and treated as a TextView, which an EditText is,
            // so PhoneNumberTextWatcher watches the same view as phoneEditText.
            View view = hasViews.findViewById(R.id.inviteByPhoneNumberEditText);
            if (view != null) {
                ((TextView) view)
                        .addTextChangedListener(new PhoneNumberTextWatcher(this));
            }
        }
        applyTheme();
        // updateNextButton runs once at bind time so the button state matches the phone field
        // before any text is typed.
        updateNextButton();
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle _extras_ = intent_.getExtras();
        // Without extras or a "groupId" key, groupId stays as it was.
        if (_extras_ != null) {
            if (_extras_.containsKey("groupId")) {
                groupId = _extras_.getString("groupId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are reread after super.setIntent so a new intent's groupId wins.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}

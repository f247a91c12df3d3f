/*
 * Passcode settings screen built on PasscodeSettingsPanel: it inflates passcode_settings_activity,
 * binds the use-passcode switch, the change-passcode and timeout menus and five timeout items to
 * click listeners, then calls setUpViews. onCreate makes this activity's OnViewChangedNotifier
 * current while initialize and super.onCreate run, so the final setContentView triggers
 * onViewChanged. pendingPasscodeAction is kept across recreation under "requestType", and results
 * for request code 1 go to onPasscodeResult.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import net.daum.android.joy.passcode.ApplicationPasscodeController;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PasscodeSettingsActivity_
        extends PasscodeSettingsPanel
        implements HasViews, OnViewChangedListener {

    /**
     * Made current only during onCreate, so the registration in initialize lands on this
     * activity's notifier.
     */
    private final OnViewChangedNotifier passcodeViewHolder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current before is kept and put back after super.onCreate.
        OnViewChangedNotifier previousViewHolder = OnViewChangedNotifier.replaceNotifier(passcodeViewHolder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHolder);
        // Inflating the layout fires onViewChanged; until this call every view field is null.
        setContentView(net.daum.android.joy.R.layout.passcode_settings_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settingsPreferences = ApplicationPasscodeController.getInstance(this);
        // Runs before super.onCreate, so a restored pendingPasscodeAction and the preferences are
        // set before any superclass setup.
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the view is installed, so onViewChanged finds views in the new
        // hierarchy; all three setContentView variants do the same.
        passcodeViewHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        passcodeViewHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        passcodeViewHolder.notifyViewChanged(this);
    }

    public static PasscodeSettingsIntentBuilder createIntentBuilder(Context _context) {
        return new PasscodeSettingsIntentBuilder(_context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair (API 5) the back key was not sent to onBackPressed, so the first,
        // non-repeated press is forwarded by hand before the normal key handling.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        passcodeSwitch = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.usePasscodeCheckBox);
        timeOption4Container = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTimeoutItem4);
        passcodeLockContainer = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.changePasscodeMenu);
        passcodeDetailContainer = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTimeoutMenu);
        timeOption5Container = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTimeoutItem5);
        timeOption1Container = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTimeoutItem1);
        timeOption3Container = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTimeoutItem3);
        timeOption2Container = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTimeoutItem2);
        // Each listener is attached only when its view was found; a missing id leaves that control
        // without a listener rather than failing.
        if (passcodeLockContainer!= null) {
            passcodeLockContainer.setOnClickListener(new ChangePasscodeMenuClickListener(this));
        }
        // The use-passcode menu is looked up only to attach its listener and is not kept in a
        // field.
        View usePasscodeMenu = hasViews.findViewById(net.daum.android.joy.R.id.usePasscodeMenu);
        if (usePasscodeMenu!= null) {
            usePasscodeMenu.setOnClickListener(new UsePasscodeMenuClickListener(this));
        }
        if (passcodeSwitch!= null) {
            passcodeSwitch.setOnClickListener(new UsePasscodeCheckBoxClickListener(this));
        }
        if (timeOption1Container!= null) {
            timeOption1Container.setOnClickListener(new PasscodeTimeoutItem1ClickListener(this));
        }
        if (timeOption2Container!= null) {
            timeOption2Container.setOnClickListener(new PasscodeTimeoutItem2ClickListener(this));
        }
        if (timeOption3Container!= null) {
            timeOption3Container.setOnClickListener(new PasscodeTimeoutItem3ClickListener(this));
        }
        if (timeOption4Container!= null) {
            timeOption4Container.setOnClickListener(new PasscodeTimeoutItem4ClickListener(this));
        }
        if (timeOption5Container!= null) {
            timeOption5Container.setOnClickListener(new PasscodeTimeoutItem5ClickListener(this));
        }
        // Runs last, after every field above is assigned, so setUpViews sees the bound views.
        setUpViews();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // restoreState reads this key back in initialize before super.onCreate.
        savedInstanceState.putSerializable("requestType", pendingPasscodeAction);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved value is cast to Integer; if the key is absent, getSerializable yields
            // null.
            pendingPasscodeAction = ((Integer) savedInstanceState.getSerializable("requestType"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; any other code gets just the superclass handling,
        // so the activity started for the passcode result must use request code 1.
        switch (requestCode) {
            case 1:
                onPasscodeResult(resultCode);
                break;
        }
    }
}

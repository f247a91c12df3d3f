/*
 * Passcode management screen built on PasscodeInputActivity: it inflates passcode_lock_activity,
 * binds the four check boxes, title, help text, ten digit keys and erase key, then sets up the
 * check box array and the title. onCreate makes this activity's OnViewChangedNotifier current
 * while initialize and super.onCreate run, so the setContentView at its end calls onViewChanged.
 * passcodeMode comes from the "type" intent extra and is kept across recreation under the same
 * key. A finished code reaches buildScreenName, which runs the superclass handling 200 ms later on
 * the main looper.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import net.daum.android.joy.passcode.ApplicationPasscodeController;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PasscodeManageActivity_
        extends PasscodeInputActivity
        implements HasViews, OnViewChangedListener {

    /**
     * This notifier is current only during onCreate, so registerOnViewChangedListener in
     * initialize attaches this activity to it and not to another notifier.
     */
    private final OnViewChangedNotifier passcodeViewHolder = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so deferred buildScreenName work runs on the UI thread whichever
     * thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Lets the delayed runnable reach the superclass implementation
    static void invokeSuperBuildScreenName(PasscodeManageActivity_ activity, String code) {
        activity.superBuildScreenName(code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before; it is put back after
        // super.onCreate so that notifier's own registrations stay in effect.
        OnViewChangedNotifier previousViewHolder = OnViewChangedNotifier.replaceNotifier(passcodeViewHolder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHolder);
        // Inflating the layout fires passcodeViewHolder, which calls onViewChanged; the view
        // fields stay null until this call.
        setContentView(net.daum.android.joy.R.layout.passcode_lock_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // restoreState runs after readTypeExtra, so a mode saved before recreation overrides the
        // intent's "type" extra.
        readTypeExtra();
        passcodePreferences = ApplicationPasscodeController.getInstance(this);
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the superclass has installed the view,
        // so findViewById in onViewChanged searches the new hierarchy.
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

    public static PasscodeManageIntentBuilder createIntentBuilder(Context _context) {
        return new PasscodeManageIntentBuilder(_context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair (API 5) the platform did not send the back key to onBackPressed, so the
        // first, non-repeated press is forwarded by hand; super.onKeyDown still runs afterwards.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id: key listeners are attached only to
        // views that were found, but the check box and text fields are stored as returned.
        passcodeCheckBox3 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox3);
        passcodeCheckBox4 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox4);
        checkBoxLayout = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBoxLayout);
        passcodeCheckBox2 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox2);
        helpTextView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.passcodeHelpTextView);
        titleTextView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTitleTextView);
        passcodeCheckBox1 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox1);
        View view0 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton0);
        if (view0 != null) {
            view0.setOnClickListener(new PasscodeManageKey0ClickListener(this));
        }
        View view1 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton1);
        if (view1 != null) {
            view1.setOnClickListener(new PasscodeManageKey1ClickListener(this));
        }
        View view2 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton2);
        if (view2 != null) {
            view2.setOnClickListener(new PasscodeManageKey2ClickListener(this));
        }
        View view3 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton3);
        if (view3 != null) {
            view3.setOnClickListener(new PasscodeManageKey3ClickListener(this));
        }
        View view4 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton4);
        if (view4 != null) {
            view4.setOnClickListener(new PasscodeManageKey4ClickListener(this));
        }
        View view5 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton5);
        if (view5 != null) {
            view5.setOnClickListener(new PasscodeManageKey5ClickListener(this));
        }
        View view6 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton6);
        if (view6 != null) {
            view6.setOnClickListener(new PasscodeManageKey6ClickListener(this));
        }
        View view7 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton7);
        if (view7 != null) {
            view7.setOnClickListener(new PasscodeManageKey7ClickListener(this));
        }
        View view8 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton8);
        if (view8 != null) {
            view8.setOnClickListener(new PasscodeManageKey8ClickListener(this));
        }
        View view9 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton9);
        if (view9 != null) {
            view9.setOnClickListener(new PasscodeManageKey9ClickListener(this));
        }
        View view10 = hasViews.findViewById(net.daum.android.joy.R.id.eraseButton);
        if (view10 != null) {
            view10.setOnClickListener(new PasscodeManageEraseClickListener(this));
        }
        // initCheckBoxes copies the current check box fields into its array, so it must come after
        // they are assigned above; called earlier, the array would hold nulls.
        initCheckBoxes();
        updateTitle();
    }

    private void readTypeExtra() {
        Bundle incomingIntentExtras = getIntent().getExtras();
        if (incomingIntentExtras != null) {
            if (incomingIntentExtras.containsKey("type")) {
                // The value is cast to Integer, so the sender must put a boxed Integer under
                // "type"; any other type throws ClassCastException.
                passcodeMode = ((Integer) incomingIntentExtras.getSerializable("type"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the mode again whenever the intent is replaced, so passcodeMode follows the newest
        // intent.
        readTypeExtra();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under the same "type" key as the extra; restoreState reads it back during
        // initialize.
        savedInstanceState.putSerializable("type", passcodeMode);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            passcodeMode = ((Integer) savedInstanceState.getSerializable("type"));
        }
    }

    @Override
    public void buildScreenName(String code) {
        // The 200 ms delay lets the current click finish and the fourth box, checked before this
        // call, be drawn before the superclass acts on the code.
        handler.postDelayed(new PasscodeManageRunnable(this, code), 200L);
    }

    private void superBuildScreenName(String code) {
        // Calls the inherited implementation directly, skipping the delaying override; calling
        // buildScreenName here would only post the code again.
        super.buildScreenName(code);
    }
}

/*
 * Passcode unlock screen built on PasscodeUnlockBaseActivity: it inflates passcode_lock_activity,
 * binds the four check boxes, title, help text, ten digit keys and erase key, then sets up the
 * check box array. onCreate makes this activity's OnViewChangedNotifier current while initialize
 * and super.onCreate run, so the final setContentView fires onViewChanged to bind views. It reads
 * no intent extras and saves no state, only the shared passcode controller. A finished code
 * reaches buildScreenName, which runs the superclass handling 50 ms later on the main looper.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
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

public final class PasscodeUnlockActivity_
        extends PasscodeUnlockBaseActivity
        implements HasViews, OnViewChangedListener {

    /**
     * This notifier is current only during onCreate, so the registration in initialize attaches
     * this activity to it.
     */
    private final OnViewChangedNotifier passcodeViewHolder = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so the deferred handling in buildScreenName always runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Lets the delayed runnable reach the superclass implementation
    static void invokeSuperBuildScreenName(PasscodeUnlockActivity_ activity, String code) {
        activity.superBuildScreenName(code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, and onCreate puts it back
        // after super.onCreate.
        OnViewChangedNotifier previousViewHolder = OnViewChangedNotifier.replaceNotifier(passcodeViewHolder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHolder);
        // Inflating the layout fires onViewChanged; the view fields stay null until this call.
        setContentView(net.daum.android.joy.R.layout.passcode_lock_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The controller is set before super.onCreate, so it is available to any superclass setup
        // that runs there.
        passcodePreferences = ApplicationPasscodeController.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass installs the view, so onViewChanged searches the new
        // hierarchy; all three variants work the same way.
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

    public static PasscodeUnlockIntentBuilder createIntentBuilder(Context _context) {
        return new PasscodeUnlockIntentBuilder(_context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair (API 5) the back key did not reach onBackPressed, so the first,
        // non-repeated press is forwarded by hand, and super.onKeyDown still runs.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups that miss return null; key listeners are attached only to views that were found,
        // while the check box and text fields are stored as returned.
        passcodeCheckBox2 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox2);
        passcodeCheckBox4 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox4);
        checkBoxLayout = (ViewGroup) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBoxLayout);
        helpTextView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.passcodeHelpTextView);
        passcodeCheckBox1 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox1);
        passcodeCheckBox3 = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.passcodeCheckBox3);
        titleTextView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.passcodeTitleTextView);
        View view0 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton0);
        if (view0 != null) {
            view0.setOnClickListener(new PasscodeUnlockKey0ClickListener(this));
        }
        View view1 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton1);
        if (view1 != null) {
            view1.setOnClickListener(new PasscodeUnlockKey1ClickListener(this));
        }
        View view2 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton2);
        if (view2 != null) {
            view2.setOnClickListener(new PasscodeUnlockKey2ClickListener(this));
        }
        View view3 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton3);
        if (view3 != null) {
            view3.setOnClickListener(new PasscodeUnlockKey3ClickListener(this));
        }
        View view4 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton4);
        if (view4 != null) {
            view4.setOnClickListener(new PasscodeUnlockKey4ClickListener(this));
        }
        View view5 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton5);
        if (view5 != null) {
            view5.setOnClickListener(new PasscodeUnlockKey5ClickListener(this));
        }
        View view6 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton6);
        if (view6 != null) {
            view6.setOnClickListener(new PasscodeUnlockKey6ClickListener(this));
        }
        View view7 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton7);
        if (view7 != null) {
            view7.setOnClickListener(new PasscodeUnlockKey7ClickListener(this));
        }
        View view8 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton8);
        if (view8 != null) {
            view8.setOnClickListener(new PasscodeUnlockKey8ClickListener(this));
        }
        View view9 = hasViews.findViewById(net.daum.android.joy.R.id.keypadButton9);
        if (view9 != null) {
            view9.setOnClickListener(new PasscodeUnlockKey9ClickListener(this));
        }
        View view10 = hasViews.findViewById(net.daum.android.joy.R.id.eraseButton);
        if (view10 != null) {
            view10.setOnClickListener(new PasscodeUnlockEraseClickListener(this));
        }
        // Must follow the field assignments above, because initCheckBoxes copies the current check
        // box fields into its array.
        initCheckBoxes();
    }

    @Override
    public void buildScreenName(String code) {
        // The 50 ms delay lets the current click return and the fourth checked box be drawn before
        // the superclass checks the code.
        handler.postDelayed(new PasscodeUnlockRunnable(this, code), 50L);
    }

    private void superBuildScreenName(String code) {
        // Goes straight to the inherited implementation; calling buildScreenName here would
        // re-enter the posting override instead.
        super.buildScreenName(code);
    }
}

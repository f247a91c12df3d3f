/*
 * Account withdrawal screen built on WithdrawServiceActivity: it reads the User from the "user"
 * extra, gets the analytics and user repository instances, inflates withdraw_service_activity,
 * binds the confirm check box, title and policy texts, the confirm button and a confirm text, then
 * calls setupViews. onCreate makes this activity's OnViewChangedNotifier current while initialize
 * and super.onCreate run, so the final setContentView fires onViewChanged. Unlike the other
 * screens in this package, it saves no instance state.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.model.User;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WithdrawServiceActivity_
        extends WithdrawServiceActivity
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
        // Inflating the layout fires onViewChanged; until then every view field is null.
        setContentView(net.daum.android.joy.R.layout.withdraw_service_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readUserExtra();
        analyticsTracker = JoyApplication_.getInstance();
        userService = AppUserRepository.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the view is installed, so onViewChanged finds views in the new
        // hierarchy; all three variants do this.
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

    public static WithdrawServiceIntentBuilder createIntentBuilder(Context _context) {
        return new WithdrawServiceIntentBuilder(_context);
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
        agreeCheckBox = (CheckBox) hasViews.findViewById(net.daum.android.joy.R.id.confirmCheckBox);
        titleText = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.askTextView);
        descriptionText = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.withdrawalPolicyTextView);
        withdrawButton = (Button) hasViews.findViewById(net.daum.android.joy.R.id.confirmButton);
        // Listeners are attached only to views that were found; the confirm text is looked up only
        // for its listener and is not kept in a field.
        if (withdrawButton!= null) {
            withdrawButton.setOnClickListener(new WithdrawBackClickListener(this));
        }
        View confirmTextView = hasViews.findViewById(net.daum.android.joy.R.id.confirmTextView);
        if (confirmTextView!= null) {
            confirmTextView.setOnClickListener(new WithdrawClickListener(this));
        }
        // Runs after every field above is assigned, so setupViews sees the bound views.
        setupViews();
    }

    private void readUserExtra() {
        Bundle incomingIntentExtras = getIntent().getExtras();
        if (incomingIntentExtras != null) {
            if (incomingIntentExtras.containsKey("user")) {
                // The value is cast to User, so the sender must put a User under "user"; if the
                // key is absent, user keeps its current value.
                user = ((User) incomingIntentExtras.getSerializable("user"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the user again whenever the intent is replaced, so user follows the newest intent.
        readUserExtra();
    }
}

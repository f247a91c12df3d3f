/*
 * Sets up the phone-verification screen before and after its layout exists. onCreate makes this
 * class's notifier current, reads intent extras and injects services in init_, runs the superclass
 * onCreate, restores the previous notifier and then sets the layout. Each setContentView overload
 * fires onViewChanged, which finds the input views, attaches the submit, resend, help and
 * text-change listeners and ends with showVerifyCodeSent. Extras are read again whenever setIntent
 * installs a new intent.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.model.write.UserForWrite;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneVerifyActivity_ extends PhoneVerifyActivity implements HasViews, OnViewChangedListener
{
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The swap must wrap init_ so that registerOnViewChangedListener attaches this activity to
		// its own notifier; it is undone before setContentView, which uses the field directly.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.register_phone_verify);
	}

	private void init_(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Extras are read before super.onCreate, so these fields are already filled by the time it
		// runs.
		isCodeEntered();
		app = JoyApplication_.initPushLibrary();
		userService = net.daum.android.joy.facade.AppUserRepository.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	public static PhoneVerifyActivityBuilder create(Context context)
	{
		return new PhoneVerifyActivityBuilder(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only below ECLAIR does a first back press call onBackPressed here; on newer platforms
		// the framework does that and this method just delegates.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		messageView = (TextView) hasViews.findViewById(R.id.helpTextView);
		codeInput = (EditText) hasViews.findViewById(R.id.verifyCodeEditText);
		submitButton = (Button) hasViews.findViewById(R.id.submitButton);
		{
			View view = hasViews.findViewById(R.id.submitButton);
			if (view != null) {
				view.setOnClickListener(new PhoneVerifySubmitClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.retryButton);
			if (view != null) {
				view.setOnClickListener(new PhoneVerifyResendClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.viewHelpButton);
			if (view != null) {
				view.setOnClickListener(new PhoneVerifyHelpClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.verifyCodeEditText);
			if (view != null) {
				((TextView) view).addTextChangedListener(new VerifyCodeWatcher(this));
			}
		}
		// Runs after all listeners are attached, and again on each later setContentView, since
		// every overload fires this callback.
		showVerifyCodeSent();
	}

	private void isCodeEntered()
	{
		Bundle bundle = getIntent().getExtras();
		// Each key is copied only when present, so a missing extra leaves that field's earlier
		// value; with no extras nothing changes.
		if (bundle != null) {
			if (bundle.containsKey("prettyPhoneNumber")) {
				prettyPhoneNumber = bundle.getString("prettyPhoneNumber");
			}
			if (bundle.containsKey("userForm")) {
				verifyForm = ((UserForWrite) bundle.getSerializable("userForm"));
			}
			if (bundle.containsKey("actionType")) {
				actionType = bundle.getInt("actionType");
			}
			if (bundle.containsKey("requestForm")) {
				signUpForm = ((UserForWrite) bundle.getSerializable("requestForm"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent)
	{
		super.setIntent(newIntent);
		isCodeEntered();
	}

}

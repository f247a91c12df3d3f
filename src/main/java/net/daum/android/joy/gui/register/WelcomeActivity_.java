/*
 * Sets up the welcome screen on top of SignUpSelectActivity. onCreate makes this class's notifier
 * current, init_ injects settings, the login manager and repositories and registers for view
 * callbacks, the superclass onCreate runs, the previous notifier is restored, and the welcome
 * layout is set. Setting the layout fires onViewChanged, which stores progressView and attaches
 * the sign-in, sign-up and logo listeners. onActivityResult sends four request codes to their
 * result handlers.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_ extends SignUpSelectActivity implements HasViews, OnViewChangedListener
{
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.register_welcome);
	}

	private void init_(Bundle savedInstanceState)
	{
		settings = new net.daum.android.joy.utils.AppSettings(this);
		// Registration lands on this class's own notifier because onCreate made it current before
		// calling init_.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loginManager = JoyApplication_.initPushLibrary();
		tokenApi = net.daum.android.joy.facade.AppGroupRepository.getInstance(this);
		userRestApi = net.daum.android.joy.facade.AppUserRepository.getInstance(this);
		phoneLoginHelper = net.daum.android.joy.utils.DeviceInfo.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID)
	{
		// Every overload notifies only after the superclass has placed the views, so the lookups
		// in onViewChanged can find them.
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

	public static WelcomeActivityBuilder create(Context context)
	{
		return new WelcomeActivityBuilder(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only below ECLAIR is a first back press turned into onBackPressed here; otherwise the
		// call just delegates.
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
		// Kept as a plain View, and null if the layout has no such id.
		progressView = hasViews.findViewById(R.id.facebookLoginView);
		{
			View view = hasViews.findViewById(R.id.signInByPhoneButton);
			if (view != null) {
				view.setOnClickListener(new WelcomePhoneSignInClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.logoImageView);
			if (view != null) {
				view.setOnClickListener(new WelcomeTermsClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.signByGooglePlusButton);
			if (view != null) {
				// This is the only view here that gets a long-click listener as well as a click
				// listener.
				view.setOnClickListener(new WelcomeGooglePlusClickListener(this));
				view.setOnLongClickListener(new WelcomeLongClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.signUpByPhoneButton);
			if (view != null) {
				view.setOnClickListener(new WelcomePhoneSignUpClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.signByFacebookButton);
			if (view != null) {
				view.setOnClickListener(new WelcomeFacebookClickListener(this));
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 and 3 both go to onSignInResult, but code 3 uses the overload without the data
		// intent; any other code is ignored.
		switch (requestCode) {
			case 1:
				onSignInResult(resultCode, data);
				break;
			case 2:
				completeLogin(resultCode, data);
				break;
			case 3:
				onSignInResult(resultCode);
				break;
			case 4:
				onGooglePlusResult(resultCode, data);
				break;
			default:
				break;
		}
	}

}

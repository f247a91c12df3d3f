/*
 * Prepares the sign-up form screen on top of RegisterActivity. onCreate makes this class's
 * notifier current, and init_ reads intent extras, injects services and restores saved state, all
 * before the superclass onCreate runs. No layout is set here, so views are found only when a
 * setContentView overload fires onViewChanged. That callback stores the form views, attaches
 * click, touch, focus and text listeners and ends with initViews. Saved state round-trips through
 * onSaveInstanceState and restoreState, and onActivityResult routes request code 1 to
 * onSignUpResult.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.model.write.UserForWrite;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSignFormActivity_ extends RegisterActivity implements HasViews, OnViewChangedListener
{
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void init_(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Copies intent extras into fields. Because it runs before restoreState, saved values
		// replace the intent's for the keys both set, e.g. an actionType from the intent is
		// replaced by the saved one.
		getLayoutId();
		telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		tracker = JoyApplication_.initPushLibrary();
		accountService = net.daum.android.joy.facade.AppUserRepository.getInstance(this);
		phoneNumberHelper = net.daum.android.joy.utils.AppPhoneNumberFormatter.createFormatter(this);
		validator = Validator_.getInstance_(this);
		restoreState(savedInstanceState);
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

	public static UserSignFormIntentBuilder create(Context context)
	{
		return new UserSignFormIntentBuilder(context);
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
		// Each field stays null until a layout is set, and stays null if the layout lacks that id.
		submitButton = (Button) hasViews.findViewById(R.id.submitButton);
		loadingDialog = (SimpleTitleBar) hasViews.findViewById(R.id.titleBar);
		phoneIcon = (ImageView) hasViews.findViewById(R.id.countryCodeLabelImageView);
		helpContainer = hasViews.findViewById(R.id.phoneChangedHelpDivider);
		countrySpinner = (Spinner) hasViews.findViewById(R.id.countryCodeSpinner);
		birthdayLayout = (ViewGroup) hasViews.findViewById(R.id.birthdayLinearLayout);
		googleIcon = (ImageView) hasViews.findViewById(R.id.birthdayLabelImageView);
		helpMessageView = (TextView) hasViews.findViewById(R.id.phoneChangedHelpDetailTextView);
		nameEditText = (EditText) hasViews.findViewById(R.id.nameEditText);
		helpTextView = (TextView) hasViews.findViewById(R.id.signInByPhoneHelpTextView);
		birthdayTextView = (TextView) hasViews.findViewById(R.id.birthdayEditText);
		phoneEditText = (EditText) hasViews.findViewById(R.id.phoneNumberEditText);
		facebookIcon = (ImageView) hasViews.findViewById(R.id.nameLabelImageView);
		privacyCheckBox = (CheckBox) hasViews.findViewById(R.id.agreePrivacyCheckBox);
		termsCheckBox = (CheckBox) hasViews.findViewById(R.id.agreeServiceCheckBox);
		noticeTextView = (TextView) hasViews.findViewById(R.id.cannotChangeNameTextView);
		containerLayout = (ViewGroup) hasViews.findViewById(R.id.phoneChangedHelpLayout);
		phoneLayout = (ViewGroup) hasViews.findViewById(R.id.phoneNumberLinearLayout);
		{
			// Each listener is attached only if its view exists in the current layout, and every
			// listener is given this activity.
			View view = hasViews.findViewById(R.id.phoneChangedHelpDetailTextView);
			if (view != null) {
				view.setOnClickListener(new GooglePlusLoginClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.phoneChangedHelpLayout);
			if (view != null) {
				view.setOnClickListener(new GroupAccountLoginClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.termsOfServiceTextView);
			if (view != null) {
				view.setOnClickListener(new PhoneLoginClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.submitButton);
			if (view != null) {
				view.setOnClickListener(new FacebookLoginClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.privacyPolicyTextView);
			if (view != null) {
				view.setOnClickListener(new GroupSignUpClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.agreePrivacyCheckBox);
			if (view != null) {
				view.setOnClickListener(new FirstScreenGooglePlusClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.agreeServiceCheckBox);
			if (view != null) {
				view.setOnClickListener(new FirstScreenGooglePlusAltClickListener(this));
			}
		}
		{
			// The birthday field gets a touch listener and a focus listener here, and a text
			// watcher further down.
			View view = hasViews.findViewById(R.id.birthdayEditText);
			if (view != null) {
				view.setOnTouchListener(new SignUpFormTouchListener(this));
				view.setOnFocusChangeListener(new SignUpFormFocusListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.nameEditText);
			if (view != null) {
				((TextView) view).addTextChangedListener(new SignUpNameWatcher(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.birthdayEditText);
			if (view != null) {
				((TextView) view).addTextChangedListener(new SignUpBirthdayWatcher(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.phoneNumberEditText);
			if (view != null) {
				((TextView) view).addTextChangedListener(new SignUpPhoneWatcher(this));
			}
		}
		// Called last, after every field and listener is in place.
		initViews();
	}

	private void getLayoutId()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("name")) {
				userName = bundle.getString("name");
			}
			// Unlike actionType, which is read with getInt, day and month are stored as
			// serializable Integers, matching how onSaveInstanceState writes them.
			if (bundle.containsKey("day")) {
				birthDay = ((Integer) bundle.getSerializable("day"));
			}
			if (bundle.containsKey("actionType")) {
				signUpType = bundle.getInt("actionType");
			}
			if (bundle.containsKey("profileImageUrl")) {
				profileImageUrl = bundle.getString("profileImageUrl");
			}
			if (bundle.containsKey("month")) {
				birthMonth = ((Integer) bundle.getSerializable("month"));
			}
			if (bundle.containsKey("accessToken")) {
				accessToken = bundle.getString("accessToken");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent)
	{
		// Re-reading extras after the new intent is installed keeps the fields in step with
		// getIntent().
		super.setIntent(newIntent);
		getLayoutId();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		// Only actionType, day, userForm and month are saved; name, profileImageUrl and
		// accessToken are not, and they come back from the intent when init_ runs again on
		// recreation.
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("actionType", signUpType);
		savedInstanceState.putSerializable("day", birthDay);
		savedInstanceState.putSerializable("userForm", userForm);
		savedInstanceState.putSerializable("month", birthMonth);
	}

	private void restoreState(Bundle savedInstanceState)
	{
		// A null bundle means a fresh start, so the intent's values stand; getInt yields 0 if
		// actionType was never saved.
		if (savedInstanceState != null) {
			signUpType = savedInstanceState.getInt("actionType");
			birthDay = ((Integer) savedInstanceState.getSerializable("day"));
			userForm = ((UserForWrite) savedInstanceState.getSerializable("userForm"));
			birthMonth = ((Integer) savedInstanceState.getSerializable("month"));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled; results for any other code are dropped once the
		// superclass has seen them.
		switch (requestCode) {
			case 1:
				onSignUpResult(resultCode, data);
				break;
			default:
				break;
		}
	}

}

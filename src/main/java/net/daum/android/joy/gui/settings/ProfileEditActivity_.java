/*
 * Profile editing screen built on ProfileEditActivity: it reads the User from the "user" extra,
 * gets its repository, validator, progress, formatter and uploader services, inflates
 * profile_edit_activity, binds the name, image, birthday, phone, status and nickname views, and
 * then calls loadUser. onCreate makes this activity's OnViewChangedNotifier current while
 * initialize and super.onCreate run, so the final setContentView fires onViewChanged. birthYear
 * and birthMonth are kept across recreation, and buildScreenName defers the superclass handling to
 * the next turn of the main looper.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.gui.common.ContextLoadingProgress;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.upload.SharedFileUploader;
import net.daum.android.joy.utils.AppPhoneNumberFormatter;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileEditActivity_
        extends ProfileEditActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Made current only during onCreate, so the registration in initialize attaches this activity
     * to this notifier.
     */
    private final OnViewChangedNotifier passcodeViewHolder = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so the posted handling always runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Lets the posted runnable reach the superclass implementation
    static void invokeSuperBuildScreenName(ProfileEditActivity_ activity, String changes) {
        activity.superBuildScreenName(changes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current before is kept and put back after super.onCreate.
        OnViewChangedNotifier previousViewHolder = OnViewChangedNotifier.replaceNotifier(passcodeViewHolder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHolder);
        // Inflating the layout fires onViewChanged, which binds views and loads the user; until
        // then the view fields are null.
        setContentView(net.daum.android.joy.R.layout.profile_edit_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The user comes from the intent before any service is set; restoreState runs last, after
        // all services.
        populateViews();
        tracker = JoyApplication_.getInstance();
        userService = AppUserRepository.getInstance(this);
        validator = Validator_.getInstance_(this);
        progressDialog = ContextLoadingProgress.forContext(this);
        pictureService = AppGroupRepository.getInstance(this);
        phoneFormatter = AppPhoneNumberFormatter.createFormatter(this);
        apiService = SharedFileUploader.getInstance(this);
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the view is installed, so onViewChanged searches the new hierarchy;
        // each setContentView variant does the same.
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

    public static ProfileEditIntentBuilder createIntentBuilder(Context _context) {
        return new ProfileEditIntentBuilder(_context);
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
        nameText = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.nameTextView);
        profileImageView = (ImageView) hasViews.findViewById(net.daum.android.joy.R.id.profileImageImageView);
        birthdayText = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.birthdayEditText);
        button = (Button) hasViews.findViewById(net.daum.android.joy.R.id.saveButton);
        phoneText = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.phoneNumberTextView);
        statusMessageInput = (EditText) hasViews.findViewById(net.daum.android.joy.R.id.statusMessageEditText);
        nicknameInput = (EditText) hasViews.findViewById(net.daum.android.joy.R.id.nicknameEditText);
        imageButton = (ImageButton) hasViews.findViewById(net.daum.android.joy.R.id.editProfileImageButton);
        // The image view and the edit-image button each get their own listener; a listener is
        // attached only when its view was found.
        if (profileImageView!= null) {
            profileImageView.setOnClickListener(new ProfileEditClickListener(this));
        }
        if (imageButton!= null) {
            imageButton.setOnClickListener(new ProfileEditImageButtonClickListener(this));
        }
        if (button!= null) {
            button.setOnClickListener(new ProfileEditSaveClickListener(this));
        }
        // The cancel button is looked up only to attach its listener and is not kept in a field.
        View cancelButton = hasViews.findViewById(net.daum.android.joy.R.id.cancelButton);
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new ProfileEditBackClickListener(this));
        }
        if (birthdayText!= null) {
            // The birthday field reacts both to touch and to gaining focus, so either way of
            // reaching it goes to the activity's handlers.
            birthdayText.setOnTouchListener(new BirthdayTouchListener(this));
            birthdayText.setOnFocusChangeListener(new BirthdayFocusListener(this));
        }
        // Runs last, once every view field above is assigned, so loadUser can fill them from user.
        loadUser();
    }

    private void populateViews() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey("user")) {
                // The value is cast to User, so the sender must put a User under "user"; if the
                // key is absent, user keeps its current value.
                user = ((User) arguments.getSerializable("user"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the user again whenever the intent is replaced.
        populateViews();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // birthYear and birthMonth are read back under these same two keys in restoreState, so
        // each value returns to its own field.
        savedInstanceState.putSerializable("month", birthYear);
        savedInstanceState.putSerializable("day", birthMonth);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            birthYear = ((Integer) savedInstanceState.getSerializable("month"));
            // Values are cast to Integer; a key missing from the bundle yields null from
            // getSerializable.
            birthMonth = ((Integer) savedInstanceState.getSerializable("day"));
        }
    }

    @Override
    public void buildScreenName(String changes) {
        // post without a delay runs the superclass handling on a later turn of the main looper,
        // after the current call returns.
        handler.post(new ProfileEditRunnable(this, changes));
    }

    private void superBuildScreenName(String changes) {
        // Calls the inherited method directly; calling buildScreenName here would post again
        // through the override.
        super.buildScreenName(changes);
    }
}

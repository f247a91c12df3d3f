/*
 * Sets up the invitation-accept screen on top of AcceptInvitationActivity. onCreate reads the
 * "token" extra, gets the invitation API from AppGroupRepository, and then sets the layout. Every
 * setContentView overload fires the activity's notifier, so onViewChanged binds the buttons,
 * message text, content layout and inviter image, attaches click listeners and hides the content.
 * setIntent rereads the token so that a new intent replaces it. intentFor returns a builder for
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
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;

public final class AcceptInvitationActivity_
        extends AcceptInvitationActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // prepare runs while this activity's notifier is current, so its listener registration
        // lands there; the previous notifier comes back only after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and the setContentView override then
        // fires onViewChanged; the view fields stay null until this line.
        setContentView(R.layout.invite_accept_invitation);
    }

    private void prepare(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readIntentExtras();
        invitationApi = AppGroupRepository.getInstance(this);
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

    public static AcceptInvitationActivityBuilder intentFor(Context context) {
        return new AcceptInvitationActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Activity.onBackPressed is not dispatched by the system before Eclair, so there
                // only the first BACK press (repeat count 0) is routed to it here. The key still
                // goes on to super in every case.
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
        acceptButton = (Button) hasViews.findViewById(R.id.acceptButton);
        messageTextView =
                (TextView) hasViews.findViewById(R.id.invitationHelpTextView);
        contentLayout =
                (ViewGroup) hasViews.findViewById(R.id.confirmInvitationLayout);
        rejectButton = (Button) hasViews.findViewById(R.id.rejectButton);
        logoImageView = (ImageView) hasViews.findViewById(R.id.inviterImageView);

        // The null checks let a layout without one of the buttons still bind the rest.
        if (acceptButton != null) {
            acceptButton.setOnClickListener(new AcceptInvitationClickListener(
                    this));
        }
        if (rejectButton != null) {
            rejectButton.setOnClickListener(new RejectInvitationClickListener(
                    this));
        }

        // hideContent runs on every view change, so the content starts hidden each time a content
        // view is set.
        hideContent();
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle _extras_ = intent_.getExtras();
        // With no extras or no "token" key, invitationToken keeps whatever value it had.
        if (_extras_ != null) {
            if (_extras_.containsKey("token")) {
                invitationToken = _extras_.getString("token");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads extras after super.setIntent so that getIntent already returns the new intent.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}

/*
 * Sets up the Facebook friend invitation screen on top of InviteFacebookFriendsActivity. onCreate
 * reads the "groupId" extra, gets the invitation API from AppGroupRepository, and then sets the
 * layout. Each setContentView overload fires the activity's notifier. onViewChanged then finds the
 * friend picker fragment in the support fragment manager and calls setupFriendPicker. setIntent
 * rereads groupId from a new intent.
 */
package net.daum.android.joy.gui.invite;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.widget.FriendPickerFragment;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;

public final class InviteByFacebookActivity_ extends InviteFacebookFriendsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // prepare runs while this activity's notifier is current, so the listener is registered on
        // it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; its setContentView override fires onViewChanged, which looks up
        // the picker fragment.
        setContentView(R.layout.invite_by_facebook);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On SDKs before Eclair, onBackPressed is not called by the system, so the first
                // BACK press is forwarded to it. super.onKeyDown still runs.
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

    /**
     * Looks the fragment up by container or tag id through the support fragment manager rather
     * than the view tree.
     */
    private Fragment findFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookup runs after the layout is set, so a fragment declared in that layout can be
        // found.
        friendPicker =
                (FriendPickerFragment) findFragment(R.id.friendPickerFragment);
        setupFriendPicker();
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle _extras_ = intent_.getExtras();
        // No extras or no "groupId" key leaves groupId unchanged.
        if (_extras_ != null) {
            if (_extras_.containsKey("groupId")) {
                groupId = _extras_.getString("groupId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads after super.setIntent so getIntent returns the new intent.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}

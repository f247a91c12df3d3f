/*
 * Sets up the group member grid screen. init_ reads the extraGroup extra into initialGroup,
 * fetches the analytics, theme provider, adapter and loader, and starts loadMembers, all before
 * the base onCreate. setContentView then fires onViewChanged, which binds the grid, order text,
 * invite button, title text and title bar, attaches the invite, sort and member-item listeners and
 * calls setupGrid. Results for request code 2000 go to onDialogResult.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.model.Group;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupMembersActivity_
    extends GroupMembersActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Receives the listener registered in init_; each setContentView overload notifies it once
     * views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier around init_ and super.onCreate so the listener
        // registration lands here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after the swap ends triggers view binding through the overridden
        // setContentView.
        setContentView(R.layout.group_members_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtraGroup();
        analytics = JoyApplication_.initPushLibrary();
        themeProvider = GroupThemeProvider.create(this);
        memberAdapter = PlainMemberListAdapter.create(this);
        memberLoader = AppGroupRepository.getInstance(this);
        // Called at the end of init_, before super.onCreate and before the layout is set, so it
        // runs with initialGroup and the helpers in place but with no views bound yet.
        loadMembers();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GroupMembersIntentBuilder intent(Context context) {
        return new GroupMembersIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first back-key press (repeat count 0) calls onBackPressed; the key still
        // goes to the base handler either way.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case  (KeyEvent.KEYCODE_BACK) :
                {
                    if ((event.getRepeatCount() == 0)) {
                        this.onBackPressed();
                    }
                    break;
                }
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        memberGridView = ((GridView) hasViews.findViewById(R.id.memberGridView));
        orderText = ((TextView) hasViews.findViewById(R.id.memberOrderTextView));
        floatingButton = ((ImageButton) hasViews.findViewById(R.id.inviteButton));
        memberCountText = ((TextView) hasViews.findViewById(R.id.groupNameTitleTextView));
        headerView = ((SimpleTitleBar) hasViews.findViewById(R.id.titleBar));
        if (floatingButton!= null) {
            floatingButton.setOnClickListener(new InviteButtonClickListener(this));
        }
        {
            // The group-name layout gets the sort listener; it is only a local lookup because no
            // field keeps it.
            View view = hasViews.findViewById(R.id.groupNameLayout);
            if (view!= null) {
                view.setOnClickListener(new SortButtonClickListener(this));
            }
        }
        if (memberGridView!= null) {
            memberGridView.setOnItemClickListener(new MemberItemClickListener(this));
        }
        // setupGrid runs after every view and listener above is bound.
        setupGrid();
    }

    /**
     * Leaves initialGroup unchanged when there are no extras or no extraGroup key.
     */
    private void loadExtraGroup() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("extraGroup")) {
                initialGroup = ((Group) extras_.getSerializable("extraGroup"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereads the extra so initialGroup follows the replacing intent.
        super.setIntent(newIntent);
        loadExtraGroup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 is handled, and its result code goes to onDialogResult; every
        // other code is left to the base call above.
        switch (requestCode) {
            case  (2000) :
            {
                onDialogResult(resultCode);
                break;
            }
            default:
            break;
        }
    }
}

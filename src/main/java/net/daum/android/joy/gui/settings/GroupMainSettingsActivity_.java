/*
 * Binds GroupMainSettingsActivity to its layout and launch intent. onCreate makes this instance's
 * OnViewChangedNotifier current while init_ registers the activity as its listener, reads the
 * groupId extra and creates the theme store, group repository, validator and theme adapter. The
 * previous notifier is restored after super.onCreate. Each setContentView overload then notifies
 * the listener, so onViewChanged finds the views, attaches the click and item listeners and calls
 * loadGroup. setIntent reads groupId again.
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
import android.widget.EditText;
import android.widget.GridView;

import net.daum.android.joy.GroupThemePreferences_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.gui.leftmenu.LeftMenuController;
import net.daum.android.joy.model.Validator_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views, the groupId extra and helpers for GroupMainSettingsActivity. Launch
 * it through intent().
 */
public final class GroupMainSettingsActivity_
    extends GroupMainSettingsActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Per-instance notifier; it holds the listener added in init_ and is fired only from the
     * setContentView overloads below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener adds to whichever
        // notifier is current; without it onViewChanged would never be called for this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so groupId and the helpers are set first.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so later registrations elsewhere do not
        // land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and loads the group.
        setContentView(R.layout.group_main_settings_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // Depends on onCreate having made onViewChangedNotifier_ current first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtraGroupId();
        themeStore = new GroupThemePreferences_(this);
        groupService = AppGroupRepository.getInstance(this);
        validator = Validator_.getInstance_(this);
        themeAdapter = LeftMenuController.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super.setContentView, so the lookups in onViewChanged search the new
        // layout rather than an empty window.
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

    /**
     * Entry point for launching; the builder is expected to carry the groupId extra that
     * loadExtraGroupId reads.
     */
    public static GroupMainSettingsIntentBuilder intent(Context context) {
        return new GroupMainSettingsIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR is the back key turned into onBackPressed, and only on its first press
        // (repeat count 0) rather than on auto-repeats. Every other case goes straight to
        // super.onKeyDown.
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
        // Any of these fields is null when its id is missing from the layout; only the listener
        // wiring below checks for that.
        titleBar = ((SimpleTitleBar) hasViews.findViewById(R.id.titleBar));
        nameEditText = ((EditText) hasViews.findViewById(R.id.groupNameEditText));
        saveButton = ((Button) hasViews.findViewById(R.id.saveButton));
        deleteGroupButton = ((Button) hasViews.findViewById(R.id.deleteGroupButton));
        withdrawLayout = hasViews.findViewById(R.id.withdrawLayout);
        themeGrid = ((GridView) hasViews.findViewById(R.id.groupThemeGridView));
        // Each listener is attached only if its view exists in the layout.
        if (saveButton!= null) {
            saveButton.setOnClickListener(new GroupMainSaveClickListener(this));
        }
        if (deleteGroupButton!= null) {
            deleteGroupButton.setOnClickListener(new GroupMainAddClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.excludeMembersButton);
            if (view!= null) {
                view.setOnClickListener(new GroupMainEditClickListener(this));
            }
        }
        if (themeGrid!= null) {
            themeGrid.setOnItemClickListener(new GroupMainItemClickListener(this));
        }
        // Called last, so the group data is loaded once every view field is bound. It runs again
        // each time a content view is set.
        loadGroup();
    }

    private void loadExtraGroupId() {
        Bundle extras_ = getIntent().getExtras();
        // groupId is left unchanged when there are no extras or no groupId key.
        if (extras_!= null) {
            if (extras_.containsKey("groupId")) {
                groupId = extras_.getString("groupId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-read the extra so groupId follows the new intent.
        loadExtraGroupId();
    }
}

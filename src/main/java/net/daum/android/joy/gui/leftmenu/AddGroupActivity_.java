/*
 * Wires up the group-name editing screen. init_ reads the optional groupSuggest extra and fetches
 * the validator, group cache, theme provider and theme adapter before the base onCreate runs.
 * setContentView then inflates the layout and fires onViewChanged, which binds the submit button,
 * name field and theme grid and ends with setupViews. The view listener is registered on this
 * instance's own notifier, which is swapped in only around init_ and super.onCreate, so view
 * binding is tied to this activity's content. prepareInput is deferred by 100 ms onto the main
 * thread.
 */
package net.daum.android.joy.gui.leftmenu;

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
import android.widget.GridView;
import android.widget.TextView;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.model.Validator_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views, intent extras and helpers for GroupNameEditActivity. Launch it through
 * intent() rather than the base class.
 */
public final class AddGroupActivity_
    extends GroupNameEditActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Collects the onViewChanged listener registered in init_; each setContentView overload
     * notifies it once the views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so the delayed prepareInput body runs on the UI thread whichever
     * thread called it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on it; the previous
        // notifier is put back after super.onCreate so it is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extra and the helpers are already set when the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the overridden setContentView then triggers
        // onViewChanged.
        setContentView(R.layout.leftmenu_add_group_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        isInputValid();
        validator = Validator_.getInstance_(this);
        groupCache = AppGroupRepository.getInstance(this);
        groupApi = GroupThemeProvider.create(this);
        themeAdapter = LeftMenuController.create(this);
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

    public static AddGroupIntentBuilder intent(Context context) {
        return new AddGroupIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR only the first back-key event (repeat count 0) goes to onBackPressed, and
        // held-key repeats are skipped; in both branches the key still reaches the base handler.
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
        // findViewById returns null for an id the layout lacks, hence the null checks before
        // listeners are attached.
        submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
        nameInput = ((EditText) hasViews.findViewById(R.id.groupNameEditText));
        themeGrid = ((GridView) hasViews.findViewById(R.id.groupThemeGridView));
        if (submitButton != null) {
            submitButton.setOnClickListener(new AddGroupActivityClickListener(this));
        }
        if (themeGrid != null) {
            themeGrid.setOnItemClickListener(new AddGroupItemClickListener(this));
        }
        {
            // Same view as nameInput, looked up again as a TextView so the text watcher can be
            // attached.
            TextView view = ((TextView) hasViews.findViewById(R.id.groupNameEditText));
            if (view!= null) {
                view.addTextChangedListener(new GroupNameTextWatcher(this));
            }
        }
        // Runs last, after every field and listener above is bound.
        setupViews();
    }

    /**
     * Copies the Serializable groupSuggest extra into suggest; with no extras or no such key,
     * suggest keeps its previous value.
     */
    private void isInputValid() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("groupSuggest")) {
                suggest = ((GroupSuggest) extras_.getSerializable("groupSuggest"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereads the extras so suggest follows the replacing intent.
        super.setIntent(newIntent);
        isInputValid();
    }

    @Override
    public void prepareInput() {
        // Runs the base implementation on the main thread after a short delay.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                AddGroupActivity_.super.prepareInput();
            }
        }, 100L);
    }

    void runPendingTask() {
        AddGroupActivity_.super.prepareInput();
    }
}

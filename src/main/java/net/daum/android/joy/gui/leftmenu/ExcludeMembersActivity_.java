/*
 * Sets up the member-exclusion screen. init_ reads the extraGroup extra into group and fetches the
 * session, member service, adapter and data loader before the base onCreate. setContentView then
 * fires onViewChanged, which binds the empty-state views, the title and hint texts and the member
 * list, attaches the item-click listener and calls setupViews. The notifier swap around init_ and
 * super.onCreate ties view binding to this instance, and setIntent rereads the group so that it
 * follows a replacing intent.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.daum.android.joy.GroupThemeProvider;
import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.model.Group;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExcludeMembersActivity_
    extends ExcludeMembersActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Receives the listener registered in init_ and is notified by every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is active only while init_ and super.onCreate run; the previous one is
        // restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored triggers onViewChanged through the
        // overridden setContentView.
        setContentView(R.layout.exclude_members_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtraGroup();
        session = JoyApplication_.initPushLibrary();
        memberService = GroupThemeProvider.create(this);
        memberAdapter = ExcludeMembersAdapter_.create(this);
        dataLoader = AppGroupRepository.getInstance(this);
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

    public static ExcludeMembersIntentBuilder intent(Context context) {
        return new ExcludeMembersIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a back key with repeat count 0 calls onBackPressed; both branches still
        // pass the key to the base handler.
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
        // The empty-state views are bound together with the list, and any id missing from the
        // layout leaves its field null.
        emptyDescView = ((TextView) hasViews.findViewById(R.id.emptyMessageTextView));
        emptyView = hasViews.findViewById(R.id.emptyViewLayout);
        emptyTitleView = ((TextView) hasViews.findViewById(R.id.emptyTitleTextView));
        memberCountView = ((TextView) hasViews.findViewById(R.id.excludeMemberTitleTextView));
        emptyImage = ((ImageView) hasViews.findViewById(R.id.emptyIconImageView));
        memberHintView = ((TextView) hasViews.findViewById(R.id.excludeMemberDescTextView));
        memberListView = ((ListView) hasViews.findViewById(R.id.memberListView));
        // The click listener is attached only when the list exists in the layout.
        if (memberListView!= null) {
            memberListView.setOnItemClickListener(new ExcludeMembersItemClickListener(this));
        }
        setupViews();
    }

    /**
     * Leaves group at its previous value when the intent has no extras or no extraGroup key.
     */
    private void loadExtraGroup() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("extraGroup")) {
                group = ((Group) extras_.getSerializable("extraGroup"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereads the group from the new intent so the field matches it.
        super.setIntent(newIntent);
        loadExtraGroup();
    }
}

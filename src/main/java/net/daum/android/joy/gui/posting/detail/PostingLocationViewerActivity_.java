/*
 * Subclass of PostingLocationViewer that reads the posting extra, sets locationUtils, binds the
 * layout's views and map fragment, and wires their click listeners. onCreate registers the
 * activity with its own view-change notifier, runs the base onCreate, and then sets the content
 * view. Each setContentView variant fires the notifier, which calls onViewChanged to assign the
 * fields and call refreshMap. A new intent replaces the posting extra, and results for request
 * code 9000 go to onResult.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.AppExceptionMessageResolver;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostingLocationViewerActivity_ extends PostingLocationViewer
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_, so registerOnViewChangedListener attaches this
        // activity to its own notifier; the previous notifier is restored once the base onCreate
        // has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected first, so posting is already set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged, so view fields are bound only after the
        // base onCreate.
        setContentView(R.layout.location_viewer_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        locationUtils = AppExceptionMessageResolver.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant notifies after the base call, so views are looked up in the
        // newly set layout.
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

    public static PostingLocationViewerIntentBuilder builder(Context context) {
        return new PostingLocationViewerIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key calls onBackPressed only below ECLAIR and only on a first press,
                // not a repeat. The case falls through to default, and super.onKeyDown always
                // runs.
                if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for a view absent from the layout, so the listeners below are
        // set only for views that were found.
        bottomOverlay = ((RelativeLayout) hasViews.findViewById(R.id.detailFooterLayout));
        commentCountView = ((TextView) hasViews.findViewById(R.id.commentTextView));
        groupNameView = ((TextView) hasViews.findViewById(R.id.groupNameTextView));
        likeCountView = ((TextView) hasViews.findViewById(R.id.likeTextView));
        topOverlay = ((RelativeLayout) hasViews.findViewById(R.id.detailHeaderLayout));
        // The map is looked up through the support fragment manager, not the view hierarchy.
        mapFragment = ((SupportMapFragment) findFragmentById_(R.id.mapFragment));
        if (groupNameView != null) {
            // The group name view gets LocationCloseClickListener, the info layout gets
            // LocationInfoClickListener, and the toapp button gets NavigateClickListener.
            groupNameView.setOnClickListener(new LocationCloseClickListener(this));
        }
        View postingInfoView = hasViews.findViewById(R.id.postingInfoLayout);
        if (postingInfoView != null) {
            postingInfoView.setOnClickListener(new LocationInfoClickListener(this));
        }
        View toappView = hasViews.findViewById(R.id.toappButton);
        if (toappView != null) {
            toappView.setOnClickListener(new NavigateClickListener(this));
        }
        // Called only after every field above has been assigned.
        refreshMap();
    }

    private Fragment findFragmentById_(int fragmentId) {
        return getSupportFragmentManager().findFragmentById(fragmentId);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // posting changes only when extras exist and contain the key; otherwise it keeps its
        // previous value.
        if (extras_ != null) {
            if (extras_.containsKey("posting")) {
                posting = ((Posting) extras_.getSerializable("posting"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras, so the new intent's posting replaces the old one.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9000 is forwarded to onResult; other codes get only the base handling.
        switch (requestCode) {
            case 9000:
                onResult(resultCode, data);
                break;
        }
    }


}

/*
 * Sets up AssetViewerBaseActivity. onCreate reads the intent extras and services, then sets the
 * layout. Each setContentView call notifies onViewChanged, which finds the child views, attaches
 * the click listeners and calls setupPager. The extras must be read before the layout is set,
 * because setupPager reads assets and position straight away.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.PostingNotifierFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetViewerActivity_
        extends AssetViewerBaseActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Only delegates, to meet HasViews, so onViewChanged searches the activity's own view
        // tree.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in initialize attach to it;
        // the previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(
                previousNotifier);
        // Comes after super.onCreate and the notifier restore. The notification still reaches this
        // activity, because it fires on the activity's own notifier field.
        setContentView(R.layout.asset_viewer_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
        postingNotifier = PostingNotifierFactory.getInstance(this);
        postingService = PostingServiceImpl.getInstance(this);
        clickGuard = DelayedClickGuard.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content view again rebinds the views and runs
        // setupPager again.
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

    public static AssetViewerActivityBuilder builder(Context context) {
        return new AssetViewerActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, an unrepeated back press is routed to onBackPressed by hand; the super
        // call still follows.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        shareButton = ((ImageButton) hasViews.findViewById(R.id.shareButton)
        );
        pager = ((ViewPager) hasViews.findViewById(R.id.assetPager)
        );
        headerView = ((AssetGroupItemView) hasViews.findViewById(R.id.assetHeaderlayout)
        );
        downloadButton = ((ImageButton) hasViews.findViewById(R.id.downloadButton)
        );
        footerView = ((AssetViewerFooterView) hasViews.findViewById(R.id.assetFooterlayout)
        );
        // Views missing from the layout are skipped rather than given listeners.
        if (downloadButton != null) {
            downloadButton.setOnClickListener(new AssetViewerFirstClickListener(this));
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(new AssetViewerSecondClickListener(this));
        }
        View groupNameTextViewView = hasViews.findViewById(R.id.groupNameTextView);
        if (groupNameTextViewView != null) {
            groupNameTextViewView.setOnClickListener(new AssetViewerThirdClickListener(this));
        }

        // Runs after all fields are set, since setupPager uses pager, headerView and footerView.
        setupPager();
    }

    private void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("assets")) {
                // The cast trusts the builder to have stored a List of Asset under "assets";
                // absent keys leave the fields unchanged.
                assets = (List<Asset>) args.getSerializable("assets");
            }
            if (args.containsKey("position")) {
                position = args.getInt("position");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields change here; the pager keeps showing the earlier list until setupPager
        // runs again.
        readIntentExtras();
    }
}

/*
 * Activity subclass of AssetLocationViewer wired with the AndroidAnnotations API. onCreate reads
 * the asset and position extras and the message resolver before the parent's onCreate, then sets
 * the content view. Setting the content view fires onViewChanged, which binds the buttons, the
 * header and footer views and the map fragment, attaches click listeners and calls showAssetView.
 * Extras are read again whenever setIntent replaces the intent, and results for request code 9000
 * are forwarded to onActivityResult2.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.maps.SupportMapFragment;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.utils.AppExceptionMessageResolver;

public final class AssetLocationViewerActivity_
    extends AssetLocationViewer
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens while this activity's notifier is installed, and the previous
        // notifier is restored before setContentView.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so asset and position are already set when the parent's
        // onCreate runs.
        initLocationViewer(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.asset_location_viewer_activity);
    }

    private void initLocationViewer(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupMap();
        messageResolver = AppExceptionMessageResolver.getInstance(this);
    }

    /**
     * Every setContentView variant notifies after the parent call, so onViewChanged sees the newly
     * set views.
     */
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

    public static AssetLocationViewerIntentBuilder intentBuilder(Context context) {
        return new AssetLocationViewerIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Calls onBackPressed itself only on platforms older than Eclair (API level 5), where the
        // framework does not; the key event still goes on to the parent.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.findViewById(R.id.shareButton));
        pageInfoView = ((AssetViewerFooterView) hasViews.findViewById(R.id.assetFooterlayout));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.downloadButton));
        infoView = ((AssetGroupItemView) hasViews.findViewById(R.id.assetHeaderlayout));
        confirmButton = ((ImageButton) hasViews.findViewById(R.id.toappButton));
        // The map fragment is looked up through the support fragment manager, not the view
        // hierarchy.
        mapFragment = ((SupportMapFragment) findSupportFragmentById(R.id.mapFragment));
        {
            View view = hasViews.findViewById(R.id.groupNameTextView);
            if (view!= null) {
                view.setOnClickListener(new CloseButtonListener(this));
            }
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new OpenMapListener(this));
        }
        // Runs only after every view is bound and the listeners are attached.
        showAssetView();
    }

    private Fragment findSupportFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    private void setupMap() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Missing extras leave asset and position at their current values.
        if (extras_ != null) {
            if (extras_.containsKey("asset")) {
                asset = ((Asset) extras_.getSerializable("asset"));
            }
            if (extras_.containsKey("position")) {
                position = extras_.getInt("position");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps asset and position in step with the replacement intent.
        super.setIntent(newIntent);
        setupMap();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Other request codes go only to the parent implementation.
            case 9000:
                onActivityResult2(resultCode, data);
                break;
        }
    }

}

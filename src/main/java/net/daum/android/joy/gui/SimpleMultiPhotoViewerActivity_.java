/*
 * Shows a pager of photos from URLs passed in the intent, with a title, a back button and a
 * download button, on top of PhotoViewerActivity. Before the superclass creates, onCreate sets up
 * preferences and the click guard, registers for view callbacks and reads the extras. It then sets
 * the layout, whose notification runs onViewChanged. onViewChanged binds the controls, attaches
 * the back and download handlers and finally calls setupPager(). setIntent re-reads the extras,
 * and onKeyDown forwards Back to onBackPressed before Eclair.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.diegocarloslima.byakugallery.lib.GalleryViewPager;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences;

public final class SimpleMultiPhotoViewerActivity_ extends PhotoViewerActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration made inside initFromBundle goes to viewInjector, because it is the
        // static current notifier until super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.simple_multi_photo_viewer_activity);
    }

    private void initFromBundle(Bundle bundle) {
        // preferences, the extras and viewUtils are all set before super.onCreate, so the
        // superclass can use them.
        preferences = new JoyPreferences(this);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        loadExtras();
        viewUtils = DelayedClickGuard.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static PhotoViewerActivityBuilder intent(Context context) {
        return new PhotoViewerActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 a first Back press is handed to onBackPressed; the event is still passed to
        // super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout.
        controlsLayout = (RelativeLayout) hasViews.findViewById(R.id.photoTopLayout);
        photoPager = (GalleryViewPager) hasViews.findViewById(R.id.photoPager);
        pageText = (TextView) hasViews.findViewById(R.id.titleTextView);
        saveButton = (ImageButton) hasViews.findViewById(R.id.downloadImageButton);
        View view2 = hasViews.findViewById(R.id.backImageButton);
        if (view2 != null) {
            view2.setOnClickListener(new CloseClickListener(this));
        }
        // The download handler goes on the saveButton field bound above, so a layout without
        // downloadImageButton gets no handler.
        if (saveButton != null) {
            saveButton.setOnClickListener(new DownloadClickListener(this));
        }
        // Runs last, once photoPager, pageText and the extras (photoUrls, startIndex, caption) are
        // in place.
        setupPager();
    }

    private void loadExtras() {
        // Keys map title to caption, indexOfFileList to startIndex, fileList to photoUrls and
        // downloadable to downloadable. A missing key leaves its field unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title")) {
                caption = extras.getString("title");
            }
            if (extras.containsKey("indexOfFileList")) {
                startIndex = extras.getInt("indexOfFileList");
            }
            if (extras.containsKey("fileList")) {
                photoUrls = extras.getStringArrayList("fileList");
            }
            if (extras.containsKey("downloadable")) {
                // The value is read as a Serializable and cast to Boolean, so a value stored under
                // another type throws ClassCastException here.
                downloadable = (Boolean) extras.getSerializable("downloadable");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads all four fields from the replacement intent.
        loadExtras();
    }
}

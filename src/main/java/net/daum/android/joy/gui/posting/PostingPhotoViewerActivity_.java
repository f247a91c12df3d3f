/*
 * Sets up the photo viewer screen on top of PostingPhotoViewer. Before the superclass onCreate, it
 * reads the position and posting extras and fetches its service singletons. setContentView then
 * fires onViewChanged, which binds the pager, text and button views, attaches click listeners and
 * finally calls loadPosting. The notifier swap in onCreate must wrap both initialize and
 * super.onCreate so this activity registers with its own notifier. Replacing the intent reads the
 * two extras again.
 */
package net.daum.android.joy.gui.posting;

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
import net.daum.android.joy.cache.image.SharedImageDownloader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.utils.AppExceptionMessageResolver;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.PostingNotifierFactory;

public final class PostingPhotoViewerActivity_ extends PostingPhotoViewer
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Notified by every setContentView overload; it then calls onViewChanged on this activity with
     * the attached layout.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        initialize(savedInstanceState);
        // initialize has already filled posting and initialPosition from the intent, so both are
        // set when the superclass onCreate runs.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Inflating the layout triggers view binding and loadPosting, after super.onCreate has
        // returned.
        setContentView(R.layout.posting_photo_viewer_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        preferences = new JoyPreferences(this);
        // Registers with viewInjector, which onCreate made current just before this call.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readExtras();
        clickGuard = DelayedClickGuard.getInstance(this);
        imageDownloader = SharedImageDownloader.getInstance(this);
        exceptionMessageResolver = AppExceptionMessageResolver.getInstance(this);
        postingService = PostingServiceImpl.getInstance(this);
        postingNotifier = PostingNotifierFactory.getInstance(this);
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

    /**
     * Returns the builder that callers use to launch this viewer with its extras.
     */
    public static PhotoViewerIntentBuilder createIntentBuilder(Context context) {
        return new PhotoViewerIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From ECLAIR (API 5) on, the key goes straight to the superclass. Below that, the first
        // non-repeated back press also calls onBackPressed before the superclass sees the key.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() >= Build.VERSION_CODES.ECLAIR) {
            return super.onKeyDown(keyCode, event);
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        likeCountText = ((TextView) finder.findViewById(R.id.likeTextView));
        nextButton = ((ImageButton) finder.findViewById(R.id.nextPhotoButton));
        prevButton = ((ImageButton) finder.findViewById(R.id.prevPhotoButton));
        topLayout = ((RelativeLayout) finder.findViewById(R.id.photoToplayout));
        commentCountText = ((TextView) finder.findViewById(R.id.commentTextView));
        // The layout's photoPager must be the gallery library's GalleryViewPager, or this cast
        // throws.
        photoViewPager = ((GalleryViewPager) finder.findViewById(R.id.photoPager));
        actionLayout = ((ViewGroup) finder.findViewById(R.id.postingInfoLayout));
        contentsText = ((TextView) finder.findViewById(R.id.contentsTextView));
        downloadButton = ((ImageButton) finder.findViewById(R.id.downloadButton));
        countText = ((TextView) finder.findViewById(R.id.photoCountTextView));
        shareButton = ((ImageButton) finder.findViewById(R.id.shareButton));
        bottomLayout = ((RelativeLayout) finder.findViewById(R.id.photoBottomlayout));

        // Listeners are attached only to views present in the layout; a missing button leaves that
        // action unbound.
        if (shareButton != null) {
            shareButton.setOnClickListener(new ShareClickListener(this));
        }
        // The back button is looked up into a local because no field keeps it; it gets
        // CloseClickListener.
        View localView1 = finder.findViewById(R.id.previewBackImageButton);
        if (localView1 != null) {
            localView1.setOnClickListener(new CloseClickListener(this));
        }
        if (downloadButton != null) {
            downloadButton.setOnClickListener(new DownloadClickListener(this));
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new NextPhotoClickListener(this));
        }
        if (actionLayout != null) {
            actionLayout.setOnClickListener(new DetailClickListener(this));
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(new PreviousPhotoClickListener(this));
        }

        // Runs after every view field is bound and every listener set. Because each setContentView
        // call ends here, loadPosting runs again on every such call.
        loadPosting();
    }

    private void readExtras() {
        // Only keys that are present overwrite fields: without position, initialPosition keeps its
        // prior value, and a posting extra of another type makes the cast throw.
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            if (localBundle.containsKey("position")) {
                initialPosition = localBundle.getInt("position");
            }
            if (localBundle.containsKey("posting")) {
                posting = ((Posting) localBundle.getSerializable("posting"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Runs after super.setIntent so that getIntent inside readExtras returns the new intent.
        readExtras();
    }
}

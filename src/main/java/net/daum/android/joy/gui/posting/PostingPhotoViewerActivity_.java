package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.content.Intent;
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
import net.daum.android.joy.utils.AppExceptionMessageResolver_;
import net.daum.android.joy.utils.DelayedClickGuard_;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.PostingNotifierFactory;

/**
 * Fills PostingPhotoViewer's fields from intent extras and the layout, then loads the posting once
 * the views are bound.
 */
public final class PostingPhotoViewerActivity_ extends PostingPhotoViewer
        implements org.a.a.d.a_2, org.a.a.d.b {
    private final org.a.a.d.c viewInjector = new org.a.a.d.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.d.c previousViewInjector = org.a.a.d.c.a(viewInjector);
        // Runs before super.onCreate, so position and posting are already set when the superclass
        // onCreate runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.d.c.a(previousViewInjector);
        setContentView(R.layout.posting_photo_viewer_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        utilsHelper = new JoyPreferences(this);
        org.a.a.d.c.a((org.a.a.d.b) this);
        // Reads the extras before the helpers are assigned. It touches only position and posting.
        showPhotos();
        fileHelper = DelayedClickGuard_.getInstance(this);
        imageHelper = SharedImageDownloader.getInstance(this);
        pagerHelper = AppExceptionMessageResolver_.getInstance(this);
        bindingHelper = PostingServiceImpl.getInstance(this);
        toastHelper = PostingNotifierFactory.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload runs viewInjector.a once the layout is attached.
        viewInjector.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    public static PhotoViewerIntentBuilder createIntentBuilder(Context context) {
        return new PhotoViewerIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From 5 upward the superclass alone handles the key. Below 5, an unrepeated back press
        // also calls onBackPressed first.
        if (org.a.a.e.a() >= 5) {
            return super.onKeyDown(keyCode, event);
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds views by id; a missing view stays null and gets no listener. loadPosting runs last so
     * that it sees every bound view.
     */
    @Override
    public void a(org.a.a.d.a_2 finder) {
        likeTextView = ((TextView) finder.findViewById(R.id.likeTextView));
        nextPhotoButton = ((ImageButton) finder.findViewById(R.id.nextPhotoButton));
        prevPhotoButton = ((ImageButton) finder.findViewById(R.id.prevPhotoButton));
        photoToplayout = ((RelativeLayout) finder.findViewById(R.id.photoToplayout));
        commentTextView = ((TextView) finder.findViewById(R.id.commentTextView));
        photoPager = ((GalleryViewPager) finder.findViewById(R.id.photoPager));
        postingInfoLayout = ((ViewGroup) finder.findViewById(R.id.postingInfoLayout));
        contentsTextView = ((TextView) finder.findViewById(R.id.contentsTextView));
        downloadButton2 = ((ImageButton) finder.findViewById(R.id.downloadButton));
        photoCountTextView = ((TextView) finder.findViewById(R.id.photoCountTextView));
        shareButton2 = ((ImageButton) finder.findViewById(R.id.shareButton));
        photoBottomlayout = ((RelativeLayout) finder.findViewById(R.id.photoBottomlayout));

        if (shareButton2 != null) {
            shareButton2.setOnClickListener(new ShareClickListener(this));
        }
        View localView1 = finder.findViewById(R.id.previewBackImageButton);
        if (localView1 != null) {
            localView1.setOnClickListener(new CloseClickListener(this));
        }
        if (downloadButton2 != null) {
            downloadButton2.setOnClickListener(new DownloadClickListener(this));
        }
        if (nextPhotoButton != null) {
            nextPhotoButton.setOnClickListener(new NextPhotoClickListener(this));
        }
        if (postingInfoLayout != null) {
            postingInfoLayout.setOnClickListener(new DetailClickListener(this));
        }
        if (prevPhotoButton != null) {
            prevPhotoButton.setOnClickListener(new PreviousPhotoClickListener(this));
        }

        loadPosting();
    }

    private void showPhotos() {
        // Absent keys keep the current position and posting, and with no extras nothing changes.
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            if (localBundle.containsKey("position")) {
                position = localBundle.getInt("position");
            }
            if (localBundle.containsKey("posting")) {
                posting = ((Posting) localBundle.getSerializable("posting"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras for the new intent. The views are not rebound.
        super.setIntent(newIntent);
        showPhotos();
    }
}

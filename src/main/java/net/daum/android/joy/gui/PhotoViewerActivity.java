/*
 * Shows a list of photo URLs in a swipeable pager, with a controls layout holding a page counter
 * or caption and a save button. setupPager wires the adapter and the helper listeners, each of
 * which calls back into this activity to toggle the controls, refresh the counter or save. Saving
 * always sends the photo at the pager's current position to the download service, either from the
 * save button or after a confirmation dialog opened by a long press.
 */
package net.daum.android.joy.gui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.diegocarloslima.byakugallery.lib.GalleryViewPager;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Photo;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.JoyPreferences;

public class PhotoViewerActivity extends JoyFragmentBaseActivity {
	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(PhotoViewerActivity.class);

	GalleryViewPager photoPager;

	RelativeLayout controlsLayout;

	TextView pageText;

	ImageButton saveButton;

	ClickGuard viewUtils;

    JoyPreferences preferences;

	/**
	 * Photo URLs in pager order; downloadCurrentPhoto indexes it with the pager's current
	 * position.
	 */
	protected ArrayList<String> photoUrls;

    protected int startIndex = 0;

    /**
     * When non-null, shown in place of the page counter, both at setup and on page changes.
     */
    protected String caption = null;

    /**
     * Controls the save button's visibility and whether a long press offers the save dialog.
     */
    protected Boolean downloadable = false;

	/**
	 * Needs preferences, photoUrls and the views in place; the adapter must be set before
	 * setCurrentItem and updatePageText, which reads its count.
	 */
	protected void setupPager() {
        boolean hiRes = preferences.getUseOriginalOnPhotoViewer().get();
		photoPager.setAdapter(new ImagePagerAdapter(this, photoUrls, new ControlsToggleClickListener(this),
                new SaveLongClickListener(this), hiRes));
		photoPager.setOnPageChangeListener(new PagerChangeListener(this));
		photoPager.setCurrentItem(startIndex);
        if (caption == null) {
            updatePageText(startIndex);
        } else {
            pageText.setText(caption);
        }
        if (downloadable) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.INVISIBLE);
        }
	}

    /**
     * Page indexes are zero-based: index 0 with five photos shows "1/5".
     */
    void updatePageText(int pageNumber) {
        pageText.setText(pageNumber + 1 + "/" + photoPager.getAdapter().getCount());
    }

	void closeViewer() {
		finish();
		JoyBaseApplication.trackEvent("심플 포토 뷰어 상단 뒤로가기 버튼", "Click", "포토 뷰어 닫기", null);
	}

	void downloadPhoto() {
		// Asks viewUtils to disable the save button temporarily before the download starts.
		viewUtils.disableTemporarily(saveButton);
		downloadCurrentPhoto();
		JoyBaseApplication.trackEvent("심플 포토 뷰어 다운로드 버튼", "Click", "사진 다운로드", null);
	}

	void downloadCurrentPhoto() {
		// Wraps the current URL in a one-photo posting of type PHOTO and passes it to the service
		// as the EXTRA_POSTING extra.
		Posting posting = new Posting();
		posting.photos = new ArrayList<Photo>();
		Photo photo = new Photo();
		photo.url = photoUrls.get(photoPager.getCurrentItem());
		posting.photos.add(photo);
		posting.type = CardType.PHOTO;
		DownloadServiceIntentBuilder intent = DownloadService_.builder(this);
		intent.get().putExtra("EXTRA_POSTING", posting);
		intent.start();
	}

	void toggleControls() {
		// Anything other than GONE, including INVISIBLE, becomes GONE; GONE becomes VISIBLE.
		if (controlsLayout.getVisibility() == View.GONE) {
			controlsLayout.setVisibility(View.VISIBLE);
		} else {
			controlsLayout.setVisibility(View.GONE);
		}
	}

    final void showSaveConfirmDialog() {
        JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder().
                messageResId(R.string.asset_viewer_photo_save_notice).positiveButtonResId(Integer.valueOf(R.string.save))
                .cancelable(true).build();
        dialog.setConfirmListener(new SaveConfirmListener(PhotoViewerActivity.this));
        dialog.show(getSupportFragmentManager(), "ConfirmSavePhotoDialog");
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touch errors of these two kinds are logged and swallowed; the event then counts as not
		// handled.
		boolean result = false;
		try {
			result = super.dispatchTouchEvent(ev);
		} catch (ArrayIndexOutOfBoundsException e) {
			LOGGER.warn("ArrayIndexOutOfBoundsException", e);
		} catch (IllegalArgumentException e) {
			LOGGER.warn("IllegalArgumentException", e);
		}
		return result;
	}
}

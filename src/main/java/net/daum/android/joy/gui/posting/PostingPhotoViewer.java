/*
 * Full-screen pager over a posting's photos, with a counter, previous and next arrows, share,
 * download, and a tap that hides or shows the top and bottom bars. loadPosting starts the display:
 * photos are shown at once when the posting holds all of them, otherwise PostingLoadTask fetches
 * the full posting first. showPhotos attaches listeners from this package, which call back here
 * for counter updates, layer toggling and save confirmation. A posting without an id counts as not
 * uploaded, so download, share, the action area and detail navigation are hidden or skipped.
 */
package net.daum.android.joy.gui.posting;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.diegocarloslima.byakugallery.lib.GalleryViewPager;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.gui.ImagePagerAdapter;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Photo;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.cache.image.ImageDownloader;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.PostingNotifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PostingPhotoViewer extends JoyFragmentBaseActivity {
    private static final Logger LOG = LoggerFactory.getLogger(PostingPhotoViewer.class);

    /**
     * Its use-original setting is passed to the pager adapter in showPhotos.
     */
    JoyPreferences preferences;

    /**
     * May hold only some photos; photoCount gives the total, and loadPosting fetches again when
     * the two differ.
     */
    protected Posting posting;

    /**
     * Zero-based index of the photo shown first.
     */
    protected int initialPosition;

    PostingService postingService;

    ImageDownloader imageDownloader;

    /**
     * Disables a button temporarily during download and share.
     */
    ClickGuard clickGuard;

    ExceptionMessageResolver exceptionMessageResolver;

    PostingNotifier postingNotifier;

    // Loads the full posting first when not all of its photos are present
    protected void loadPosting() {
        if (posting.photoCount == posting.photos.size()) {
            showPhotos();
        } else {
            new PostingLoadTask(this, this).withActivity(this).start();
        }
    }

    GalleryViewPager photoViewPager;
    RelativeLayout topLayout;
    TextView countText;
    ImageButton shareButton;
    ImageButton downloadButton;
    RelativeLayout bottomLayout;
    ImageButton prevButton;
    ImageButton nextButton;
    ViewGroup actionLayout;
    TextView likeCountText;
    TextView commentCountText;
    TextView contentsText;
    /**
     * True while the top and bottom bars are shown; flipped by toggleLayers.
     */
    private boolean layersVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void showPhotos() {
        // URLs follow posting order, so pager index i is posting.photos entry i.
        ArrayList<String> imageUrls = new ArrayList<>();
        for (Photo photo : posting.photos) {
            imageUrls.add(photo.url);
        }

        boolean useOriginal = preferences.getUseOriginalOnPhotoViewer().get();
        photoViewPager.setAdapter(new ImagePagerAdapter(this, imageUrls, new ToggleLayerClickListener(this), new SavePhotoLongClickListener(this), useOriginal));
        photoViewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
        // The counter is set by hand because selecting the item the pager already shows, such as
        // position 0, fires no onPageSelected.
        photoViewPager.setCurrentItem(initialPosition);
        updateCounter(initialPosition);

        // For an unuploaded posting, the download button and action area are hidden, and the text
        // and counts are left unset.
        if (isNewPosting()) {
            downloadButton.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        } else {
            contentsText.setText(posting.contents);
            commentCountText.setText(Integer.toString(posting.commentCount));
            likeCountText.setText(Integer.toString(posting.likeCount));
        }
    }

    void updateCounter(int position) {
        // The count is one-based: position 2 of 5 photos passes 3 and 5 to the format string.
        countText.setText(Html.fromHtml(getString(R.string.posting_detail_photo_viewer_count, position + 1, posting.photos.size())));
        // The previous arrow dims on the first photo and the next arrow on the last, e.g. position
        // 4 when photoCount is 5.
        if (position == 0) {
            prevButton.setImageResource(R.drawable.content_btn_arrow_prev_dimd);
        } else {
            prevButton.setImageResource(R.drawable.content_btn_arrow_prev_background);
        }

        if (position == posting.photoCount - 1) {
            nextButton.setImageResource(R.drawable.content_btn_arrow_next_dimd);
        } else {
            nextButton.setImageResource(R.drawable.content_btn_arrow_next_background);
        }
    }

    final void toggleLayers() {
        if (layersVisible) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            layersVisible = false;
        } else {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            layersVisible = true;
        }
    }

    void closeViewer() {
        // finish only schedules the end of the activity, so the tracking call after it still runs.
        finish();
        JoyBaseApplication.trackEvent("포토 뷰어 상단 뒤로가기 버튼", "Click", "포토 뷰어 닫기", null);
    }

    void showDetail() {
        // Leaves the viewer only for an uploaded posting; for a new one the tap does nothing.
        if (!isNewPosting()) {
            finish();
            JoyBaseApplication.trackEvent("포토 뷰어 하단 정보 영역", "Click", "상세보기로 이동", null);
        }
    }

    void downloadPhoto() {
        clickGuard.disableTemporarily(shareButton);
        savePhoto();
        JoyBaseApplication.trackEvent("포토 뷰어 다운로드 버튼", "Click", "사진 다운로드", null);
    }

    final void savePhoto() {
        // Wraps only the photo on screen in a new photo-type posting, so the download service
        // saves that one photo, not the whole posting.
        Posting postingToSave = new Posting();
        postingToSave.photos = new ArrayList<>();
        // The pager's current item indexes posting.photos directly because showPhotos built the
        // pages in that order.
        postingToSave.photos.add(posting.photos.get(photoViewPager.getCurrentItem()));
        postingToSave.type = CardType.PHOTO;

        DownloadServiceIntentBuilder builder = DownloadService_.builder(this);
        builder.get().putExtra("EXTRA_POSTING", postingToSave);
        builder.start();
    }

    void sharePosting() {
        if (!isNewPosting()) {
            clickGuard.disableTemporarily(downloadButton);
            // Opens the whole posting for sharing, not only the current photo.
            postingService.openPosting(this, posting).withActivity(this).setView(downloadButton).start();
            JoyBaseApplication.trackEvent("포토 뷰어 공유하기 버튼", "Click", posting.type + " 공유하기", null);
        }
    }

    // A posting without an id has not been uploaded yet
    private boolean isNewPosting() {
        return posting.id == null;
    }

    void showPreviousPhoto() {
        // On the first photo nothing moves, and a separate event records the tap on the dimmed
        // arrow.
        if (photoViewPager.getCurrentItem() != 0) {
            photoViewPager.setCurrentItem(photoViewPager.getCurrentItem() - 1);
            JoyBaseApplication.trackEvent("포토 뷰어 이전 사진 버튼", "Click", "포토 뷰어 이전 사진 보기", null);
        } else {
            JoyBaseApplication.trackEvent("포토 뷰어 이전 사진 버튼", "Click", "포토 뷰어 이전 사진 없음", null);
        }
    }

    void showNextPhoto() {
        // The bound is photos.size(): with 5 photos the last index is 4, and a tap there only
        // records an event.
        if (photoViewPager.getCurrentItem() != posting.photos.size() - 1) {
            photoViewPager.setCurrentItem(photoViewPager.getCurrentItem() + 1);
            JoyBaseApplication.trackEvent("포토 뷰어 다음 사진 버튼", "Click", "포토 뷰어 다음 사진 보기", null);
        } else {
            JoyBaseApplication.trackEvent("포토 뷰어 다음 사진 버튼", "Click", "포토 뷰어 다음 사진 없음", null);
        }
    }

    final void confirmSavePhoto() {
        // The dialog can be cancelled; only confirming reaches SavePhotoConfirmListener and the
        // save itself.
        JoyAlertDialogFragment dialogFragment = JoyAlertDialogFragment_.builder().setMessage(R.string.asset_viewer_photo_save_notice).setPositiveButton(R.string.save).setCancelable(true).build();
        dialogFragment.setConfirmListener(new SavePhotoConfirmListener(this));
        dialogFragment.show(getSupportFragmentManager(), "ConfirmSavePhotoDialog");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions of these two types from the view tree are logged, and the event is reported
        // as unhandled instead of ending the activity.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            LOG.warn("ArrayIndexOutOfBoundsException", e);
        } catch (IllegalArgumentException e) {
            LOG.warn("IllegalArgumentException", e);
        }
        return result;
    }
}

/*
 * Lets the user pick photos or videos from the device media store, up to a maximum count, and
 * returns them to the caller as AirMedia items under result code 202. Static launch methods pack
 * the options into the Intent, onCreate unpacks them and builds the views, and each onResume drops
 * selected files that no longer exist and starts a new MediaLoadTask, which onPause cancels.
 * Selection state lives in two places that setSelected keeps in step: the selected flag on each
 * MediaStoreFileInfo and the selectedMedia list, matched by file path. Tapping an item can open a
 * full-screen preview pager, and capturing a photo or video, or a nested folder picker result,
 * adds to the selection and finishes at once.
 */
package net.daum.android.joy.gui.multimedia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.diegocarloslima.byakugallery.lib.GalleryViewPager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.air.util.DensityUtils;
import net.daum.android.air.util.MediaFileUtils;
import net.daum.android.air.util.StorageUtils;
import net.daum.android.joy.AppConstants;
import net.daum.android.joy.JoyBaseActivity;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.ImagePagerAdapter;
import net.daum.android.joy.gui.common.ContextLoadingProgress;
import net.daum.android.joy.gui.common.LoadingProgress;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.mf.report.MobileReportLibrary;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MediaStorePickerActivity extends JoyBaseActivity {

    private final static Logger log = LoggerFactory.getLogger(MediaStorePickerActivity.class);

    /**
     * 1 selects video mode, where only video capture is offered and the title reads as video; any
     * other value is treated as image mode.
     */
    int mediaStoreType = 0;

    int maxSelectCount = 1;
    /**
     * Not null once onCreate has run, because a missing list in the Intent is replaced with an
     * empty one.
     */
    ArrayList<AirMedia> selectedMedia = new ArrayList<AirMedia>();
    /**
     * Null means all folders; otherwise a folder path whose last segment becomes the title.
     */
    String folderFilter = null;
    private boolean showSelectFolderButton = false;
    private boolean closeDownButton = false;
    private boolean themeless = false;

    int thumbnailSize = 0;
    int videoTopPadding = 0;
    int bottomPadding = 0;

    private SimpleTitleBar titleBar;
    private Button okButton;
    private TextView selectCountText;
    private TextView maxSelectCountText;
    private ImageButton capturePhotoButton;
    private ImageButton captureVideoButton;
    private ImageButton selectFolderButton;
    ListView mediaListView;
    private RelativeLayout previewLayout;
    private ImageButton previewBackButton;
    private RelativeLayout previewTopLayout;
    private ImageButton previewNormalButton;
    private ImageButton previewSelectedButton;
    private TextView previewTitleText;
    GalleryViewPager photoPager;

    /**
     * Set just before the camera is launched and saved across recreation, so onActivityResult can
     * find the file the camera wrote.
     */
    private String capturedImagePath = null;

    ArrayList<MediaStoreFileInfo> mediaFiles = new ArrayList<MediaStoreFileInfo>();
    /**
     * The item shown on the current preview page; null until the pager has been filled.
     */
    MediaStoreFileInfo currentMedia = null;
    FolderListAdapter mediaAdapter;
    MediaLoadTask loadTask;
    private ImagePagerAdapter galleryAdapter;
    LoadingProgress commonHelper;

    /**
     * Used for the full picker: it shows the folder button and asks for the themeless back button,
     * with nothing preselected.
     */
    public static void launchPicker(Activity activity, int mediaStoreType, int requestCode, int maxSelectCount) {
        Intent launchIntent = new Intent(activity, MediaStorePickerActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("MEDIA_STORE_TYPE", mediaStoreType);
        launchIntent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        // A null list here reaches onCreate as null and is replaced with an empty selection there.
        launchIntent.putParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST", null);
        launchIntent.putExtra("SHOW_SELECTED_FOLDER_BUTTON", true);
        launchIntent.putExtra("WITHOUT_THEME", true);
        activity.startActivityForResult(launchIntent, requestCode);
    }

    /**
     * Same as launchPicker without the folder button or the themeless back button.
     */
    public static void launchPickerBasic(Activity activity, int mediaStoreType, int requestCode, int maxSelectCount) {
        Intent launchIntent = new Intent(activity, MediaStorePickerActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("MEDIA_STORE_TYPE", mediaStoreType);
        launchIntent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        launchIntent.putParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST", null);
        activity.startActivityForResult(launchIntent, requestCode);
    }

    public static void launchPickerWithCloseButton(Activity activity, int mediaStoreType, int requestCode, int maxSelectCount, boolean isCloseDownButton) {
        Intent launchIntent = new Intent(activity, MediaStorePickerActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("MEDIA_STORE_TYPE", mediaStoreType);
        launchIntent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        launchIntent.putParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST", null);
        launchIntent.putExtra("IS_CLOSE_DOWN_BUTTON", isCloseDownButton);
        activity.startActivityForResult(launchIntent, requestCode);
    }

    /**
     * Passes the caller's current selection so it is shown as selected and counts toward
     * maxSelectCount.
     */
    public static void launchPickerWithSelection(Activity activity, int mediaStoreType, int requestCode, int maxSelectCount, ArrayList<AirMedia> mediaItemList, boolean isCloseDownButton) {
        Intent launchIntent = new Intent(activity, MediaStorePickerActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("MEDIA_STORE_TYPE", mediaStoreType);
        launchIntent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        launchIntent.putParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST", mediaItemList);
        launchIntent.putExtra("SHOW_SELECTED_FOLDER_BUTTON", true);
        launchIntent.putExtra("IS_CLOSE_DOWN_BUTTON", isCloseDownButton);
        activity.startActivityForResult(launchIntent, requestCode);
    }

    /*
     * Opens the picker restricted to a single folder.
     */
    public static void launchPickerInFolder(Activity activity, int mediaStoreType, int requestCode, int maxSelectCount, ArrayList<AirMedia> mediaItemList, String folderName) {
        // Unlike the other launchers this sets no CLEAR_TOP flag and no folder button, so the
        // folder picker stays beneath it in the task.
        Intent launchIntent = new Intent(activity, MediaStorePickerActivity.class);
        launchIntent.putExtra("MEDIA_STORE_TYPE", mediaStoreType);
        launchIntent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        launchIntent.putParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST", mediaItemList);
        launchIntent.putExtra("SELECTED_FOLDER", folderName);
        activity.startActivityForResult(launchIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_store_picker_activity);
        // Set first so that leaving without a choice reports RESULT_CANCELED; returnResult later
        // replaces it with 202.
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
        mediaStoreType = intent.getIntExtra("MEDIA_STORE_TYPE", 0);
        maxSelectCount = intent.getIntExtra("MAX_SELECT_COUNT", 1);
        selectedMedia = intent.getParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST");
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<AirMedia>();
        }
        folderFilter = intent.getStringExtra("SELECTED_FOLDER");
        showSelectFolderButton = intent.getBooleanExtra("SHOW_SELECTED_FOLDER_BUTTON", false);
        closeDownButton = intent.getBooleanExtra("IS_CLOSE_DOWN_BUTTON", false);
        themeless = intent.getBooleanExtra("WITHOUT_THEME", false);

        // A limit of zero or less means nothing more may be picked, so the views are never built
        // and the activity closes after a toast.
        if (maxSelectCount > 0) {
            setUpViews();
        } else {
            ToastUtils.showToast(this, getString(R.string.media_picker_no_more_select, maxSelectCount));
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every option read in onCreate is saved so onRestoreInstanceState can rebuild the same
        // state, including a capture path pending while the camera is open.
        outState.putString("mCapturedImageFilePath", capturedImagePath);
        outState.putInt("mMediaStoreType", mediaStoreType);
        outState.putInt("mMaxSelectCount", maxSelectCount);
        outState.putParcelableArrayList("mResultMediaFileList", selectedMedia);
        outState.putString("mFilteredImageFolder", folderFilter);
        outState.putBoolean("mShowSelectFolderButton", showSelectFolderButton);
        outState.putBoolean("mIsCloseDownButton", closeDownButton);
        outState.putBoolean("mIsThemeless", themeless);
        outState.putParcelable("intent", getIntent());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        capturedImagePath = savedInstanceState.getString("mCapturedImageFilePath");
        mediaStoreType = savedInstanceState.getInt("mMediaStoreType", 0);
        maxSelectCount = savedInstanceState.getInt("mMaxSelectCount", 1);
        selectedMedia = savedInstanceState.getParcelableArrayList("mResultMediaFileList");
        folderFilter = savedInstanceState.getString("mFilteredImageFolder");
        showSelectFolderButton = savedInstanceState.getBoolean("mShowSelectFolderButton", false);
        closeDownButton = savedInstanceState.getBoolean("mIsCloseDownButton", false);
        themeless = savedInstanceState.getBoolean("mIsThemeless", false);
        // The saved Intent is put back so getIntent matches the restored options.
        setIntent((Intent) savedInstanceState.getParcelable("intent"));
        // Views were already built in onCreate; this only re-applies title, back button, folder
        // button, count and capture buttons from the restored fields.
        updateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the load task so files deleted while the activity was in the background
        // leave the selection before the list is rebuilt.
        removeMissingFiles();
        startLoadTask();
        updateCountText();
        updateCaptureButtons();
    }

    private void removeMissingFiles() {
        // Walks backwards so removing an entry does not shift the indexes still to be visited.
        for (int i = selectedMedia.size() - 1; i >= 0; --i) {
            File file = new File(selectedMedia.get(i).getFilepath());
            if (file != null && !file.exists()) {
                selectedMedia.remove(i);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelLoadTask();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Photo capture started by capturePhoto; the camera wrote to capturedImagePath, so no
            // data Intent is needed.
            case 4097:
                if (resultCode == RESULT_OK) {
                    if (!StorageUtils.isEmpty(capturedImagePath)) {
                        buildScreenName(capturedImagePath);
                        AirMedia Media = new AirMedia(capturedImagePath);
                        // Media type 0 marks a photo here and in setSelected's size check.
                        Media.setMediaType(0);
                        selectedMedia.add(Media);
                        // A capture ends the picker at once with the current selection plus the
                        // new photo.
                        returnResult();
                        JoyBaseApplication.trackEvent("\ubbf8\ub514\uc5b4 \ud53c\ucee4 \ud654\uba74", "Result", "\uc989\uc11d \uc0ac\uc9c4 \ucd2c\uc601", Long.valueOf(selectedMedia.size()));
                    }
                } else {
                    // remove empty file
                    discardCapture();
                }
                break;
            // Video capture started by captureVideo; the file location comes back only as the
            // result Uri, which is turned into a file path.
            case 4100:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        String copiedVideoFilePath = MediaFileUtils.getPathFromUri(this, data.getData());
                        buildScreenName(copiedVideoFilePath);
                        AirMedia media = new AirMedia(copiedVideoFilePath);
                        media.setMediaType(1);
                        selectedMedia.add(media);
                        returnResult();
                        JoyBaseApplication.trackEvent("\ubbf8\ub514\uc5b4 \ud53c\ucee4 \ud654\uba74", "Result", "\uc989\uc11d \ube44\ub514\uc624 \ucd2c\uc601", Long.valueOf(selectedMedia.size()));
                    }
                }
                break;
            // A nested picker that finishes through returnResult answers with 202 and
            // MEDIA_FILE_LIST, and that list replaces this picker's selection before it is
            // forwarded to the caller.
            case 40828:
                if (resultCode == 202) {
                    selectedMedia = data.getParcelableArrayListExtra("MEDIA_FILE_LIST");
                    returnResult();
                    JoyBaseApplication.trackEvent("\ubbf8\ub514\uc5b4 \ud53c\ucee4 \ud654\uba74", "Result", "\ud3f4\ub354\uc5d0\uc11c \uc0ac\uc9c4 \uc120\ud0dd", Long.valueOf(selectedMedia.size()));
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the media scanner to index the new file so it shows up in the media store for later
     * loads.
     */
    private void buildScreenName(String capturedImagePath) {
        File file = new File(capturedImagePath);
        Uri uri = Uri.fromFile(file);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public void onBackPressed() {
        // With the preview open, back only closes it and refreshes count, capture buttons and
        // list, since selections may have changed there.
        if (isPreviewShown()) {
            hidePreview();
            refreshAfterChange();
        } else {
            try {
                // Skips the default back handling while already finishing; an
                // IllegalStateException from it is reported instead of crashing.
                if (!isFinishing()) {
                    super.onBackPressed();
                }
            } catch (IllegalStateException e) {
                MobileReportLibrary.getInstance().sendCrashReport(e);
            }
        }
    }

    /**
     * @return {@code true} if discarded
     */
    private boolean discardCapture() {
        // Deletes the file reserved for a cancelled photo and clears the path so it is not reused;
        // returns false when no capture was pending.
        if (!StorageUtils.isEmpty(capturedImagePath)) {
            MediaFileUtils.deleteFile(capturedImagePath);
            capturedImagePath = null;
            return true;
        }
        return false;
    }

    private void setUpViews() {
        // Views must be bound before anything else here reads or updates them.
        bindViews();
        initCommonHelper();

        hideListSelector();
        // thumbnailSize is set here, before onResume starts the first load task.
        computeThumbnailSize();
        updateViews();

        bindClickListeners();
        bindPreviewListeners();
    }

    private void updateViews() {
        updateTitle();
        updateBackButton();
        showSelectFolderButtonIfNeeded();
        updateCountText();
        updateCaptureButtons();
    }

    private void showSelectFolderButtonIfNeeded() {
        // Only ever shows the button; when the flag is false its visibility is whatever the layout
        // gives it.
        if (showSelectFolderButton) {
            selectFolderButton.setVisibility(View.VISIBLE);
        }
    }

    private void initCommonHelper() {
        commonHelper = ContextLoadingProgress.forContext(this);
    }

    private void bindClickListeners() {
        okButton.setOnClickListener(new MediaStorePickerConfirmListener(this));

        selectFolderButton.setOnClickListener(new FolderPickerLaunchListener(this));
        capturePhotoButton.setOnClickListener(new MediaStorePickerFirstButtonListener(this));
        captureVideoButton.setOnClickListener(new MediaStorePickerSecondButtonListener(this));
    }

    private void hideListSelector() {
        mediaListView.setSelector(android.R.color.transparent);
    }

    private void updateCountText() {
        int selectCount = selectedMedia.size();
        // The count, limit and OK button appear only when more than one item may be picked, e.g. 2
        // of 5 shows "2" and "/5".
        if (maxSelectCount > 1) {
            selectCountText.setText("" + selectCount);
            selectCountText.setVisibility(View.VISIBLE);
            maxSelectCountText.setText("/" + maxSelectCount);
            maxSelectCountText.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);
        } else {
            selectCountText.setVisibility(View.INVISIBLE);
            maxSelectCountText.setVisibility(View.INVISIBLE);
            okButton.setVisibility(View.INVISIBLE);
        }
    }

    private void updateCaptureButtons() {
        int selectCount = selectedMedia.size();
        // In video mode only video capture is offered, and either capture button is hidden once
        // the selection reaches the limit, e.g. 3 selected with a limit of 3.
        if (mediaStoreType == 1) {
            capturePhotoButton.setVisibility(View.GONE);
            if (selectCount < maxSelectCount) {
                captureVideoButton.setVisibility(View.VISIBLE);
            } else {
                captureVideoButton.setVisibility(View.GONE);
            }
        } else {
            if (selectCount < maxSelectCount) {
                capturePhotoButton.setVisibility(View.VISIBLE);
            } else {
                capturePhotoButton.setVisibility(View.GONE);
            }
            captureVideoButton.setVisibility(View.GONE);
        }
    }

    private void cancelLoadTask() {
        if (loadTask != null) {
            // The field is cleared so the next onResume starts a fresh task and a second cancel
            // does nothing.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private void bindViews() {
        titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        okButton = (Button) findViewById(R.id.okButton);
        mediaListView = (ListView) findViewById(R.id.mediaPickerListView);
        selectCountText = (TextView) findViewById(R.id.selectCountTextView);
        maxSelectCountText = (TextView) findViewById(R.id.maxSelectCountTextView);
        selectFolderButton = (ImageButton) findViewById(R.id.selectFolderImageButton);
        capturePhotoButton = (ImageButton) findViewById(R.id.capturePhotoImageButton);
        captureVideoButton = (ImageButton) findViewById(R.id.captureVideoImageButton);
        previewLayout = (RelativeLayout) findViewById(R.id.previewLayout);
        previewTopLayout = (RelativeLayout) findViewById(R.id.previewTopLayout);
        photoPager = (GalleryViewPager) findViewById(R.id.photoPager);
        previewBackButton = (ImageButton) findViewById(R.id.previewBackImageButton);
        previewNormalButton = (ImageButton) findViewById(R.id.previewItemNormalImageButton);
        previewSelectedButton = (ImageButton) findViewById(R.id.previewItemSelectedImageButton);
        previewTitleText = (TextView) findViewById(R.id.previewTitleTextView);
    }

    private void bindPreviewListeners() {
        previewBackButton.setOnClickListener(new MediaStorePickerResetListener(this));
        previewNormalButton.setOnClickListener(new MediaStorePickerAddItemListener(this));
        previewSelectedButton.setOnClickListener(new MediaStorePickerDeselectListener(this));
    }

    private boolean isPreviewShown() {
        return previewLayout != null && previewLayout.getVisibility() == View.VISIBLE;
    }

    void showPreview(Rect boundsFront) {
        // On older platforms the preview appears at once without the scale animation.
        if (AppConstants.isIcsOrLater) {
            previewLayout.clearAnimation();
            float scaleX = boundsFront.centerX();
            float scaleY = boundsFront.centerY();
            // Grows from zero to full size around the centre of the tapped item's bounds, given in
            // absolute pixels.
            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.ABSOLUTE, scaleX, Animation.ABSOLUTE, scaleY);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(200);
            previewLayout.startAnimation(animation);
        }
        previewLayout.setVisibility(View.VISIBLE);
    }

    final void hidePreview() {
        // Clearing the animation first stops an unfinished scale from running on a hidden layout.
        previewLayout.clearAnimation();
        previewLayout.setVisibility(View.GONE);
    }

    final void updatePreviewSelectButton() {
        // Exactly one of the two buttons is visible; no current item counts as unselected.
        if (currentMedia == null || !currentMedia.isSelected()) {
            previewNormalButton.setVisibility(View.VISIBLE);
            previewSelectedButton.setVisibility(View.GONE);
        } else {
            previewNormalButton.setVisibility(View.GONE);
            previewSelectedButton.setVisibility(View.VISIBLE);
        }
    }

    private void updatePreviewTitle() {
        int selectCount = selectedMedia.size();
        if (maxSelectCount > 1) {
            // For example, 2 selected of 5 reads "2/5"; in single-pick mode the title is empty.
            previewTitleText.setText(selectCount + "/" + maxSelectCount);
        } else {
            previewTitleText.setText("");
        }
    }

    final void updatePreviewPager() {
        // Page 0 is used when the pager is built for the first time or the current item is no
        // longer in mediaFiles.
        int selectedIndex = 0;
        if (galleryAdapter == null) {
            // The adapter is built once from the paths in mediaFiles at that moment; later calls
            // reuse it without rereading the list.
            ArrayList<String> filePaths = new ArrayList<String>();
            for (MediaStoreFileInfo mediaFile : mediaFiles) {
                filePaths.add(mediaFile.getFilePath());
            }
            galleryAdapter = new ImagePagerAdapter(this, filePaths, new MediaStorePickerUndoListener(this), new MediaStorePickerLongClickListener(this), false);
            photoPager.setAdapter(galleryAdapter);
            photoPager.setOnPageChangeListener(new MediaStorePageChangeListener(this));
            if (mediaFiles.size() > 0) {
                currentMedia = mediaFiles.get(0);
            }
        } else {
            // Reopening returns to the page of the last viewed item, e.g. a current item at index
            // 4 reopens page 4.
            selectedIndex = mediaFiles.indexOf(currentMedia);
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            photoPager.setAdapter(galleryAdapter);
            photoPager.setCurrentItem(selectedIndex);
            if (mediaFiles.size() > 0) {
                currentMedia = mediaFiles.get(selectedIndex);
            }
            refreshPreviewState();
        }
    }

    final void togglePreviewTopLayout() {
        // Any state other than GONE, including INVISIBLE, is switched to GONE.
        if (previewTopLayout.getVisibility() == View.GONE) {
            previewTopLayout.setVisibility(View.VISIBLE);
        } else {
            previewTopLayout.setVisibility(View.GONE);
        }
    }

    final void capturePhoto() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is stored before launching so the result handler can add it, or delete it when
        // the capture is cancelled.
        capturedImagePath = MediaFileUtils.newImagePath();
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturedImagePath)));
        try {
            startActivityForResult(captureIntent, 4097);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, R.string.media_picker_fail_capture_image);
        }
    }

    final void captureVideo() {
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The recording is capped in length, quality and size through the standard MediaStore
        // extras; with no EXTRA_OUTPUT the camera app chooses where to save.
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 300);
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        captureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1073741824L);
        try {
            startActivityForResult(captureIntent, 4100);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, R.string.media_picker_fail_capture_video);
        }
    }

    private void updateTitle() {
        String titleString;
        if (folderFilter != null) {
            try {
                // Uses the last path segment, e.g. "/sdcard/DCIM/Camera" becomes "Camera";
                // trailing empty segments are dropped by split, so "a/b/" gives "b".
                String[] pathItems = folderFilter.split("\\/");
                titleString = pathItems[pathItems.length - 1];
            } catch (Exception e) {
                // A filter of "/" splits into an empty array, so indexing throws and the whole
                // filter is shown instead.
                titleString = folderFilter;
            }
        } else if (mediaStoreType == 1) {
            titleString = getString(R.string.media_picker_title_video);
        } else {
            titleString = getString(R.string.media_picker_title_image);
        }
        titleBar.setTitle(titleString);
    }

    private void updateBackButton() {
        // The themeless back image wins over the close button style when both flags are set.
        if (themeless) {
            ((SimpleTitleBar)findViewById(R.id.titleBar)).setBackImageResId(ResourceUtils.getThemeAttributeId(this, R.drawable.themeless_btn_top_prev_background));
        } else if (closeDownButton) {
            ((SimpleTitleBar)findViewById(R.id.titleBar)).setBackImageResId(ResourceUtils.getThemeAttributeId(this, R.attr.comm_btn_top_menu2_background));
        }
    }

    private void computeThumbnailSize() {
        int gap = DensityUtils.dpToPixels(this, 20f);
        // Three thumbnails fill the screen width less a 20dp gap, using integer division: a
        // 1080-pixel-wide screen at density 3 gives (1080 - 60) / 3 = 340.
        thumbnailSize = (JoyBaseApplication.getInstance().getScreenWidth() - gap) / 3;
    }

    private void startLoadTask() {
        // A new task object is made on every resume, matched by cancelLoadTask in onPause.
        loadTask = new MediaLoadTask(this);
        loadTask.execute();
    }

    final void onDonePressed() {
        // With nothing selected a toast is shown and the picker stays open.
        if (selectedMedia.size() == 0) {
            ToastUtils.showToast(MediaStorePickerActivity.this, R.string.media_picker_need_select);
        } else {
            returnResult();
            // The event is tracked only for picks made without a folder filter.
            if (folderFilter == null) {
                if(mediaStoreType == 1) {
                    // 미디어 피커 화면, Result, 전체에서 비디오 선택
                    JoyBaseApplication.trackEvent("\ubbf8\ub514\uc5b4 \ud53c\ucee4 \ud654\uba74", "Result", "\uc804\uccb4\uc5d0\uc11c \ube44\ub514\uc624 \uc120\ud0dd", Long.valueOf(selectedMedia.size()));
                } else {
                    // 미디어 피커 화면, Result, 전체에서 사진 선택
                    JoyBaseApplication.trackEvent("\ubbf8\ub514\uc5b4 \ud53c\ucee4 \ud654\uba74", "Result", "\uc804\uccb4\uc5d0\uc11c \uc0ac\uc9c4 \uc120\ud0dd", Long.valueOf(selectedMedia.size()));
                }
            } 
        }
    }

    private void returnResult() {
        Intent result = new Intent();
        // The result code and extra key are the ones case 40828 reads, so a picker launched from
        // another picker passes its selection through.
        result.putExtra("MEDIA_FILE_LIST", selectedMedia);
        setResult(202, result);
        finish();
    }

    boolean toggleSelection(MediaStoreFileInfo item) {
        // Returns false only when setSelected rejects the file for its size.
        boolean newSelected = !item.isSelected();
        return setSelected(item, newSelected);
    }

    final boolean setSelected(MediaStoreFileInfo item, boolean selected) {
        // Membership is found by file path in selectedMedia, not by the item's own flag.
        int index = indexOfSelected(item);
        if (selected) {
            // Selecting an item already in the list changes nothing and still returns true.
            if (index < 0) {
                // Photos (type 0) and every other type have separate size limits; a file over its
                // limit gets a toast and is left unselected.
                if (item.getMediaType() == 0) {
                    if (new File(item.getFilePath()).length() > 13631488L) {
                        //If the file size is larger than limit size, show the message and return
                        ToastUtils.showToast(this, R.string.upload_photo_limit_file_size_warning, "upload_photo_limit_file_size_warning");
                        return false;
                    }
                }else{
                    if (new File(item.getFilePath()).length() > 1073741824L) {
                        //If the file size is larger than limit size, show the message and return
                        ToastUtils.showToast(this, R.string.upload_video_limit_file_size_warning, "upload_video_limit_file_size_warning");
                        return false;
                    }
                }
                // The flag is set only after the size checks pass, so the flag and the list stay
                // in step.
                item.setSelected(selected);
                AirMedia mediaItem = toAirMedia(item);
                selectedMedia.add(mediaItem);
            }
        } else {
            // Deselecting an item that is not in the list changes nothing and returns true.
            if (index > -1) {
                item.setSelected(selected);
                selectedMedia.remove(index);
            }
        }
        return true;
    }

    final int indexOfSelected(MediaStoreFileInfo item) {
        // Linear scan comparing file path strings; the first match wins, so a path present twice
        // is removed one entry at a time.
        int count = selectedMedia.size();
        for (int i = 0; i < count; ++i) {
            if (selectedMedia.get(i).getFilepath().equals(item.getFilePath())) {
                return i;
            }
        }
        return -1;
    }

    private AirMedia toAirMedia(MediaStoreFileInfo item) {
        // Only path, content and media type carry over into the returned item.
        AirMedia mediaItem = new AirMedia(item.getFilePath());
        mediaItem.setContent(item.getContent());
        mediaItem.setMediaType(item.getMediaType());
        return mediaItem;
    }

    final void refreshAfterChange() {
        // Called after any change to the selection so the count, capture buttons and list rows all
        // reflect it.
        updateCountText();
        updateCaptureButtons();
        notifyAdapterChanged();
    }

    private void notifyAdapterChanged() {
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }
    }

    final void refreshPreviewState() {
        updatePreviewSelectButton();
        updatePreviewTitle();
    }

    // Touch dispatch errors are logged instead of crashing the activity.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When an exception is swallowed the event is reported as unhandled by returning false.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            log.warn( "ArrayIndexOutOfBoundsException", e);
        } catch (IllegalArgumentException e) {
            log.warn( "IllegalArgumentException", e);
        }
        return result;
    }

    /**
     * Groups media under an optional header; a null header means hasHeader is false, and
     * hasThreeOrMore is true from three items up.
     */
    class ThreeItemForList implements Serializable {
        private static final long serialVersionUID = 8443325824850713063L;
        private String headerStr;
        private ArrayList<MediaStoreFileInfo> mediaList;

        public ThreeItemForList(String headString) {
            setHeaderStr(headString);
            mediaList = new ArrayList<MediaStoreFileInfo>();
        }

        public String getHeaderStr() {
            return headerStr;
        }

        public void setHeaderStr(String headerStr) {
            this.headerStr = headerStr;
        }

        public boolean hasThreeOrMore() {
            boolean result = false;
            int size = mediaList.size();
            if (size >= 3) {
                result = true;
            }
            return result;
        }

        public boolean isEmpty() {
            boolean result = false;
            int size = mediaList.size();
            if (size == 0) {
                result = true;
            }
            return result;
        }

        public void addMedia(MediaStoreFileInfo item) {
            mediaList.add(item);
        }

        public MediaStoreFileInfo getMedia(int position) {
            return mediaList.get(position);
        }

        public int size() {
            return mediaList.size();
        }

        public boolean hasHeader() {
            return getHeaderStr() != null;
        }
    }
}

/*
 * Drives the photo-posting write screen with three lists: photos already on an edited posting,
 * newly picked media, and deleted asset ids. In edit mode initPosting turns the stored photos into
 * media entries; for a new posting it either takes media passed in as URIs or opens the media
 * picker, whose results return through onActivityResult. refreshPhotoViews rebuilds the grid from
 * both photo lists with square thumbnails, three per row. The build methods hand the new file
 * paths, the deletions and a photo count to the posting, and getLocation offers the first GPS
 * position found in the new photos' EXIF data.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.air.util.MediaFileUtils;
import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.DefaultImageLoader;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.gui.multimedia.mediastore.ThumbnailLoader;
import net.daum.android.joy.gui.view.FlowLayout;
import net.daum.android.joy.model.Photo;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.ToastUtils;

public class WritePhotoFragment extends BaseWriteFragment {
    /**
     * Newly picked media; replaced as a whole by each picker result and pruned of missing files on
     * resume.
     */
    ArrayList<AirMedia> selectedMedia = new ArrayList<>();
    /**
     * Photos already on the posting being edited; shown in the grid as originals.
     */
    ArrayList<AirMedia> existingPhotos = new ArrayList<>();
    /**
     * Asset ids removed from the edited posting; sent with the edit only when non-empty.
     */
    ArrayList<String> deletedAssetIds = new ArrayList<>();

    FlowLayout photoLayout;
    /**
     * Whether the grid shows the add button: true in edit mode and after the picker opens, false
     * when media were passed in.
     */
    boolean showAddButton;
    /**
     * URIs handed in for a new posting; when set, the picker is skipped.
     */
    ArrayList<Uri> selectedUris;
    private LayoutInflater inflater;
    /**
     * Thumbnail side length in pixels, computed in showLocation; 0 until showContents runs.
     */
    private int photoSize = 0;

    @Override
    public void onResume() {
        super.onResume();

        // Files deleted while the screen was in the background are dropped before the grid is
        // redrawn.
        setUpMentions();
        refreshPhotoViews();
    }

    private void setUpMentions() {
        // Walks backwards so removing an entry does not shift entries not yet visited.
        for (int i = selectedMedia.size() - 1; i >= 0; i--) {
            String path = selectedMedia.get(i).getFilepath();
            File file = new File(path);
            if (file != null) {
                if (!file.exists()) {
                    selectedMedia.remove(i);
                }
            }
        }
    }

    @Override
    protected void initPosting() {
        if (posting != null) {
            for (Photo photo : posting.photos) {
                // Stored photos keep their URL as the path and their id as the original id.
                AirMedia media = new AirMedia(photo.url);
                media.setOriginalId(photo.id);
                media.setMediaType(0);
                existingPhotos.add(media);
            }
            showAddButton = true;
        } else {
            if (selectedUris != null) {
                FragmentActivity act = getActivity();
                if (act != null) {
                    // Each URI is resolved to a file path; unresolvable ones and files over
                    // 13631488 bytes are skipped with a toast, and collection stops once 100 media
                    // are held.
                    for (Uri uri : selectedUris) {
                        String path = MediaFileUtils.getPathFromUri(act.getApplicationContext(), uri);
                        if (path == null) {
                            ToastUtils.showToast(act, R.string.write_image_cannot_be_loaded, "write_image_cannot_be_loaded");
                        } else if (new File(path).length() > 13631488L) {
                            ToastUtils.showToast(act, R.string.upload_photo_limit_file_size_warning,
                                    "upload_photo_limit_file_size_warning");
                        } else {
                            AirMedia media = new AirMedia(path);
                            media.setMediaType(0);
                            selectedMedia.add(media);
                            if (selectedMedia.size() >= 100) {
                                break;
                            }
                        }
                    }
                    showAddButton = false;
                    focusEditor();
                    return;
                } else {
                    return;
                }
            }
            // With no posting and no URIs, opens the picker with request 40826 and a limit of 100;
            // its result is handled in onActivityResult.
            MediaStorePickerActivity.launchPickerWithSelection(getActivity(), 0, 40826, 100, null, true);
            showAddButton = true;
        }
    }

    void showContents() {
        // The inflater must exist before any thumbnail or add button is inflated, and photoSize
        // must be computed before layouts are sized.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        showLocation();
        refreshPhotoViews();
    }

    private void addAddPhotoButton() {
        View addBox = inflater.inflate(R.layout.write_photo_add_button_view, null);
        final RelativeLayout addPhotoButton = (RelativeLayout) addBox.findViewById(R.id.addPhotoButtonLayout);
        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                refreshLayout();
                JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 사진 추가 버튼", "Click", "사진 피커로 이동", null);
            }
        });
        setSquareLayout(addPhotoButton);
        // Inserted at index 0 of the just-cleared grid; each photo is later placed before it, so
        // it ends up last.
        photoLayout.addView(addBox, 0);
    }

    /**
     * Reopens the picker with request 40825, preselecting the new media and limiting the choice to
     * the slots left after existing photos: with 30 existing photos the limit is 70.
     */
    final void refreshLayout() {
        int maxPhotoCount = 100 - existingPhotos.size();
        MediaStorePickerActivity.launchPickerWithSelection(getActivity(), 0, 40825, maxPhotoCount, selectedMedia, false);
    }

    private void setSquareLayout(View photoLayout) {
        // Creates params when the view has none, otherwise resizes the existing ones in place.
        ViewGroup.LayoutParams layoutParams = photoLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(photoSize, photoSize);
        } else {
            layoutParams.width = photoSize;
            layoutParams.height = photoSize;
        }
        photoLayout.setLayoutParams(layoutParams);
    }

    private void setWidthLayout(View photoLayout) {
        // Like setSquareLayout, but the height is left to the content.
        ViewGroup.LayoutParams layoutParams = photoLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(photoSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = photoSize;
        }
        photoLayout.setLayoutParams(layoutParams);
    }

    // Three thumbnails per row
    private void showLocation() {
        JoyBaseApplication beanApplication = JoyBaseApplication.getInstance();
        int screenWidth = beanApplication.getScreenWidth();
        // Takes 30 dp off the screen width, splits it by three, then subtracts one pixel: if the
        // width is 1080 px and 30 dp is 90 px, each thumbnail is 990 / 3 - 1 = 329 px.
        screenWidth -= DensityUtils.dpToPx(getActivity(), 30.0F);
        photoSize = (screenWidth / 3);
        photoSize--;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the first pick, result code 202 applies the selection and any other result closes
        // the write screen. For later picks from the add button, only 202 changes anything and a
        // cancel keeps the current media.
        if (requestCode == 40826) {
            if (resultCode == 202) {
                setPickedMedia(data);
                focusEditor();
                notifyParentChanged();
            } else {
                finishWrite();
            }
        }
        if (requestCode == 40825
                && resultCode == 202) {
            setPickedMedia(data);
            focusEditor();
            notifyParentChanged();
        }
    }

    /**
     * Called after each applied pick, when getLocation's result may have changed; only a
     * PostingWriteActivity host is told to update its map.
     */
    final void notifyParentChanged() {
        FragmentActivity fragActivity = getActivity();
        if(fragActivity instanceof PostingWriteActivity) {
            ((PostingWriteActivity)fragActivity).onMapCameraChanged();
        }
    }

    private void setPickedMedia(Intent data) {
        // The picker's list replaces the old selection rather than adding to it.
        selectedMedia = data.getParcelableArrayListExtra("MEDIA_FILE_LIST");
        refreshPhotoViews();
    }

    private void refreshPhotoViews() {
        // Clears the grid and adds the add button first, then existing photos, then new media, in
        // list order.
        photoLayout.removeAllViews();

        if (showAddButton) addAddPhotoButton();
        for (AirMedia photo : existingPhotos) addPhotoView(photo, true);
        for (AirMedia photo : selectedMedia) addPhotoView(photo, false);
    }

    private void addPhotoView(AirMedia photo, boolean isOriginal) {
        String filepath = photo.getFilepath();
        String contentUri = photo.getContent();
        final View photoBox = inflater.inflate(R.layout.write_photo_item_view, null);
        final ImageView deleteImageView = (ImageView) photoBox.findViewById(R.id.gridItemDeleteImageView);
        // The tags on the delete and photo views carry the media entry for the click handlers;
        // originals and new media get different removers.
        deleteImageView.setTag(photo);
        if (isOriginal) {
            deleteImageView.setOnClickListener(new OriginalPhotoRemover(this));
        } else {
            deleteImageView.setOnClickListener(new PhotoRemover(this));
        }
        final ImageView photoImageView = (ImageView) photoBox.findViewById(R.id.gridItemPhotoImageView);
        setSquareLayout(photoImageView);
        // Without a content URI, an http path loads its 222x222 thumbnail URL and anything else
        // loads as a local file; with one, the media store thumbnail loader is used.
        if (StringUtils.isEmpty(contentUri)) {
            if(ImageLoaderHelper.isHttpUrl(filepath)) {
                ImageLoaderHelper.displayImage(ThumbnailUtils.getThumbnailUrl(filepath, ThumbnailUtils.Size._222x222), photoImageView);
            } else {
                ImageLoaderHelper.displayImage(DefaultImageLoader.getInstance(), "file://" + filepath, photoImageView);
            }
        } else {
            loadThumbnail(photoImageView, new MediaStoreFileInfo(contentUri, filepath, 0));
        }
        photoImageView.setTag(photo);
        photoImageView.setOnClickListener(new PhotoViewerOpener(this));

        ImageView shadowImageView = (ImageView) photoBox.findViewById(R.id.shadowImageView);
        // Only the shadow's width is fixed, matching the photo.
        setWidthLayout(shadowImageView);

        // With the add button present, each photo goes just before the last child, which keeps the
        // button at the end: after the button alone, the first photo goes to index 0, the second
        // to index 1, and so on.
        if (showAddButton)
            photoLayout.addView(photoBox, photoLayout.getChildCount() - 1);
        else
            photoLayout.addView(photoBox);
    }

    private ArrayList<String> collectFilePaths() {
        ArrayList<String> fileList = new ArrayList<>();
        for (AirMedia photo : selectedMedia) {
            fileList.add(photo.getFilepath());
        }

        return fileList;
    }

    private void loadThumbnail(final ImageView imageView, final MediaStoreFileInfo fileInfo) {
        // A drawable returned at once is shown; a null result shows the failure image, with a
        // ThumbnailBinder for this view passed to the loader.
        Drawable thumbnail = ThumbnailLoader.getInstance().getThumbnail(fileInfo, new ThumbnailBinder(this, imageView));
        if (thumbnail != null) {
            imageView.setImageDrawable(thumbnail);
        } else {
            imageView.setImageResource(R.drawable.common_img_photo_fail);
        }
    }

    @Override
    public boolean handleSaveClick() {
        // Any deletion or new media counts as something to save; otherwise the parent decides.
        if (deletedAssetIds.size() > 0 || selectedMedia.size() > 0) return true;
        else return super.handleSaveClick();
    }

    @Override
    protected PostingForWrite buildPostingForWrite(boolean autoPostToTwitter, LocationForWrite lastLocation) {
        PostingForWrite posting = super.buildPostingForWrite(autoPostToTwitter, lastLocation);
        // Only new media paths are sent; existing photos are not part of the file list.
        posting.fileList = collectFilePaths();
        return posting;
    }

    @Override
    protected PostingForEdit buildPostingForEdit(boolean autoPostToTwitter, LocationForWrite lastLocation) {
        PostingForEdit posting = super.buildPostingForEdit(autoPostToTwitter, lastLocation);
        // The validation count is existing plus new photos; the file list and deletions are
        // attached only when non-empty, so otherwise the parent's values stay.
        int currentPhotoCount = existingPhotos.size() + selectedMedia.size();
        posting.photoCountForValidate = currentPhotoCount;
        ArrayList<String> fileList = collectFilePaths();
        if (fileList.size() > 0) {
            posting.fileList = fileList;
        }
        if (deletedAssetIds.size() > 0) {
            posting.deletedAssetIds = deletedAssetIds;
        }
        return posting;
    }

    @Override
    public LatLng getLocation() {
        // Returns the position of the first new media item, in selection order, whose EXIF data
        // holds a latitude and longitude; unreadable files are skipped, and null means none had
        // one.
        LatLng result = null;

        for (AirMedia media : selectedMedia) {
            try {
                ExifInterface exif = new ExifInterface(media.getFilepath());

                float[] latLng = new float[2];
                if (exif.getLatLong(latLng)) {
                    result = new LatLng(latLng[0], latLng[1]);
                    break;
                }
            } catch (IOException ignored) {
            }
        }

        return result;
    }

}

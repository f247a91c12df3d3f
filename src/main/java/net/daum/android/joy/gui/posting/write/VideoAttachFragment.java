/*
 * Manages the video attachment of a write screen. The video is either an existing posting's video,
 * shown from its thumbnail URL and streamed when played, or a local video picked through
 * MediaStorePickerActivity and held in airMedia. posting and airMedia decide every branch: a
 * non-null posting means editing, otherwise airMedia holds the picked file, and handlePickedMedia
 * clears posting so that a new pick takes over. Picker results go through onActivityResult and
 * handlePickedMedia to refreshLayout, which sizes the video area and finds a thumbnail either by
 * media store id or by decoding the file.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.gui.multimedia.mediastore.LoadCallback;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.gui.multimedia.mediastore.ThumbnailLoader;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils.Size;
import net.daum.android.joy.utils.VideoLauncher;

public class VideoAttachFragment extends BaseWriteFragment {
    ImageButton videoCancelButton;
    ClickGuard videoHelper;
    ImageButton videoPlayButton;
    ImageView videoThumbView;
    RelativeLayout videoLayout;
    ImageView shadowImageView;

    /**
     * Pixel height for videoLayout. It stays 0 until computeVideoHeight runs in showContents, so
     * calling setHeight before then collapses the layout.
     */
    private int videoHeight = 0;

    /**
     * Local video chosen in the picker; null until a pick arrives or a subclass restores it.
     */
    AirMedia airMedia = null;

    @Override
    public void onResume() {
        super.onResume();
        showLocation();
    }

    private void showLocation() {
        // reopen the picker when the picked video file no longer exists
        if (posting == null && airMedia != null) {
            String filepath = airMedia.getFilepath();
            File file = new File(filepath);
            if (file != null && !file.exists()) {
                airMedia = null;
                // posting is null here, so initPosting launches the picker with the first-pick
                // request code. Cancelling that picker makes onActivityResult end the write.
                initPosting();
            }
        }
    }

    @Override
    protected void initPosting() {
        // Only a new write opens the picker at start. When editing, the existing posting's video
        // is shown instead.
        if (posting == null) {
            MediaStorePickerActivity.launchPickerWithCloseButton(
                    getActivity(), 1, 40836, 1, true);
        }
    }

    void showContents() {
        // The height must be computed first, because refreshLayout applies it through setHeight
        // before loading the thumbnail.
        computeVideoHeight();
        refreshLayout();
    }

    void setHeight(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // A view without layout params gets new ones that fill the parent's width. Otherwise only
        // the height is replaced.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, videoHeight);
        } else {
            layoutParams.height = videoHeight;
        }
        v.setLayoutParams(layoutParams);
    }

    private void computeVideoHeight() {
        // Screen width minus 30dp, taken to two thirds with integer division. Example: 1080px wide
        // at density 3 gives (1080 - 90) * 2 / 3 = 660px.
        videoHeight = (JoyBaseApplication.getInstance().getScreenWidth()
                - DensityUtils.dipToPixel(getActivity(), 30.0F)) * 2 / 3;
    }

    /**
     * Bound to the cancel button. It reopens the picker with the change-video request code, whose
     * cancellation keeps the current video, then logs an analytics event.
     */
    public void setUpMentions() {
        openVideoPicker();

	        JoyBaseApplication.trackEvent(
	                cardType+" 쓰기 화면 비디오 X 버튼",
	                "Click",
	                "비디오 피커로 이동",
	                null);
    }

    private void openVideoPicker() {
        // Uses a different request code from initPosting, so onActivityResult can tell a
        // replacement pick from the first pick.
        MediaStorePickerActivity.launchPickerWithCloseButton(
                getActivity(), 1, 40835, 1, false);
    }

    public void setUpEditorListeners() {
        // Calls videoHelper.disableTemporarily on the play button. It then plays the posting's
        // streaming URL when editing, or the picked local file otherwise; with neither, nothing
        // plays and nothing is logged.
        videoHelper.disableTemporarily(videoPlayButton);
        if (posting != null) {
            String streamingUrl = posting.video.streamingUrl;
            VideoLauncher.play(getActivity(), streamingUrl);

            JoyBaseApplication.trackEvent(
            		cardType+" 수정 화면 비디오 재생 버튼",
                    "Click",
                    "비디오 뷰어로 이동",
                    null);
        } else if (airMedia != null) {
            String filepath = airMedia.getFilepath();
            VideoLauncher.play(getActivity(), filepath);

            JoyBaseApplication.trackEvent(
            		cardType+" 쓰기 화면 비디오 재생 버튼",
                    "Click",
                    "비디오 뷰어로 이동",
                    null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first-pick request ends the write on any result other than 202. The change-video
        // request ignores other results, which leaves the current video in place. Both requests
        // use handlePickedMedia on 202.
        if (requestCode == 40836) {
            if (resultCode == 202) {
                handlePickedMedia(data);
            } else {
                finishWrite();
            }
        }
        if (requestCode == 40835) {
            if (resultCode == 202) {
                handlePickedMedia(data);
            }
        }
    }

    private void handlePickedMedia(Intent data) {
        // Clearing posting makes the new local file take over display, playback, the save check
        // and the edit payload.
        posting = null;
        List<Parcelable> list = data.getParcelableArrayListExtra("MEDIA_FILE_LIST");
		// Each item replaces airMedia and redraws, so with several items the last one stays. An
		// empty list leaves airMedia unchanged.
		for (Parcelable parcelable : list) {
			airMedia = (AirMedia)parcelable;
			refreshLayout();
		}
    }

    void refreshLayout() {
        setHeight(videoLayout);
        if (posting != null) {
            ImageLoaderHelper.displayThumbnail(posting.video.thumbnailUrl, Size._672x437, videoThumbView);
            
        } else if (airMedia != null) {
            int mediaType = airMedia.getMediaType();
            String filepath = airMedia.getFilepath();
            String content = airMedia.getContent();
            // look up the thumbnail id in the media store when the media has none
            if(StringUtils.isEmpty(content)) {
                // The query matches thumbnail rows whose VIDEO_ID is the id of the video row with
                // the same file path, and keeps the first row's _ID as content. With no match,
                // content stays empty and loadThumbnail decodes the file instead.
                Uri videoThumbnail = MediaStore.Video.Thumbnails.getContentUri(MediaStore.VOLUME_EXTERNAL);
                Cursor cursor = getActivity().getContentResolver().query(
                        videoThumbnail, new String[] {MediaStore.Video.Thumbnails._ID},    
                        MediaStore.Video.Thumbnails.VIDEO_ID + " In ( select _id from video where " + MediaStore.Video.Media.DATA + " =?)",
                       new String[] {filepath} , null);
                if (cursor != null && cursor.moveToFirst()) {
                    content = cursor.getString(0);
                }
                // The cursor is closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            }
            MediaStoreFileInfo fileInfo = new MediaStoreFileInfo(content, filepath, mediaType);
            loadThumbnail(videoThumbView, fileInfo);
        }
    }

    private void loadThumbnail(ImageView imageView, MediaStoreFileInfo fileInfo) {
        // When StringUtils.isEmpty(content) is false, the thumbnail is loaded asynchronously. Otherwise
        // a frame is decoded from the file synchronously.
        if (!StringUtils.isEmpty(fileInfo.getContent())) {
            loadThumbnailAsync(imageView, fileInfo);
            return;
        }
        // Decoding runs on the calling thread. An OutOfMemoryError at MINI_KIND size leads to one
        // more attempt at MICRO_KIND, and a second one hands the same file info to the async
        // loader. A null bitmap from a file that cannot be decoded clears the image.
        try {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(
                    fileInfo.getFilepath(), MediaStore.Images.Thumbnails.MINI_KIND);
            imageView.setImageBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            // retry with a smaller thumbnail
            try {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(
                        fileInfo.getFilepath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                imageView.setImageBitmap(bitmap);
            } catch (OutOfMemoryError e1) {
                loadThumbnailAsync(imageView, fileInfo);
                return;
            }
        }
    }

    private void loadThumbnailAsync(final ImageView imageView, MediaStoreFileInfo fileInfo) {
        // A result returned right away is shown immediately. A null result shows the failure image
        // until the callback delivers one. The callback drops results when StringUtils.isNotBlank of the
        // path is false.
        Drawable drawable = ThumbnailLoader.getInstance().getThumbnail(fileInfo, new LoadCallback() {
            @Override
            public void onThumbnailLoaded(MediaStoreFileInfo fileInfo, Drawable drawable) {
                if (isStillWanted(fileInfo) == false)
                    return;

                if (drawable == null) {
                    imageView.setImageResource(R.drawable.common_img_photo_fail);
                } else {
                    imageView.setImageDrawable(drawable);
                }
            }

            @Override
            public boolean isStillWanted(MediaStoreFileInfo fileInfo) {
                if (fileInfo == null)
                    return false;

                // A callback result is accepted for any file info whose path is non-blank.
                boolean exists = StringUtils.isNotBlank(fileInfo.getFilepath());
                if (exists == false)
                    return false;
                return true;
            }
        });

        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageResource(R.drawable.common_img_photo_fail);
        }
    }

    @Override
    public boolean handleSaveClick() {
        // Returns false when editing an existing posting and true when a local video was picked.
        // With neither, the base class decides.
        if (posting != null) {
            return false;
        } else if (airMedia != null) {
            return true;
        } else {
            return super.handleSaveClick();
        }
    }

    private ArrayList<String> collectFiles() {
        // Requires airMedia to be set. The list holds exactly one path.
        ArrayList<String> fileList = new ArrayList<String>();

        String filepath = airMedia.getFilepath();
        fileList.add(filepath);

        return fileList;
    }

    @Override
    protected PostingForWrite buildPostingForWrite(boolean isCheckedInMyTalk, LocationForWrite locationForWrite) {
        PostingForWrite posting = super.buildPostingForWrite(isCheckedInMyTalk, locationForWrite);
        // Attaches the picked file every time, so airMedia must be non-null when a new posting is
        // built.
        posting.fileList = collectFiles();
        return posting;
    }

    @Override
    protected PostingForEdit buildPostingForEdit(boolean isCheckedInMyTalk, LocationForWrite locationForWrite) {
        PostingForEdit posting = super.buildPostingForEdit(isCheckedInMyTalk, locationForWrite);
        // For an edit, the file list is replaced only when a new video was picked. Otherwise the
        // base edit payload is kept as built.
        if (airMedia != null) {
            posting.fileList = collectFiles();
        }
        return posting;
    }
}

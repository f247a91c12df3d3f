/*
 * Manages the attachments of a write screen: it keeps a list of chosen photos and one optional
 * video, draws the photos as square tiles in a flow layout and the video as a single thumbnail
 * box, and folds them into the posting that is saved. Pickers are started from here, and their
 * results arrive in onActivityResult, which replaces the photo list or sets the video and then
 * redraws. onResume drops entries whose files have vanished. Each picker method refuses to open
 * while the other kind of attachment is present. showContents must run after the views and
 * contentEditor are bound, because it creates the inflater and computes the sizes that the grid
 * and video methods use.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.animation.view.ViewAlphaSetter;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.gui.imageloader.DefaultImageLoader;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.gui.multimedia.mediastore.ThumbnailLoader;
import net.daum.android.joy.gui.view.FlowLayout;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.VideoLauncher;

import org.apache.commons.lang.StringUtils;

public class PostingMediaFragment extends BroadcastWriteFragment {

	/**
	 * Grid holding one tile per photo plus a trailing add tile; it is bound by the subclass's view
	 * lookup.
	 */
	FlowLayout photoLayout;
	RelativeLayout videoLayout;
	ImageView videoThumbView;
	ImageButton videoPlayButton;
	/**
	 * Guard used to briefly disable the play button against repeated taps.
	 */
	ClickGuard viewHelper;

	/**
	 * Photos in display and upload order; picker results and restored state replace the whole
	 * list.
	 */
	ArrayList<AirMedia> photos = new ArrayList<AirMedia>();
	/**
	 * The single attached video, or null when there is none.
	 */
	AirMedia video = null;
	String sharedText;
	private LayoutInflater inflater;
	/**
	 * Tile edge in pixels; it stays zero until computePhotoSize runs.
	 */
	private int photoSize = 0;
	/**
	 * Video box height in pixels; it stays zero until computeVideoHeight runs.
	 */
	private int videoHeight = 0;

	@Override
	protected void initPosting() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Files may have been deleted while the screen was away, so missing ones are dropped
		// before the grid and the video box are redrawn.
		removeMissingPhotos();
		setUpEditorListeners();
		clearMissingVideo();
		refreshVideo();
	}

	private void removeMissingPhotos() {
		// Iterating from the end means removing index i leaves the indexes still to visit
		// unchanged.
		for (int i = photos.size() - 1; i >= 0; i--) {
			AirMedia airMedia = photos.get(i);
			String filepath = airMedia.getFilepath();
			File file = new File(filepath);
			if (file != null && file.exists() == false) {
				photos.remove(i);
			}
		}
	}

	private void clearMissingVideo() {
		if (video != null) {
			String filepath = video.getFilepath();
			File file = new File(filepath);
			// A video whose file is gone is detached, so refreshVideo then hides the box.
			if (file != null && file.exists() == false) {
				video = null;
			}
		}
	}

	void showContents() {
		// The action state is re-evaluated after every edit, so it follows the text length.
		contentEditor.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				updateActionState();
			}
		});
		if (sharedText != null) {
			// Shared text is placed with a trailing newline and the cursor at its end, ready for
			// more typing.
			contentEditor.setText(sharedText + "\n");
			contentEditor.setSelection(contentEditor.getText().length());
		}
		updateActionState();
		// The inflater must exist before setUpEditorListeners inflates tiles.
		inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The tile size must be known before the grid is built, and the video height before
		// refreshVideo sizes its box.
		computePhotoSize();
		setUpEditorListeners();
		computeVideoHeight();
		refreshVideo();
	}

	void setUpMentions() {
		contentEditor.requestFocus();
		KeyboardUtils.showKeyboard(contentEditor);
	}

	// LayoutParam width setting
	// =====================================================================================================

	private void computePhotoSize() {
		// Three tiles share the screen width less 30dp, and each loses one more pixel; e.g. 1080px
		// at density 3 loses 90px, so 990/3 = 330 and the tile is 329px.
		int remain = DensityUtils.dpToPx(getActivity(), 30);
		photoSize = (JoyBaseApplication.getInstance().getScreenWidth() - remain) / 3;
		photoSize = photoSize - 1;
	}

	// Photo
	// =====================================================================================================
	void setUpEditorListeners() {
		// Rebuilds the grid from scratch: it clears it, adds one tile per photo, and appends the
		// add tile only when at least one photo exists, so an empty list shows no tiles. It then
		// reports the photo state to the activity and refreshes the action state.
		photoLayout.removeAllViews();
		boolean hasPhoto = photos.size() > 0;
		for (AirMedia airMedia : photos) {
			addPhotoView(airMedia);
		}
		if (hasPhoto) {
			addAddButton();
		}
		notifyPhotoState(hasPhoto);
		updateActionState();
	}

	private void addAddButton() {
		View addPhotoItemView = inflater.inflate(R.layout.write_photo_add_button_view, null);
		RelativeLayout addPhotoPlusView = (RelativeLayout) addPhotoItemView.findViewById(R.id.addPhotoButtonLayout);

		addPhotoPlusView.setOnClickListener(new PhotoAddClickListener(this));
		// The add tile gets the same square size as a photo tile.
		setSquareSize(addPhotoPlusView);

		photoLayout.addView(addPhotoItemView);
	}

	private void addPhotoView(AirMedia airMedia) {
		String filepath = airMedia.getFilepath();
		String mediaId = airMedia.getContent();

		// The delete button and the image both carry the AirMedia as their tag, which the click
		// listeners read back.
		View photoItemLayoutView = inflater.inflate(R.layout.write_photo_item_view, null);
		ImageView photoItemDeleteImageView = (ImageView) photoItemLayoutView.findViewById(R.id.gridItemDeleteImageView);
		photoItemDeleteImageView.setTag(airMedia);
		photoItemDeleteImageView.setOnClickListener(new PhotoDeleteClickListener(this));

		ImageView photoImageView = (ImageView) photoItemLayoutView.findViewById(R.id.gridItemPhotoImageView);
		setSquareSize(photoImageView);
		if (StringUtils.isEmpty(mediaId)) {
			if (ImageLoaderHelper.isHttpUrl(filepath)) {
				ImageLoaderHelper.displayImage(ThumbnailUtils.getThumbnailUrl(filepath, ThumbnailUtils.Size._222x222), photoImageView);
			} else {
				ImageLoaderHelper.displayImage(DefaultImageLoader.getInstance(), "file://" + filepath, photoImageView);
			}
		} else {
			// Here mediaId did not satisfy StringUtils.isEmpty, so loadVideoThumbnail goes straight to
			// loadImageThumbnail.
			MediaStoreFileInfo info = new MediaStoreFileInfo(mediaId, filepath, 0);
			loadVideoThumbnail(photoImageView, info);
		}

		ImageView photoItemShadowImageView = (ImageView) photoItemLayoutView.findViewById(R.id.shadowImageView);
		// When an original posting is present, the tile is dimmed to half alpha, its shadow is
		// hidden and no viewer listener is attached; the delete button stays wired either way.
		if (posting != null) {
			// 포토편집 동안에는 클릭이 안되게 처리
			ViewAlphaSetter.setAlpha(photoImageView, 0.5f);
			photoItemShadowImageView.setVisibility(View.GONE);
		} else {
			photoImageView.setTag(airMedia);
			photoImageView.setOnClickListener(new PhotoClickListener(this));
			photoItemShadowImageView.setVisibility(View.VISIBLE);

			// The shadow is made as wide as the tile.
			setPhotoWidth(photoItemShadowImageView);
		}
		photoLayout.addView(photoItemLayoutView);
	}

	private void setSquareSize(View view) {
		// A view without layout params gets new ones; otherwise the existing params are resized in
		// place, keeping their other settings.
		LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new LayoutParams(photoSize, photoSize);
		} else {
			layoutParams.width = photoSize;
			layoutParams.height = photoSize;
		}
		view.setLayoutParams(layoutParams);
	}

	private void setPhotoWidth(View view) {
		// Only the width is forced; newly created params get a wrap-content height.
		LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new LayoutParams(photoSize, LayoutParams.WRAP_CONTENT);
		} else {
			layoutParams.width = photoSize;
		}
		view.setLayoutParams(layoutParams);
	}

	final ArrayList<String> getPhotoPaths() {
		// Builds a fresh list of file paths in photo order, used by the viewer and by the saved
		// posting.
		ArrayList<String> list = new ArrayList<String>();
		for (AirMedia airMedia : photos) {
			list.add(airMedia.getFilepath());
		}
		return list;
	}

	private void notifyPhotoState(boolean hasPhoto) {
		// Only a PostingWriteActivity host is told; any other host, or none, is ignored.
		FragmentActivity parentActivity = getActivity();
		if (parentActivity instanceof PostingWriteActivity) {
			((PostingWriteActivity) parentActivity).setPictureCheck(hasPhoto);
		}
	}

	// Video
	// =====================================================================================================

	private void computeVideoHeight() {
		// The box is two thirds of the screen width less 30dp; multiplying before dividing keeps
		// integer precision, e.g. 990px gives 1980/3 = 660.
		int remain = DensityUtils.dpToPx(getActivity(), 30);
		videoHeight = (JoyBaseApplication.getInstance().getScreenWidth() - remain);
		videoHeight = videoHeight * 2;
		videoHeight = videoHeight / 3;
	}

	private void refreshVideo() {
		// The box is resized on every refresh, so videoHeight must already be computed or the
		// height is 0.
		setVideoHeight(videoLayout);
		if (video != null) {
			videoLayout.setVisibility(View.VISIBLE);

			int fileType = video.getMediaType();
			String filepath = video.getFilepath();
			String mediaId = video.getContent();

			// Without a stored media id, the media store is asked for the thumbnail id of the
			// video whose data column equals the file path; if no row matches, mediaId stays empty
			// and loadVideoThumbnail decodes a frame from the file.
			if (StringUtils.isEmpty(mediaId)) {
				Uri context = MediaStore.Video.Thumbnails.getContentUri(MediaStore.VOLUME_EXTERNAL);
				Cursor cursor = getActivity().getContentResolver().query(context, new String[] { MediaStore.Video.Thumbnails._ID }, MediaStore.Video.Thumbnails.VIDEO_ID
						+ " In ( select _id from video where " + MediaStore.Video.Media.DATA + " =?)", new String[] { filepath }, null);

				if (cursor != null && cursor.moveToFirst()) {
					mediaId = cursor.getString(0);
				}
				// The cursor is closed whether or not it had a row.
				if (cursor != null) {
					cursor.close();
				}
			}

			MediaStoreFileInfo info = new MediaStoreFileInfo(mediaId, filepath, fileType);
			loadVideoThumbnail(videoThumbView, info);
		} else {
			videoLayout.setVisibility(View.GONE);
		}
		// The activity's video flag and the action state follow every refresh, including right
		// after the video was cleared.
		notifyVideoState(video != null);
		updateActionState();
	}

	private void notifyVideoState(boolean hasVideo) {
		FragmentActivity parentActivity = getActivity();
		if (parentActivity instanceof PostingWriteActivity) {
			((PostingWriteActivity) parentActivity).setVideoCheck(hasVideo);
		}
	}

	/**
	 * A thumbnail is decoded from the file only when StringUtils.isEmpty holds for the media id. If both
	 * sizes run out of memory, or the test fails, ThumbnailLoader is used.
	 */
	private void loadVideoThumbnail(ImageView thumbImageView, MediaStoreFileInfo info) {
		if (StringUtils.isEmpty(info.getMediaId())) {
			try {
				thumbImageView.setImageBitmap(android.media.ThumbnailUtils.createVideoThumbnail(info.getFilepath(), MediaStore.Images.Thumbnails.MINI_KIND));
				return;
			} catch (OutOfMemoryError e) {
				// retry with the smaller thumbnail kind when memory runs short
				try {
					thumbImageView.setImageBitmap(android.media.ThumbnailUtils.createVideoThumbnail(info.getFilepath(), MediaStore.Images.Thumbnails.MICRO_KIND));
					return;
				} catch (OutOfMemoryError e2) {
				}
			}
		}

		loadImageThumbnail(thumbImageView, info);
	}

	private void loadImageThumbnail(ImageView imageView, MediaStoreFileInfo info) {
		// A drawable returned at once is shown; a null return shows the fail image, and the
		// callback is handed the same view so a later result can replace it.
		ThumbnailLoader loader = ThumbnailLoader.getInstance();
		Drawable drawable = loader.getThumbnail(info, new ThumbnailCallback(this, imageView));
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
		} else {
			imageView.setImageResource(R.drawable.common_img_photo_fail);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 202 with request 40825 carries picked photos, and with 40835 a picked video;
		// these request codes match those used when the pickers are launched, and other
		// combinations are ignored.
		if (requestCode == 40825 && resultCode == 202) {
			handlePhotoResult(data);
			// Only the photo result goes on to notify the host.
			notifyOwnerChanged();
		}
		if (requestCode == 40835 && resultCode == 202) {
			handleVideoResult(data);
		}
	}

	final void notifyOwnerChanged() {
		// Calls onMapCameraChanged on a PostingWriteActivity host; a different or missing host is
		// ignored.
		FragmentActivity ownerActivity = getActivity();
		if (ownerActivity instanceof PostingWriteActivity) {
			((PostingWriteActivity) ownerActivity).onMapCameraChanged();
		}
	}

	private void handlePhotoResult(Intent data) {
		// The picker's list replaces photos entirely, since the picker was launched with the
		// current selection.
		photos = data.getParcelableArrayListExtra("MEDIA_FILE_LIST");

		setUpEditorListeners();
	}

	private void handleVideoResult(Intent data) {
		List<AirMedia> medias = data.getParcelableArrayListExtra("MEDIA_FILE_LIST");
		// Each returned entry becomes the video in turn and is redrawn, so the last entry wins,
		// and an empty list leaves the video unchanged.
		for (AirMedia airMedia : medias) {
			video = airMedia;
			refreshVideo();
		}
	}

	void setVideoHeight(View view) {
		// The box spans the full width at videoHeight; existing params only have their height
		// changed.
		LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, videoHeight);
		} else {
			layoutParams.height = videoHeight;
		}
		view.setLayoutParams(layoutParams);
	}

	public void refreshLayout() {
		// Detaches the video and redraws, which hides the box and clears the activity's video
		// flag, then records the removal event.
		video = null;
		refreshVideo();
		JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 비디오 X 버튼", "Click", "비디오 삭제", null);
	}

	public void showLocation() {
		// The play button is disabled briefly by the guard first; the player is launched with the
		// video's path only when a video is attached.
		viewHelper.disableTemporarily(videoPlayButton);

		if (video != null) {
			String filepath = video.getFilepath();
			VideoLauncher.play(getActivity(), filepath);
			JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 비디오 재생 버튼", "Click", "비디오 뷰어로 이동", null);
		}
	}

	// Handling saving action
	// =====================================================================================================
	final void updateActionState() {
		setNoticeEnabled(hasContent());
	}

	private boolean hasContent() {
		// Any non-empty text, at least one photo, or a video counts as content.
		return contentEditor.length() > 0 || photos.size() > 0 || video != null;
	}

	@Override
	public boolean handleSaveClick() {
		// With no original posting, any content returns true at once and only an empty draft falls
		// through to the parent; with an original posting the result is false.
		if (posting == null) {
			if (hasContent()) {
				return true;
			}
			return super.handleSaveClick();
		}
		return false;
	}

	// Handling picture grid
	// =====================================================================================================
	public void openPhotoPicker() {
		FragmentActivity activity = getActivity();
		// While a video is attached, a one-button notice is shown instead of the picker.
		if (video != null) {
			JoyAlertDialogFragment_.setupButtonListeners().buttonType(JoyCommonDialogFragment.ButtonType.ONE_BUTTON).title(R.string.sorry).message(R.string.cannot_attach_both_photo_and_video)
					.okButtonText(R.string.ok).build().show(activity.getSupportFragmentManager(), "NoticeTabletDialog");
		} else {
			// The current photos are passed as the selection, and request 40825 routes the result
			// to handlePhotoResult.
			MediaStorePickerActivity.launchPickerWithSelection(activity, 0, 40825, 100, photos, false);
		}
	}

	public void openVideoPicker() {
		FragmentActivity activity = getActivity();
		// While any photo is attached, the same notice blocks the video picker.
		if (photos.size() > 0) {
			JoyAlertDialogFragment_.setupButtonListeners().buttonType(JoyCommonDialogFragment.ButtonType.ONE_BUTTON).title(R.string.sorry).message(R.string.cannot_attach_both_photo_and_video)
					.okButtonText(R.string.ok).build().show(activity.getSupportFragmentManager(), "NoticeTabletDialog");
		} else {
			MediaStorePickerActivity.launchPickerWithCloseButton(activity, 1, 40835, 1, false);
		}
	}

	private ArrayList<String> getVideoPaths() {
		// Wraps the video path in a one-element list; its only caller runs it after checking that
		// video is non-null.
		ArrayList<String> thumbnailPaths = new ArrayList<String>();
		thumbnailPaths.add(video.getFilepath());
		return thumbnailPaths;
	}

	// Saving Post
	// =====================================================================================================
	@Override
	protected PostingForWrite buildPostingForWrite(boolean realPost, LocationForWrite locationForWrite) {
		PostingForWrite postingForWrite = super.buildPostingForWrite(realPost, locationForWrite);
		// Photos take precedence: a non-empty photo list makes a photo card, otherwise a video
		// makes a video card, and otherwise the parent's type and files stay.
		if (photos.size() > 0) {
			postingForWrite.type = CardType.PHOTO;
			postingForWrite.fileList = getPhotoPaths();
		} else if (video != null) {
			postingForWrite.type = CardType.VIDEO;
			postingForWrite.fileList = getVideoPaths();
		}
		return postingForWrite;
	}

	@Override
	protected boolean submitPosting(String postingId, PostingForWrite postingForWrite) {
		// Photo and video postings are handed to startWriteService and report true; every other
		// type goes through the parent.
		if (postingForWrite.type == CardType.PHOTO || postingForWrite.type == CardType.VIDEO) {
			startWriteService(postingId, postingForWrite);
			return true;
		} else {
			return super.submitPosting(postingId, postingForWrite);
		}
	}

	@Override
	public LatLng getLocation() {
		// Returns the coordinates of the first photo, in list order, whose EXIF holds a latitude
		// and longitude; the result is null when none does.
		for (AirMedia airMedia : photos) {
			try {
				ExifInterface exif = new ExifInterface(airMedia.getFilepath());
				float[] latlng = new float[2];
				if (exif.getLatLong(latlng)) {
					return new LatLng(latlng[0], latlng[1]);
				}
			} catch (IOException e) {
				// skip photos whose EXIF data cannot be read
			}
		}
		return null;
	}
}

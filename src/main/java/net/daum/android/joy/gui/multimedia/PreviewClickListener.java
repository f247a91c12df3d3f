/*
 * Opens the full-size preview for a tapped thumbnail. It finds the file's index in the activity's
 * mediaFiles, moves photoPager to that index, and records the file as currentMedia. It then passes
 * the thumbnail's on-screen rectangle to showPreview and refreshes the preview state.
 */
package net.daum.android.joy.gui.multimedia;

import android.graphics.Rect;
import android.view.View;

import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;

/**
 * click listener for thumbnail to show preview.
 */
class PreviewClickListener implements View.OnClickListener {

	PreviewClickListener(MediaStorePickerRow row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		MediaStoreFileInfo fileInfo = (MediaStoreFileInfo) v.getTag();
		// The view's tag must be the MediaStoreFileInfo it shows. indexOf matches by equals
		// against mediaFiles and gives -1 when the file is not in that list.
		int previewItem = row.activity.mediaFiles.indexOf(fileInfo);
		row.activity.currentMedia = fileInfo;
		row.activity.photoPager.setCurrentItem(previewItem, false);
		Rect v1StartBounds = new Rect();
		// This fills the rectangle with the part of the thumbnail visible on screen, in window
		// coordinates, and that rectangle is what showPreview receives.
		v.getGlobalVisibleRect(v1StartBounds);
		row.activity.showPreview(v1StartBounds);
		row.activity.refreshPreviewState();
	}

	final MediaStorePickerRow row;

}

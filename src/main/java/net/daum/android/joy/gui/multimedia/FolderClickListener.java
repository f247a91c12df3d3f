package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * click listener for folder to toggle selection of its files.
 */
class FolderClickListener implements View.OnClickListener {
	FolderClickListener(MediaStorePickerRow row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		String folderName = (String) v.getTag();
		row.activity.mediaAdapter.selectFolder(folderName);
		row.activity.refreshAfterChange();
	}

	final MediaStorePickerRow row;

}

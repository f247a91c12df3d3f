/*
 * Toggles one file's selection from its select button. It enforces the activity's maxSelectCount
 * before the toggle. When only one item may be picked, a successful toggle finishes picking
 * through onDonePressed; otherwise the list is refreshed.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.utils.ToastUtils;

/**
 * 선택하기 버튼 클릭 처리.
 */
class SelectClickListener implements View.OnClickListener {
	SelectClickListener(MediaStorePickerRow row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		MediaStoreFileInfo fileInfo = (MediaStoreFileInfo) v.getTag();
		// Only adding is blocked at the limit. Deselecting an already selected file passes this
		// check even when selectedMedia is full.
		if (row.activity.selectedMedia.size() >= row.activity.maxSelectCount && !fileInfo.isSelected()) {
			ToastUtils.show(row.activity, row.activity.getString(R.string.media_picker_no_more_select, row.activity.maxSelectCount));
			return;
		}

		// The follow-up runs only when toggleSelection reports true. Example: with maxSelectCount
		// 1, selecting a photo calls onDonePressed at once; with 5 the list just refreshes.
		if (row.activity.toggleSelection(fileInfo)) {
			if (row.activity.maxSelectCount > 1) {
				row.activity.refreshAfterChange();
			} else {
				row.activity.onDonePressed();
			}
		}
	}

	final MediaStorePickerRow row;

}

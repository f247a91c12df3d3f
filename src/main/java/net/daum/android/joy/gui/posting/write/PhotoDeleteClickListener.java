/*
 * Removes the tagged photo from the fragment's list and its tile from the grid, then records a
 * click event.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyBaseApplication;

class PhotoDeleteClickListener implements View.OnClickListener {
	private final PostingMediaFragment f;

	PhotoDeleteClickListener(PostingMediaFragment fragment) {
		f = fragment;
	}

	@Override
	public void onClick(View view) {
		AirMedia airMedia = (AirMedia) view.getTag();
		f.photos.remove(airMedia);
		boolean hasPhoto = f.photos.size() > 0;
		// With no photos left the grid is rebuilt, which drops the add tile and tells the activity
		// no photo is attached.
		if (!hasPhoto) {
			f.setUpEditorListeners();
		}
		f.notifyOwnerChanged();
		f.photoLayout.removeView((View) view.getParent());
		JoyBaseApplication.trackEvent(f.cardType + " 쓰기 화면 사진 X 버튼", "Click", "사진 삭제", null);
	}
}

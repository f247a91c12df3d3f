/*
 * Handles the remove button on a newly selected photo: it takes the photo out of selectedMedia,
 * tells the parent of the change and removes the photo's tile from photoLayout.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyBaseApplication;

class PhotoRemover implements View.OnClickListener {
	final WritePhotoFragment fragment;

	PhotoRemover(WritePhotoFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		// The button's tag must hold the AirMedia that it removes.
		AirMedia media = (AirMedia) view.getTag();
		fragment.selectedMedia.remove(media);
		fragment.notifyParentChanged();
		View parentOfRemoveView = (View) view.getParent();
		fragment.photoLayout.removeView(parentOfRemoveView);
		JoyBaseApplication.trackEvent(fragment.cardType + " 쓰기 화면 사진 X 버튼", "Click", "사진 삭제", null);
	}
}

/*
 * Handles the remove button on a photo that already belonged to the edited posting. It drops the
 * media from existingPhotos, records its original id in deletedAssetIds and removes its tile from
 * the layout.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyBaseApplication;

class OriginalPhotoRemover implements View.OnClickListener {
	final WritePhotoFragment fragment;

	OriginalPhotoRemover(WritePhotoFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		AirMedia media = (AirMedia) view.getTag();
		fragment.existingPhotos.remove(media);
		String assetId = media.getOriginalId();
		fragment.deletedAssetIds.add(assetId);
		// The button's parent is the whole tile, so the tile is what leaves photoLayout.
		View parentOfRemoveView = (View) view.getParent();
		fragment.photoLayout.removeView(parentOfRemoveView);
		JoyBaseApplication.trackEvent(fragment.cardType + " 쓰기 화면 사진 X 버튼", "Click", "사진 삭제", null);
	}
}

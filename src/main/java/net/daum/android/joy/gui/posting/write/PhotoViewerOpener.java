/*
 * Opens the multi-photo viewer at the tapped photo. The viewer gets the file paths of the existing
 * photos first and the newly selected ones after them.
 */
package net.daum.android.joy.gui.posting.write;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.SimpleMultiPhotoViewerActivity_;

class PhotoViewerOpener implements View.OnClickListener {
	final WritePhotoFragment fragment;

	PhotoViewerOpener(WritePhotoFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		FragmentActivity activity = fragment.getActivity();
		// No activity means the fragment is detached, so there is nothing to start the viewer
		// from.
		if (activity == null)
			return;

		AirMedia selectedMedia = (AirMedia) v.getTag();
		int selectedIndex = fragment.existingPhotos.indexOf(selectedMedia);
		// The index must follow the order of the path list built below. With 3 existing photos,
		// the second selected photo gets index 3 + 1 = 4.
		if (selectedIndex == -1) {
			int offset = fragment.existingPhotos.size();
			selectedIndex = offset + fragment.selectedMedia.indexOf(selectedMedia);
		}

		ArrayList<String> airFilePaths = new ArrayList<String>();
		for (AirMedia media : fragment.existingPhotos) {
			airFilePaths.add(media.getFilepath());
		}
		for (AirMedia media : fragment.selectedMedia) {
			airFilePaths.add(media.getFilepath());
		}

		SimpleMultiPhotoViewerActivity_.intent(activity).fileList(airFilePaths).indexOfFileList(selectedIndex).start();

		JoyBaseApplication.trackEvent(fragment.cardType + " 쓰기 화면 사진 이미지", "Click", "포토 뷰어로 이동", null);
	}
}

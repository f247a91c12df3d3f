/*
 * Opens a viewer on a tapped thumbnail, starting at that photo among all attached photo paths,
 * then records a click event.
 */
package net.daum.android.joy.gui.posting.write;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.SimpleMultiPhotoViewerActivity_;

class PhotoClickListener implements View.OnClickListener {
	private final PostingMediaFragment f;

	PhotoClickListener(PostingMediaFragment fragment) {
		f = fragment;
	}

	@Override
	public void onClick(View view) {
		FragmentActivity activity = f.getActivity();
		if (activity != null) {
			AirMedia airMedia = (AirMedia) view.getTag();
			// The view's tag holds the AirMedia it shows, so its index in photos picks the start
			// page; the third thumbnail gives 2.
			int pos = f.photos.indexOf(airMedia);
			ArrayList<String> list = f.getPhotoPaths();
			SimpleMultiPhotoViewerActivity_.intent(activity).fileList(list).indexOfFileList(pos).start();
			JoyBaseApplication.trackEvent(f.cardType + " 쓰기 화면 사진 이미지", "Click", "포토 뷰어로 이동", null);
		}
	}
}

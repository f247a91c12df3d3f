/*
 * Click handler for the photo grid's add tile: it asks the owning fragment to open the photo
 * picker, then records a click event.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class PhotoAddClickListener implements View.OnClickListener {
	private final PostingMediaFragment f;

	PhotoAddClickListener(PostingMediaFragment fragment) {
		f = fragment;
	}

	@Override
	public void onClick(View view) {
		f.openPhotoPicker();
		JoyBaseApplication.trackEvent(f.cardType + " 쓰기 화면 사진 추가 버튼", "Click", "사진 피커로 이동", null);
	}
}

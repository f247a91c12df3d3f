/*
 * Location card editor logic: it holds the picked coordinates, address and title, exchanges them
 * with the map picker activity through request codes 41824 and 41823, and copies them into posting
 * objects on save. A new posting opens the picker at once, and cancelling that pick ends the
 * write. An existing posting fills the views from its stored location.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Location;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.ImageLoaderHelper;

import org.apache.commons.lang.StringUtils;

public class WriteLocationFragmentBase extends BroadcastWriteFragment {
	ImageView snapshotView;
	EditText titleEdit;
	TextView addressView2;
	double latitude;
	double longitude;
	String address;

	@Override
	protected void initPosting() {
		// Only a new write opens the picker automatically; edits show the posting's own location
		// through showContents.
		if (posting == null) {
			WriteLocationAttachMapActivity_.intent(getActivity()).setCloseDownButton(true).startForResult(41824);
		}
	}

	void showContents() {
		if (posting != null) {
			updateViews(readPostingLocation(posting));
		}
		contentEditor.requestFocus();
	}

	void setUpMentions() {
		// Passes the current coordinates, the edited title and the address to the picker as its
		// default marker.
		LatLng latLng = new LatLng(latitude, longitude);
		String title = getTitleText();
		WriteLocationAttachMapActivity_.intent(getActivity()).setDefaultMarkerLatLng(latLng).setDefaultMarkerTitle(title).setDefaultMarkerAddress(address).startForResult(41823);
		JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 장소 다시 선택 버튼", "Click", "지도 피커로 이동", null);
	}

	private String getTitleText() {
		return titleEdit.getText().toString();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 41824 is the first pick for a new posting, so a cancelled result finishes the write;
		// 41823 is a re-pick, where cancelling keeps the previous location.
		if (requestCode == 41824) {
			if (resultCode == Activity.RESULT_OK) {
				String title = readLocationFromIntent(data);
				updateViews(title);
			} else {
				finishWrite();
			}
		}
		if (requestCode == 41823) {
			if (resultCode == Activity.RESULT_OK) {
				String title = readLocationFromIntent(data);
				updateViews(title);
			}
		}
	}

	private String readLocationFromIntent(Intent data) {
		String title = data.getStringExtra("title");
		// Titles over 40 characters become their first 37 characters plus three dots, 40 in all; a
		// 45-character title keeps its first 37.
		if (title != null && title.length() > 40) {
			title = title.substring(0, 37) + "...";
		}
		// Missing extras read as 0.0 and a null address.
		latitude = data.getDoubleExtra("lat", 0);
		longitude = data.getDoubleExtra("lng", 0);
		address = data.getStringExtra("address");
		return title;
	}

	private String readPostingLocation(Posting posting) {
		String title = posting.location.title;
		address = posting.location.address;
		latitude = posting.location.latitude;
		longitude = posting.location.longitude;
		return title;
	}

	void updateViews(String title) {
		// A blank address shows a placeholder string resource; a blank or null title clears the
		// field.
		if (StringUtils.isNotBlank(address)) {
			addressView2.setText(address);
		} else {
			addressView2.setText(R.string.empty_address);
		}
		if (StringUtils.isNotBlank(title)) {
			titleEdit.setText(title);
		} else {
			titleEdit.setText("");
		}

		// Loads a 320x320 static map image at zoom 16 centred on the coordinates; the
		// joy.places.url system property can override the host.
		ImageLoaderHelper.displayImage(System.getProperty("joy.places.url", "http://maps.googleapis.com") + "/maps/api/staticmap?center=" + latitude + "," + longitude + "&zoom=16&size=320x320&sensor=false" + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY", snapshotView);
	}

	@Override
	public boolean handleSaveClick() {
		// For edits, returns whether the location differs from the stored one; new postings always
		// return true.
		if (posting != null) {
			return hasLocationChanged();
		}
		return true;
	}

	@Override
	protected PostingForWrite buildPostingForWrite(boolean withGroupId, LocationForWrite location) {
		PostingForWrite postingForWrite = super.buildPostingForWrite(withGroupId, location);
		applyLocationToPosting(postingForWrite);
		return postingForWrite;
	}

	private void applyLocationToPosting(PostingForWrite postingForWrite) {
		postingForWrite.title = titleEdit.getText().toString();
		postingForWrite.address = address;
		postingForWrite.latitude = latitude;
		postingForWrite.longitude = longitude;
	}

	private boolean hasLocationChanged() {
		Location location = posting.location;
		// Exact comparison: any change in the title, the address or either coordinate counts, and
		// StringUtils.equals treats two nulls as equal.
		return !StringUtils.equals(getTitleText(), location.title)
				|| !StringUtils.equals(address, location.address)
				|| (latitude != location.latitude)
				|| (longitude != location.longitude);
	}

	@Override
	protected PostingForEdit buildPostingForEdit(boolean withGroupId, LocationForWrite location) {
		PostingForEdit postingForEdit = super.buildPostingForEdit(withGroupId, location);
		if (hasLocationChanged()) { // 위치가 변경된 경우만 적용.
			applyLocationToPosting(postingForEdit);
		}
		return postingForEdit;
	}
}

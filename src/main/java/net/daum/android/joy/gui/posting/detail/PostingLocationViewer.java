/*
 * Shows a posting's location on a Google map, with overlays giving the group name and the comment
 * and like counts. setupMap does the work: it gets the map from the fragment, takes a Play
 * services error path when none is available, and otherwise installs the my-location and tap
 * listeners, centers on the location, adds a marker and fills the overlay texts. toggleOverlay and
 * the close and navigation methods are reached from listeners in this package, and dialogs for
 * disabled location providers lead to the system settings.
 */
package net.daum.android.joy.gui.posting.detail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.apache.commons.lang.StringUtils;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.CrashReportingActivity;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.ResourceUtils;

public class PostingLocationViewer extends CrashReportingActivity {

	ExceptionMessageResolver locationUtils;

	SupportMapFragment mapFragment;

	GoogleMap map;

	TextView groupNameView;

	TextView commentCountView;

	TextView likeCountView;

	RelativeLayout topOverlay;

	RelativeLayout bottomOverlay;

	Posting posting;


	/**
	 * A result from another activity re-runs setupMap, so the map is retried when the user comes
	 * back.
	 */
	void onResult(int resultCode, Intent data) {
		setupMap();
	}

	void refreshMap() {
		setupMap();
	}

	protected void setupMap() {
		map = mapFragment.getMap();

		// With no map, the Play services status decides: a recoverable error shows Google's error
		// dialog with request code 9000, any other error finishes the viewer, and SUCCESS does
		// nothing further.
		if (map == null) {
			int anInt = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (anInt != ConnectionResult.SUCCESS) {
				if (GooglePlayServicesUtil.isUserRecoverableError(anInt)) {
					Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(anInt, this, 9000);
					errorDialog.show();
				} else {
					finish();
				}
			}
		} else {
			map.a(true);
			map.setOnMyLocationButtonClickListener(new MyLocationButtonListener(this));
			map.setOnMapClickListener(new LocationViewerMapClickListener(this));

			// The 56dp top and bottom padding matches the two overlays shown at start;
			// toggleOverlay sets the same value, so change both together.
			int bottomPadding = DensityUtils.dpToPx(this, 56.0F);
			map.setPadding(0, bottomPadding, 0, bottomPadding);

			LatLng latLng = new LatLng(posting.location.latitude, posting.location.longitude);
			// Centers the camera on the posting's coordinates at zoom level 16.
			map.a(CameraUpdateFactory.newLatLngZoom(latLng, 16f));

			BitmapDescriptor icon = BitmapDescriptorFactory.a(ResourceUtils.resolveAttribute(this, R.attr.content_ico_map_pin));
			MarkerOptions markerOptions = new MarkerOptions().icon(icon).position(latLng);
			// A non-blank title goes into the first call and a non-blank address into the second;
			// without a title, a non-blank address goes into the first call instead, and with
			// neither the marker carries only its icon and position.
			if (StringUtils.isNotBlank(posting.location.title) == true) {
				markerOptions = markerOptions.a(posting.location.title);
				if (StringUtils.isNotBlank(posting.location.address) == true) {
					markerOptions = markerOptions.b(posting.location.address);
				}
			} else {
				if (StringUtils.isNotBlank(posting.location.address) == true) {
					markerOptions = markerOptions.a(posting.location.address);
				}
			}
			map.addMarker(markerOptions).b();

			groupNameView.setText(posting.group.name);
			commentCountView.setText(Integer.toString(posting.commentCount.intValue()));
			likeCountView.setText(Integer.toString(posting.likeCount.intValue()));
		}
	}

	/**
	 * Each call builds and shows a new caution dialog with the given message; confirming it opens
	 * location settings through LocationSettingsDialogListener.
	 */
	void showGpsDialog(int messageId) {
		JoyAlertDialogFragment joyAlertDialogFragment = JoyAlertDialogFragment_.builder()
			.withMessage(messageId)
			.withCaution(true)
			.build();
		joyAlertDialogFragment.setConfirmListener(new LocationSettingsDialogListener(this));
		joyAlertDialogFragment.show(getSupportFragmentManager(), "GotoSettingsPageToEnableGPSDialog");
	}

	/**
	 * The top overlay alone decides the state: when hidden, both overlays are shown with 56dp
	 * padding, otherwise both are hidden and padding is removed. Requires setupMap to have set
	 * map.
	 */
	void toggleOverlay() {
		if ( topOverlay.getVisibility() != View.VISIBLE ) {
			topOverlay.setVisibility(View.VISIBLE);
			bottomOverlay.setVisibility(View.VISIBLE);
			int bottomPadding = DensityUtils.dpToPx(this, 56.0F);
			map.setPadding(0, bottomPadding, 0, bottomPadding);
		} else {
			topOverlay.setVisibility(View.GONE);
			bottomOverlay.setVisibility(View.GONE);
			map.setPadding(0, 0, 0, 0);
		}
	}

	/**
	 * Both close methods finish the viewer and differ only in the analytics event they log.
	 */
	void closeLocationViewer() {
		finish();
		JoyBaseApplication.trackEvent("지도 뷰어 상단 그룹명", "Click", "지도 뷰어 닫기", null);
	}

	void closeBottomInfo() {
		finish();
		JoyBaseApplication.trackEvent("지도 뷰어 하단 정보 영역", "Click", "지도 뷰어 닫기", null);
	}

	void openNavigation() {
		// Joins the coordinates into a geo URI, so latitude 37.5 and longitude 127.0 give
		// geo:37.5,127.0, and lets any app that handles it open it.
		Uri uri = Uri.parse("geo:"+posting.location.latitude+","+posting.location.longitude);
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
		ActivityStarter.startActivitySafely(this, intent);
		JoyBaseApplication.trackEvent("지도 뷰어 지도앱 연결 버튼", "Click", "지도앱으로 연결", null);
	}

}

/*
 * Shows one asset's saved location on a Google map, with info and page overlays, a confirm button
 * and a way to open the spot in another map app. showAssetView binds the overlays and then calls
 * setupMap. setupMap wires the map only when the fragment yields one, and otherwise falls back to
 * a Play services check; onActivityResult2 runs setupMap again. The listener classes call back
 * into this activity: map taps reach toggleOverlay, the my-location button goes through
 * LocationProviderChecker to showGpsSettingsDialog, and openMapApp hands the coordinates to
 * another app. toggleOverlay only runs once googleMap is set, because the tap listener is attached
 * only after the map was obtained.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.CrashReportingActivity;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.ResourceUtils;

public class AssetLocationViewer extends CrashReportingActivity {
  Asset asset;

  SupportMapFragment mapFragment;

  GoogleMap googleMap;

  /**
   * Starts true to match the overlays shown at launch, and each toggleOverlay call flips it.
   */
  private boolean overlayVisible = true;

  /**
   * Read by LocationProviderChecker to build its no-network toast.
   */
  ExceptionMessageResolver messageResolver;

  int position;

  AssetGroupItemView infoView;

  AssetViewerFooterView pageInfoView;

  ImageButton leftButton;

  ImageButton rightButton;

  ImageButton confirmButton;

  /**
   * Ignores both arguments and simply tries setupMap again, so any returning result gets a fresh
   * attempt at obtaining the map.
   */
  void onActivityResult2(int requestCode, Intent data) {
    setupMap();
  }

  /**
   * A single location has no paging, so the left and right buttons are hidden before the asset is
   * bound.
   */
  void showAssetView() {
    leftButton.setVisibility(View.GONE);
    rightButton.setVisibility(View.GONE);
    confirmButton.setVisibility(View.VISIBLE);

    setAsset(asset);
    setupMap();
  }

  void closeView() {
    finish();
  }

  private void setAsset(Asset asset) {
    infoView.bindGroup(asset);
    pageInfoView.bind(asset);
  }

  /**
   * If the fragment has no map yet and Play services report a user-recoverable status, an error
   * dialog is shown. A non-recoverable status closes the activity. If the status is SUCCESS but
   * the map is still null, nothing happens.
   */
  private void setupMap() {
    googleMap = mapFragment.getMap();

    if (googleMap == null) {
      int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
      if (status != ConnectionResult.SUCCESS) {
        if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
          Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, this, 9000);
          errorDialog.show();
        } else {
          finish();
        }
      }
    } else {
      googleMap.a(true);

      googleMap.setOnMyLocationButtonClickListener(new LocationProviderChecker(this));
      googleMap.setOnMapClickListener(new MapClickListener(this));

      // toggleOverlay restores this same 56 dp top and bottom padding when the overlays come back.
      int bottomPadding = DensityUtils.dpToPx(this, 56);
      googleMap.setPadding(0, bottomPadding, 0, bottomPadding);

      LatLng loc = new LatLng(asset.location.latitude, asset.location.longitude);
      googleMap.a(CameraUpdateFactory.newLatLngZoom(loc, 16));

      BitmapDescriptor icon = BitmapDescriptorFactory.a(ResourceUtils.resolveAttribute(this, R.attr.content_ico_map_pin));
      MarkerOptions options = new MarkerOptions().icon(icon).position(loc);

      // With a title, the title goes to a(...) and the address, if there is one, to b(...).
      // Without a title, the address alone goes to a(...). With neither, the marker has only its
      // icon and position.
      if (org.apache.commons.lang.StringUtils.isNotBlank(asset.location.title)) {
        options = options.a(asset.location.title);
        if (org.apache.commons.lang.StringUtils.isNotBlank(asset.location.address)) {
          options = options.b(asset.location.address);
        }
      } else {
        if (org.apache.commons.lang.StringUtils.isNotBlank(asset.location.address)) {
          options = options.a(asset.location.address);
        }
      }

      googleMap.addMarker(options).b();
    }
  }

  void showGpsSettingsDialog(int strMessageId) {
    JoyAlertDialogFragment dlg = JoyAlertDialogFragment_.builder().setMessageResId(strMessageId).setButtonType(JoyCommonDialogFragment.ButtonType.TWO_BUTTON).build();
    dlg.setConfirmListener(new LocationSettingsListener(this));
    dlg.show(this.getSupportFragmentManager(), "GotoSettingsPageToEnableGPSDialog");
  }

  /**
   * Hiding the overlays also drops the map padding to zero so the map fills the view; showing them
   * puts the 56 dp back.
   */
  void toggleOverlay() {
    overlayVisible = !overlayVisible;

    if (overlayVisible) {
      infoView.setVisibility(View.VISIBLE);
      pageInfoView.setVisibility(View.VISIBLE);

      int bottomPadding = DensityUtils.dpToPx(this, 56);
      googleMap.setPadding(0, bottomPadding, 0, bottomPadding);
    } else {
      infoView.setVisibility(View.GONE);
      pageInfoView.setVisibility(View.GONE);

      googleMap.setPadding(0, 0, 0, 0);
    }
  }

  void openMapApp() {
    // For example, latitude 37.5 and longitude 127.0 give "geo:37.5,127.0", which is opened with
    // ACTION_VIEW.
    Uri uri = Uri.parse("geo:" + asset.location.latitude + "," + asset.location.longitude);
    ActivityStarter.startActivitySafely(this, new Intent(android.content.Intent.ACTION_VIEW, uri));

    JoyBaseApplication.trackEvent("저장소 뷰어 지도앱 연결 버튼", "Click", "지도앱으로 연결", null);
  }
}

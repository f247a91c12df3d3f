/*
 * Activity that lets the user pick a place on a map and returns it to the caller as lat, lng,
 * title and address extras. initViews builds the venue list and title bar, then setupMap either
 * shows the Google Play services error dialog or finishes when no map is available, or installs
 * the map listeners and search input and moves to the initial or device location. Map clicks, list
 * selections and autocomplete picks end in addMarker plus moveCameraToMarker, which replace
 * selectedMarker and set selectedTitle and selectedAddress. onOkClicked sends those values back
 * through returnResult.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.VenueSearchService;
import net.daum.android.joy.gui.common.CrashReportingActivity;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.gui.view.ClearableAutoCompleteTextView;
import net.daum.android.joy.model.write.GoogleGeocoderResult;
import net.daum.android.joy.model.write.GooglePlaceDetailResult;
import net.daum.android.joy.model.write.VenuesSearchResult;
import net.daum.android.joy.rest.api.GoogleGeocoderApi;
import net.daum.android.joy.rest.api.GooglePlaceDetailApi;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.BaseLocationProvider;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class LocationPickerFragment extends CrashReportingActivity {

	ClearableAutoCompleteTextView searchInput;

	ListView resultList;

	ProgressBar progressBar;

	Button confirmButton;

	String initialTitle;

	LatLng initialLatLng;

	boolean hasTitleBar;

	String initialAddress;

	LocationTypePickerView venueAdapter;

	protected LatLng pendingLatLng;

	/**
	 * The marker most recently created by addMarker; confirm is enabled only for this marker, and
	 * OK returns nothing while it is null.
	 */
	Marker selectedMarker;

	PlaceSuggestAdapter suggestionAdapter;

	/**
	 * selectedTitle and selectedAddress are sent back with the result; each is null when there is
	 * no title, or when the address lookup fails or comes back empty.
	 */
	private String selectedTitle;
	private String selectedAddress;
	private ProgressDialog searchProgressDialog;

	BaseLocationProvider locationProvider;

	ExceptionMessageResolver errorMessages;

    VenueSearchService appSettings;

    JoyBaseApplication tracker;

    JoyPreferences userSettings;

    GooglePlaceDetailApi placeApi;

    GoogleGeocoderApi geocoderApi;

    SupportMapFragment mapFragment;

    GoogleMap map;

	/**
	 * Closes the autocomplete dropdown before showing the blocking dialog; searchPlaces ignores
	 * new searches while this dialog is showing.
	 */
	void showSearchProgress() {
		searchInput.dismissDropDown();

		searchProgressDialog = ProgressDialog.show(this,
				getString(R.string.loading), getString(
				R.string.write_location_search_ing));
	}

	private void hideSearchProgress() {
		if (searchProgressDialog != null && searchProgressDialog.isShowing()) {
			searchProgressDialog.dismiss();
		}
	}

	/**
	 * Each new start calls cancel(true) on the previous task before replacing it, so one reference
	 * tracks the latest venue search.
	 */
	private VenuesSearchTask geocodeTask;

	/**
	 * Runs in order: list, title bar, then map; setupMap may finish the activity when Google Play
	 * services can't be recovered.
	 */
	void initViews() {
        setupList();
        setupTitleBar();
        setupMap();
	}

    /**
     * Header and footer are added before setAdapter, which older ListView versions require; the
     * header starts with an empty title.
     */
    private void setupList() {
        venueAdapter = new LocationTypePickerView(this);
        showLocationHeader("");
        showFooter();
        resultList.setAdapter(venueAdapter);
    }

    /**
     * Dismisses the search dialog so it is not left attached to a destroyed activity.
     */
    @Override
	public void onDestroy() {
		if(searchProgressDialog != null && searchProgressDialog.isShowing()) {
			searchProgressDialog.dismiss();
		}
		super.onDestroy();
	}

    /**
     * Reruns the whole map setup, which installs every listener and moves the camera again.
     */
    void reloadMap() {
        setupMap();
    }

    private void setupTitleBar() {
        // R.id.titleBar is looked up only when hasTitleBar is set, so a layout without a title bar
        // is fine otherwise.
        if(hasTitleBar) {
            SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);

            int backImageResId = ResourceUtils.resolveAttribute(this,
                    R.attr.comm_btn_top_menu2_background);

            titleBar.setBackImageResId(backImageResId);
        }
    }

    private void setupMap() {
	// When this returns null, availability is checked: a recoverable error shows the Google Play
	// services dialog, an unrecoverable one finishes, and SUCCESS does nothing, leaving map null.
	map = mapFragment.b();
	if (map == null) {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				// Google Play 서비스에 문제가 있으면 팝업 (Dialog)으로 알려준다.
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000);
				dialog.show();
			} else {
				finish();
			}
		}
	} else {
		setMapMoveListener();

		setMapClickListeners();

		setCameraMoveListener();

		setMyLocationButtonClickListener();

		setMapClickListener();

		setupSearchInput();

		// An initial position is shown with its title; otherwise the camera jumps to the device
		// location and suppressCameraUpdate is set.
		if (initialLatLng != null) {
			moveToSelectedLocation();
		} else {
			moveToDeviceLocation();
			suppressCameraUpdate = true;
		}
		// The dialog appears every time the map is set up while the stored allow-my-location
		// preference is false.
		if(!userSettings.getAllowMyLocation().get()) {
			showMyLocationDialog();
		}

		map.a(true);
	}
}

	private void setupSearchInput() {
		searchInput.setAdapter(suggestionAdapter);
		searchInput.setOnClearableListener(new SearchClearListener(this));
		searchInput.setOnItemClickListener(new PlaceItemClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(
				this));
	}

    /**
     * Set after the device-location jump and cleared again by every moveCameraToMarker call.
     */
    boolean suppressCameraUpdate = false;

	private void setCameraMoveListener() {
        map.a(new CameraMoveListener(this));
	}

	/**
	 * Incremented by CameraMoveListener on each camera change and reported on OK; nothing here
	 * resets it.
	 */
	long cameraMoveCount = 0;

	boolean hasInitialized = false;

	/**
	 * Both are analytics labels: statusMessage records how the current place was chosen and is
	 * sent with the camera count on OK, while nearbyLabel prefixes statuses that come from the
	 * list.
	 */
	String nearbyLabel = "주변";
	String statusMessage = "알 수 없음";

	final void hideKeyboard() {
		KeyboardUtils.hide(this);
	}

	/**
	 * Places a marker at the current camera center, map.b().a, and searches venues around it;
	 * SearchClearListener calls this when the search box is cleared.
	 */
	final void useCurrentCameraPosition() {
		if (map == null) return;

		LatLng centerPos = map.b().a;
        Marker marker = addMarker(centerPos);

        moveCameraToMarker(marker, null);
		startGeocodeTask(centerPos.a, centerPos.b);
		statusMessage = "검색 취소 후 위치";
	}

	/**
	 * Unlike the other picks, this passes initialTitle, so when that title is non-empty the marker
	 * keeps it and only the address is looked up.
	 */
	private void moveToSelectedLocation() {
        Marker marker = addMarker(initialLatLng);

        moveCameraToMarker(marker, initialTitle);
		startGeocodeTask(initialLatLng.a, initialLatLng.b);
		statusMessage = "기존 선택된 위치";
	}

	/**
	 * Guards run in order: an open search dialog, no network, then blank input. Each exits early,
	 * the last two with a toast; only then is the keyboard hidden and a query-based search
	 * started.
	 */
	void searchPlaces() {
		if (searchProgressDialog != null && searchProgressDialog.isShowing()) {
			return;
		}

		if (!SystemUtil.isNetworkAvailable(this)) {
			String msg = errorMessages.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString());
			
			ToastUtils.showText(this, msg);
			return;
		}

		String input = getSearchText();
		if (StringUtils.isBlank(input)) {
			ToastUtils.showTextResource(this, R.string.write_location_map_search_hint);
			return;
		}

		hideKeyboard();
		searchInput.dismissDropDown();

		startGeocodeTaskByQuery(input);
	}

	/**
	 * Fetches details on the calling thread; any exception, including one thrown inside
	 * onPlaceDetailLoaded, goes to onSearchFailed, which closes the dialog and shows a generic
	 * failure toast.
	 */
	void loadPlaceDetail(String reference) {
		try {
			GooglePlaceDetailResult result = placeApi.getDetail(reference, Locale.getDefault().getLanguage());
			onPlaceDetailLoaded(result);
		} catch (Exception e) {
			onSearchFailed(e.getMessage());
		}
	}

	void onPlaceDetailLoaded(GooglePlaceDetailResult result) {
		hideSearchProgress();

		// A response with no result closes the dialog and shows a toast; the list and marker stay
		// as they were.
		if (result.result == null) {
			ToastUtils.showTextResource(this, R.string.write_location_search_no_result);
			JoyBaseApplication.trackEvent("지도 피커 서제스트", "noResult", "선택된 서제스트가 없는 장소", null);
			return;
		}

		double lat = result.result.geometry.location.lat;
		double lng = result.result.geometry.location.lng;
		String name = result.result.name;
		String formatted_address = result.result.formatted_address;

		// The single detail becomes a one-venue list shown with fitsToView true, so it is also
		// highlighted and the camera moves to it.
		showLocationHeader(getString(R.string.write_location_place_from_search));

		VenuesSearchResult venues = toVenuesResult(lat, lng, name, formatted_address);
		showVenues(venues, true);

		showResultList();

		searchInput.setText(name);
		searchInput.setSelection(name.length());
		searchInput.dismissDropDown();

		// Both labels become the suggest label, so a later pick from the list is logged with that
		// prefix.
		statusMessage = "서제스트";
		nearbyLabel = "서제스트";
	}

	/**
	 * Wraps one place in the same nested shape the venue search returns, so showVenues can render
	 * it; lat and lng are boxed because highlightVenue reads them with doubleValue().
	 */
	private VenuesSearchResult toVenuesResult(double lat, double lng, String name, String address) {
		VenuesSearchResult venues = new VenuesSearchResult();

		venues.response = new VenuesSearchResult.Response();
		venues.response.venues = new VenuesSearchResult.Venue[1];
		venues.response.venues[0] = new VenuesSearchResult.Venue();
		venues.response.venues[0].name = name;
		venues.response.venues[0].location = new VenuesSearchResult.Location();
		venues.response.venues[0].location.address = address;
		venues.response.venues[0].location.lat = lat;
		venues.response.venues[0].location.lng = lng;
		return venues;
	}

	/**
	 * Falls back to the provider's saved coordinates when there is no last known location, zooms
	 * to 16 without adding a marker, and starts a venue search there.
	 */
	private void moveToDeviceLocation() {
        double lat, lng;

		Location loc = locationProvider.findBestLastKnownLocation(this);
		if (loc != null) {
            lat = loc.getLatitude();
            lng = loc.getLongitude();
		} else {
			// 제공된 위치정보가 없으면 기본 위치
            lat = locationProvider.getSavedLatitude();
            lng = locationProvider.getSavedLongitude();
		}

        LatLng latLng = new LatLng(lat, lng);
        map.a(CameraUpdateFactory.newLatLngZoom(latLng, 16f));

		startGeocodeTask(lat, lng);
	}

	private void setMapClickListener() {
        map.a(new CurrentLocationListener(this));
	}

	final void showMyLocationDialog() {
		JoyAlertDialogFragment acceptTermsDialog =
		JoyAlertDialogFragment_
		.setupButtonListeners()
		.messageId(R.string.write_location_confirm_my_location)
		.cancelable(true)
		.build();
        acceptTermsDialog.setConfirmListener(new MapStateOnCallback(this));
        acceptTermsDialog.setCancelListener(new MapStateOffCallback(this));
        acceptTermsDialog.show(this.getSupportFragmentManager(), "AllowMyLocationDialog");
	}

	/**
	 * Only stores the preference; nothing here changes the map itself.
	 */
	void setMyLocationEnabled(boolean enabled) {
		userSettings.getAllowMyLocation().put(enabled);
	}

    private void setMyLocationButtonClickListener() {
        map.a(new MyLocationButtonClickListener(this));
    }

	void showGpsSettingsDialog(int messageId) {
		JoyAlertDialogFragment acceptTermsDialog =
				JoyAlertDialogFragment_
				.setupButtonListeners()
				.messageId(messageId)
				.cancelable(true)
				.build();
        // Only a confirm listener is set; it receives this activity.
        acceptTermsDialog.setConfirmListener(new LocationSettingsClickListener(this));
        acceptTermsDialog.show(this.getSupportFragmentManager(), "GotoSettingsPageToEnableGPSDialog");
	}

	private void setMapMoveListener() {
        map.a(new MapMarkerClickListener(this));
    }

	/**
	 * Requires both a map and a selected marker. returnResult calls finish(), but the two
	 * analytics events below still run, because finish() does not return early.
	 */
	void onOkClicked() {
		if(map == null || selectedMarker == null) return;
		returnResult(selectedMarker.a());

		JoyBaseApplication.trackEvent("지도 피커 상단 OK 버튼", "Click", "장소 선택 완료", null);
		JoyBaseApplication.trackEvent("지도 피커 통계", statusMessage, "카메라 이동 횟수", cameraMoveCount);
	}

	final void startGeocodeTask(double lat, double lng) {
		if (geocodeTask != null) {
			geocodeTask.cancel(true);
		}
		geocodeTask = new VenuesSearchTask(this, this, lat, lng);
		geocodeTask.start();
	}

	private void startGeocodeTaskByQuery(String query) {
		if (geocodeTask != null) {
			geocodeTask.cancel(true);
		}
		geocodeTask = new VenuesSearchTask(this, this, query);
		geocodeTask.start();
	}

	// 지도 클릭하면
	
	private void setMapClickListeners() {
        map.a(new MapClickListener(this));
        map.a(new MapLongClickListener(this));
	}

	/**
	 * Rejects a tap whose latLng.a is beyond ±85, for example 86.0, with a toast and no marker.
	 * Otherwise it clears the search text, places the marker, moves there without a title and
	 * searches venues around the tap.
	 */
	void onMapClicked(LatLng latLng) {
		if (latLng.a > 85.0 || latLng.a < -85.0) {
			ToastUtils.showTextResource(this, R.string.write_location_map_invalid_location);
			return;
		}

		hideKeyboard();
        
		searchInput.setText("");

        Marker marker = addMarker(latLng);
        
		moveCameraToMarker(marker, null);
		startGeocodeTask(latLng.a, latLng.b);
		statusMessage = "맵 클릭";
	}
    
	/**
	 * Markers other than selectedMarker are ignored; for that marker it calls marker.b() and
	 * enables the confirm button.
	 */
	void onMarkerClicked(Marker marker) {
		if (marker == selectedMarker) {
			marker.b();

			confirmButton.setEnabled(true);
		}
	}

	/**
	 * Stores the first reverse-geocoding result as selectedAddress; an empty string or any
	 * exception leaves it null. Unlike fetchAddressAndFinish, it does not touch the marker.
	 */
	void fetchAddress(Marker marker, double lat, double lng) {
		try {
			String address = reverseGeocode(lat, lng);
			selectedAddress = StringUtils.isNotEmpty(address) ? address : null;
		} catch (Exception e) {
			selectedAddress = null;
		}
	}

    /**
     * The finally block runs even when the lookup throws, so selectedAddress, possibly null, is
     * applied to the marker and onMarkerClicked runs either way.
     */
    void fetchAddressAndFinish(Marker marker, double lat, double lng) {
		try {
			String address = reverseGeocode(lat, lng);
			selectedAddress = StringUtils.isNotEmpty(address) ? address : null;
		} catch (Exception e) {
			selectedAddress = null;
		} finally {
			applyAddressToMarker(marker);
			onMarkerClicked(marker);
		}
	}

	/**
	 * Returns the first formatted address, or an empty string when the response or its results are
	 * null or empty; callers turn that into null.
	 */
	private String reverseGeocode(double lat, double lng) {
		GoogleGeocoderResult result = geocoderApi.geocode(lat, lng, Locale.getDefault().getLanguage());
		if (result != null && result.results != null && result.results.length > 0) {
			return result.results[0].formatted_address;
		}
		return "";
	}

	/**
	 * Only the current selectedMarker is updated, so a marker from an earlier pick is left alone.
	 */
	void applyAddressToMarker(Marker marker) {
		if (marker == selectedMarker) {
			marker.a(selectedAddress);
		}
	}

	/**
	 * The adapter is cleared first, so a missing or empty result leaves an empty list and logs
	 * noResult. With fitsToView and a map, the selection is reset, confirm is disabled and the
	 * first venue is highlighted, which places a new marker.
	 */
	void showVenues(VenuesSearchResult venues, boolean fitsToView) {
		venueAdapter.clear();

		if (venues == null || venues.response == null || venues.response.venues == null ||
				venues.response.venues.length == 0) {
			JoyBaseApplication.trackEvent("지도 피커 장소 목록",  "noResult", "검색 결과가 없음", null);
			return;
		}

		List<VenuesSearchResult.Venue> list = new ArrayList<VenuesSearchResult.Venue>();
		Collections.addAll(list, venues.response.venues);
        AdapterUtil.addAll(venueAdapter, list);

		if (fitsToView) {
			if (map != null) {
				map.c();
				selectedMarker = null;
				confirmButton.setEnabled(false);
				highlightVenue(list.get(0));
				statusMessage = nearbyLabel + " 장소 목록 첫 장소";
			}
		}

		JoyBaseApplication.trackEvent("지도 피커 장소 목록", "okResult", "목록 개수", (long) list.size());
	}

	void selectVenue(VenuesSearchResult.Venue venue) {
		if (venue == null || venue.location == null) {
			return;
		}
		highlightVenue(venue);
		statusMessage = nearbyLabel + " 장소 목록";
	}

	/**
	 * Marks only the given venue as selected, comparing by reference, redraws the list, then
	 * places a marker there and moves to it with the venue name as title.
	 */
	private void highlightVenue(VenuesSearchResult.Venue venue) {
		if (map == null) return;

		for (int i = 0; i < venueAdapter.getCount(); ++i) {
			VenuesSearchResult.Venue other = (VenuesSearchResult.Venue) venueAdapter.getItem(i);
			other.isSelectedOnUi = (other == venue);
		}

		venueAdapter.notifyDataSetChanged();

        Marker marker = addMarker(new LatLng(
				venue.location.lat.doubleValue(), venue.location.lng.doubleValue()));
        
		moveCameraToMarker(marker, venue.name);
	}

	void onSearchFailed(String s) {
		hideSearchProgress();
		ToastUtils.showText(this, getString(R.string.write_location_search_fail));
	}

    /**
     * Calls map.c() before adding, builds options from the position, a theme-resolved pin icon and
     * a(0.5f, 0), and stores the new marker as selectedMarker.
     */
    Marker addMarker(LatLng latLng) {
		map.c();

		int iconResId = ResourceUtils.resolveAttribute(this, R.attr.content_ico_map_pin);
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(iconResId);

		MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).a(0.5f, 0);

		selectedMarker = map.a(options);
		return selectedMarker;
	}

    /**
     * Positions are compared after rounding each value times 1000; for example, 37.5662 and
     * 37.5658 both round to 37566 and count as the same place. On a match the zoom switches
     * between 16 and 15, so the camera call still changes something; otherwise zoom 16 is used.
     */
    void moveCameraToMarker(Marker marker, String title) {
        suppressCameraUpdate = false;

        LatLng markerPos = marker.a();

	    CameraPosition cameraPosition = map.b();
	    if (Math.round(markerPos.a * 1000d) == Math.round(cameraPosition.a.a * 1000d) &&
			    Math.round(markerPos.b * 1000d) == Math.round(cameraPosition.a.b * 1000d)) {
		    // 이미 같은 위치를 보고 있으면 줌 레벨을 바꿔서 이동한다
		    float zoom = 16f;
		    if (cameraPosition.b == 16f) zoom = 15f;

		     map.a(CameraUpdateFactory.newLatLngZoom(markerPos, zoom), 500, null);
	    } else {
		    map.a(CameraUpdateFactory.newLatLngZoom(markerPos, 16f), 500, null);
	    }

        // A titled marker keeps its title and only looks up the address. An untitled one gets a
        // placeholder title, a null selectedTitle, and the lookup that also updates and reselects
        // the marker, so for untitled picks onMarkerClicked runs twice.
        if (StringUtils.isNotEmpty(title)) {
            marker.a(title);
            selectedTitle = title;
            fetchAddress(marker, markerPos.a, markerPos.b);
        } else {
            marker.a("(새로운 장소 추가하기)");
            selectedTitle = null;
            fetchAddressAndFinish(marker, markerPos.a, markerPos.b);
        }
        onMarkerClicked(marker);
    }

    final void showResultList() {
		resultList.setVisibility(View.VISIBLE);
	}

	final void hideResultList() {
		resultList.setVisibility(View.GONE);
	}

	final void showProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
	}

	final void hideProgressBar() {
		progressBar.setVisibility(View.GONE);
	}

	private LocationTypeItemView locationHeader;
	private LocationListItemLayout locationFooter;

	/**
	 * The header is created and added once; later calls only change its title.
	 */
	final void showLocationHeader(String locationType) {
		if (locationHeader == null) {
			locationHeader = LocationListHeaderView.create(this);
			resultList.addHeaderView(locationHeader);
		}
		locationHeader.setLocationTypeTitle(locationType);
	}

	private void showFooter() {
		if (locationFooter == null) {
			locationFooter = LocationListFooterView.create(this);
			resultList.addFooterView(locationFooter);
		}
	}

	private String getSearchText() {
		return searchInput.getText().toString();
	}

	/**
	 * Puts both coordinates, the current title and the address (either may be null) into the
	 * result, then finishes with RESULT_OK.
	 */
	void returnResult(LatLng latLng) {
		Intent data = new Intent();

		data.putExtra("lat", latLng.a);
		data.putExtra("lng", latLng.b);
		data.putExtra("title", selectedTitle);
		data.putExtra("address", selectedAddress);

		setResult(RESULT_OK, data);

		finish();
	}
}

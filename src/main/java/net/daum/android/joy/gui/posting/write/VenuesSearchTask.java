/*
 * Venue lookup task for the picker fragment, run either as a nearby search by coordinates or as a
 * text search. On start it clears the list and shows progress; it then queries appSettings and
 * hides progress on finish. On success it fills the header, the venue list and nearbyLabel for the
 * chosen mode. Errors go to a toast handler built with the fragment's tracker.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.BaseTask;
import net.daum.android.joy.callback.ToastErrorHandler;
import net.daum.android.joy.model.write.VenuesSearchResult;

class VenuesSearchTask extends BaseTask<VenuesSearchResult> {
	final LocationPickerFragment activity;
	private double latitude;
	private double longitude;
	private String searchText;
	private boolean isTextSearch;

	/**
	 * Nearby mode: searchText stays null, and that null is what finishTask and onSuccess test.
	 */
	protected VenuesSearchTask(LocationPickerFragment activity, Context context, double latitude, double longitude) {
		super(context);
		this.activity=activity;
		this.latitude = latitude;
		this.longitude = longitude;
		this.searchText = null;
		isTextSearch = false;
		withErrorListener(new ToastErrorHandler(context, this.activity.tracker));
	}

	/**
	 * Text mode leaves the coordinates at 0.0; finishTask picks the mode by whether searchText is
	 * non-null, not by isTextSearch.
	 */
	protected VenuesSearchTask(LocationPickerFragment activity, Context context, String searchText) {
		super(context);
		this.activity=activity;
		this.searchText = searchText;
		isTextSearch = true;
		withErrorListener(new ToastErrorHandler(context, this.activity.tracker));
	}

	@Override
	protected VenuesSearchResult finishTask() {
		if (searchText != null) {
			return activity.appSettings.searchVenues(searchText);
		}
		return activity.appSettings.searchNearbyVenues(latitude, longitude);

	}

	@Override
	protected void onStart() {
		activity.venueAdapter.clear();
		activity.hideResultList();
		activity.showProgressBar();
	}

	@Override
	protected void onFinish() {
		activity.hideProgressBar();
	}

	@Override
	protected void onSuccess(VenuesSearchResult result) {
		String label;
		if (searchText != null) {
			label = activity.getString(R.string.write_location_place_from_search);
		} else {
			label = activity.getString(R.string.write_location_place_from_near);
		}
		activity.showLocationHeader(label);
		activity.showVenues(result, isTextSearch);
		activity.showResultList();
		if (searchText != null) {
			activity.nearbyLabel = "검색 결과";
		} else {
			activity.nearbyLabel = "주변";
		}
	}
}

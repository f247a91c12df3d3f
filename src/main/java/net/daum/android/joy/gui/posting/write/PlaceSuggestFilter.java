/*
 * Turns typed text into place predictions for the adapter. performFiltering picks a position,
 * preferring the last known device location and falling back to saved coordinates. It asks
 * placesApi for predictions in the default locale's language and returns them as FilterResults.
 * publishResults then replaces the adapter's predictions list and notifies its observers, so a
 * failed lookup ends as an empty list rather than an error.
 */
package net.daum.android.joy.gui.posting.write;

import android.location.Location;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult;

class PlaceSuggestFilter extends Filter {
    final PlaceSuggestAdapter adapter;

    PlaceSuggestFilter(PlaceSuggestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint skips the lookup, leaving values null and count 0, which
        // publishResults treats as no suggestions.
        if (constraint != null) {
            double lat = 0.0;
            double lng = 0.0;
            Location location = adapter.locationProvider.findBestLastKnownLocation(adapter.getContext());
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            } else {
                lat = adapter.locationProvider.getSavedLatitude();
                lng = adapter.locationProvider.getSavedLongitude();
            }
            String query = constraint.toString();
            ArrayList<GooglePlaceAutoCompleteResult.PlacePredictionItem> predictions = new ArrayList<GooglePlaceAutoCompleteResult.PlacePredictionItem>();
            // Any exception, including a null response reaching response.predictions, leaves the
            // list empty, so the user sees no suggestions instead of a crash.
            try {
                GooglePlaceAutoCompleteResult response = adapter.placesApi.autocompletePlace(lat, lng, query,
                    Locale.getDefault().getLanguage());
                for (GooglePlaceAutoCompleteResult.PlacePredictionItem prediction : response.predictions) {
                    predictions.add(prediction);
                }
            } catch (Exception e) {
                // a failed lookup just yields no suggestions
            }

            results.values = predictions;
            results.count = predictions.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList<GooglePlaceAutoCompleteResult.PlacePredictionItem> predictions = (ArrayList<GooglePlaceAutoCompleteResult.PlacePredictionItem>)results.values;
        int count = predictions != null ? predictions.size() : 0;
        // The list is cleared on every publish, so stale suggestions never outlive a new query; an
        // empty result invalidates the data set instead of reporting a change.
        adapter.predictions.clear();
        if (count > 0) {
            adapter.predictions.addAll(predictions);
            adapter.notifyDataSetChanged();

            JoyBaseApplication.trackEvent("지도 피커 서제스트", "okResult", "서제스트 개수",
                    (long) count);
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}

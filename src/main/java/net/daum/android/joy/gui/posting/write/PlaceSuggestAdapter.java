/*
 * Backs a place-suggestion list with autocomplete predictions. The filter from getFilter fetches
 * predictions and writes them into the predictions list, and getCount, getItem and the created row
 * views all read that same list. The service fields are not set here, but the filter dereferences
 * locationProvider and placesApi, so they must be filled before any filtering, as the generated
 * subclass does in its constructor.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.BinderArrayAdapter;
import net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult;
import net.daum.android.joy.utils.BaseLocationProvider;
import net.daum.android.joy.utils.JoyPreferences_;

class PlaceSuggestAdapter extends BinderArrayAdapter implements Filterable {
    JoyPreferences_ prefs;

    JoyBaseApplication session;

    BaseLocationProvider locationProvider;

    net.daum.android.joy.rest.api.GooglePlaceApi placesApi;

    /**
     * Shared with PlaceSuggestFilter, which clears and refills it when results are published; its
     * size is the row count the list shows.
     */
    ArrayList<GooglePlaceAutoCompleteResult.PlacePredictionItem> predictions = new ArrayList<GooglePlaceAutoCompleteResult.PlacePredictionItem>();

    public PlaceSuggestAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context, int position) {
        return createSuggestItemView(context, position);
    }

    protected SuggestItemView createSuggestItemView(Context context, int position) {
        return SuggestItemView_.create(context);
    }

    @Override
    public int getCount() { return predictions.size(); }

    /**
     * Returns null instead of throwing when the index is at or past the end, e.g. index 3 with 3
     * predictions.
     */
    public GooglePlaceAutoCompleteResult.PlacePredictionItem getPrediction(int index) {
        return index < predictions.size() ? predictions.get(index) : null;
    }

    @Override
    public Object getItem(int position) {
        return getPrediction(position);
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on every call, and each one writes into this adapter's
        // predictions list.
        return new PlaceSuggestFilter(this);
    }

}

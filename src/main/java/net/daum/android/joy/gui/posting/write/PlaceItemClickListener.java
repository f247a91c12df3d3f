/*
 * Handles a pick from the place autocomplete dropdown: it hides the keyboard, puts the suggestion
 * text in the search box, shows the blocking dialog and loads details by the suggestion's
 * reference. onPlaceDetailLoaded or onSearchFailed later closes that dialog.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    final LocationPickerFragment owner;

    PlaceItemClickListener(LocationPickerFragment owner) {
	    this.owner = owner;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.hideKeyboard();

        GooglePlaceAutoCompleteResult.PlacePredictionItem item = owner.suggestionAdapter.getPrediction(position);

        owner.searchInput.setText(item.description);
        owner.showSearchProgress();
        owner.loadPlaceDetail(item.reference);
	}
}

/*
 * List item listener that looks up the clicked row in the adapter by position, casts it to a Venue
 * and passes it to the activity's selectVenue.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.write.VenuesSearchResult;

class VenueItemClickListener implements AdapterView.OnItemClickListener {
	final WriteLocationAttachMapActivity_ activity;

	VenueItemClickListener(WriteLocationAttachMapActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View selectedItemView, int position, long rowId) {
		activity.selectVenue((VenuesSearchResult.Venue) adapter.getAdapter().getItem(position));
	}
}

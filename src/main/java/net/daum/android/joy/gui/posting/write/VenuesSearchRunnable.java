/*
 * Runnable holding an activity, a venue search result and whether that result came from a text
 * search; running it passes all three to the static callSuperShowVenues, so the hand-off can be
 * posted.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.write.VenuesSearchResult;

class VenuesSearchRunnable implements Runnable {
	final WriteLocationAttachMapActivity_ activity;
	final VenuesSearchResult result;
	final boolean isTextSearch;

	VenuesSearchRunnable(WriteLocationAttachMapActivity_ activity, VenuesSearchResult result, boolean isTextSearch) {
		this.activity = activity;
		this.result = result;
		this.isTextSearch = isTextSearch;
	}

	@Override
	public void run() {
		WriteLocationAttachMapActivity_.callSuperShowVenues(activity, result, isTextSearch);
	}
}

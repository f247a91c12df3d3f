/*
 * Runnable holding an activity and a loaded place-detail result; running it passes both to the
 * static callSuperOnPlaceDetailLoaded, so the hand-off can be posted and run later.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.write.GooglePlaceDetailResult;

class PlaceDetailRunnable implements Runnable {
    final WriteLocationAttachMapActivity_ activity;
	final GooglePlaceDetailResult result;

	PlaceDetailRunnable(WriteLocationAttachMapActivity_ activity, GooglePlaceDetailResult result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		WriteLocationAttachMapActivity_.callSuperOnPlaceDetailLoaded(activity, result);
	}
}

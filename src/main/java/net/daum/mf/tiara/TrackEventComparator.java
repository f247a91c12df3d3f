/*
 * Orders CookieSyncTask objects by ascending getState(); any other object type throws
 * ClassCastException.
 */
package net.daum.mf.tiara;

import java.util.Comparator;

class TrackEventComparator implements Comparator<Object> {
	
	@Override
	public int compare(Object object1, Object object2) {
		return compareTrackEvents((CookieSyncTask)object1, (CookieSyncTask)object2);
	}
	
	public int compareTrackEvents(CookieSyncTask event1,CookieSyncTask event2) {
		return event1.getState() - event2.getState();
	}

}

/*
 * Orders usage keys by total milliseconds, largest first, reading index 1 of each key's list in
 * map.
 */
package net.daum.android.joy.gui;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

class UsageEntryComparator implements Comparator {
	 final UsageActivity activity;
	 final Map map;
	
	UsageEntryComparator(UsageActivity activity, Map map) {
		this.activity = activity;
		this.map = map;
	}
	
	 @Override
	 public int compare(final Object a, final Object b) {
		 return compareEntries((String)a, (String)b);
	 }
	
	public int compareEntries(final String a, final String b) {
		// Subtracting a from b gives descending order: totals of 100 for a and 300 for b yield
		// 200, so b sorts first.
		return (int) (
		   ((Long)((List) map.get(b)).get(1)) - ((Long)((List) map.get(a)).get(1))
		);
	 }
}

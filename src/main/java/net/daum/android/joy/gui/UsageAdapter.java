/*
 * Lists one row per key, in the given order. Each row shows the key, then that key's count, total
 * milliseconds and average, read from the list stored for it in usageMap.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import java.util.List;
import java.util.Map;

class UsageAdapter extends BaseAdapter {
	final UsageActivity activity;
	final List keys;
	final Map usageMap;
	
	UsageAdapter(UsageActivity activity, final List keys, final Map usageMap) {
		this.activity = activity;
		this.keys = keys;
		this.usageMap = usageMap;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TwoLineListItem row;
		// A recycled row is reused when given, and both of its text lines are overwritten below.
		if (convertView == null) {
			// if no convertView is informed, an view is allocated
			LayoutInflater inflater = 
			(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = (TwoLineListItem)inflater.inflate(
			    android.R.layout.simple_list_item_2, null);
		} else {
			row = (TwoLineListItem) convertView;
		}
		TextView text1 = row.getText1();
		TextView text2 = row.getText2();
		List agg = (List) usageMap.get(keys.get(position));
		text1.setText((CharSequence)keys.get(position));
		Long count = (Long) agg.get(0);
		Long millis = (Long) agg.get(1);
		// The average is integer division of Long values: a count of 4 and 1001 ms give 250.
		text2.setText(String.format(
		    "%s번, 총 %sms, 평균 %sms", count, millis, millis / count
		));
		return row;
	}
	
	@Override
	public long getItemId(int position) {
		// return the item id, this doesn't matter in our case
		return 0;
	}

	@Override
	public int getCount() {
		return keys.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the statistics list for the key, not the key itself.
		return usageMap.get(keys.get(arg0));
	}
}

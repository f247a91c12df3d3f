/*
 * Shows API usage statistics. showUsageList refreshes the summary text, sorts the keys of
 * repository.statistics by total time and binds them to usageList through UsageAdapter. loadUsage
 * opens a dialog from summaryProvider whose buttons refresh the summary.
 */
package net.daum.android.joy.gui;

import android.widget.ListView;
import android.widget.TextView;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.rest.ApiLoggingInterceptor;
import net.daum.android.joy.utils.DeviceInfoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UsageActivity extends JoyFragmentBaseActivity {
	TextView summaryView;
	ListView usageList; 
	DeviceInfoManager summaryProvider;
	ApiLoggingInterceptor repository;
	
	protected void updateSummary() {
		summaryView.setText(summaryProvider.getSummary());
	}
	
    void loadUsage() {
		summaryProvider.showDialog(
		    this, new UsageDialogClickListener(this)
		);
	}
	
	void showUsageList() {
		updateSummary();
		// make list
		final Map usage = repository.statistics;
		// The keys are copied into a new list so sorting leaves the map alone. Each value is a
		// list with the call count at index 0 and total milliseconds at index 1.
		List urlList = new ArrayList(usage.keySet());
		Collections.sort(urlList, new UsageEntryComparator(this, usage));
		UsageAdapter adapter = new UsageAdapter(this, urlList, usage);
		usageList.setAdapter(adapter);
	}
}

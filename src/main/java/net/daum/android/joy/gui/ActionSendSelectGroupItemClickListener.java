package net.daum.android.joy.gui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards only the clicked position to toggleGroupSelection; the view and id are dropped.
 */
class ActionSendSelectGroupItemClickListener implements AdapterView.OnItemClickListener {
		final ActionSendSelectGroupActivity_ activity;
		
		ActionSendSelectGroupItemClickListener(ActionSendSelectGroupActivity_ activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			activity.toggleGroupSelection(position);
		}
	}

/*
 * Write fragment that submits single-group posts through an in-screen InstantWriteTask instead of
 * the write service, and can broadcast a list-refresh request for the posted group.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.JoyPreferences_;

public abstract class BroadcastWriteFragment extends BaseWriteFragment {

	JoyPreferences_ helper;

	@Override
	protected boolean submitPosting(String groupId, PostingForWrite postingForWrite) {
		final FragmentActivity activity = getActivity();
		if (activity != null) {
			PostingWriteActivity postingWriteActivity = (PostingWriteActivity) activity;
			postingWriteActivity.setSubmitVisibility(View.INVISIBLE);
			new InstantWriteTask(this, activity, groupId, postingForWrite).execute();
		}
		return false;
	}

	void broadcastRefresh(Posting posting) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			final Intent intent = new Intent();
			// The group id goes out under "groupId" with this action, so posting.group must be
			// non-null.
			intent.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshAllList");
			intent.putExtra("groupId", posting.group.id);
			activity.sendBroadcast(intent);
		}
	}
}

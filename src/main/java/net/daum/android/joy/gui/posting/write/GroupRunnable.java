/*
 * Runnable that calls buildScreenName on its WriteActivity_ with the group id fixed at
 * construction.
 */
package net.daum.android.joy.gui.posting.write;

class GroupRunnable implements Runnable {
	final WriteActivity_ activity;
	final String groupId;

	GroupRunnable(WriteActivity_ activity, String id) {
		this.activity = activity;
		this.groupId = id;
	}

	@Override
	public void run() {
		activity.buildScreenName(groupId);
	}
}

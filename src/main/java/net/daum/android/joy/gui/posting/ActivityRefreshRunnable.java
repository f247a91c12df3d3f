package net.daum.android.joy.gui.posting;

/**
 * Runnable that runs the activity's refreshActivity on the UI thread.
 */
class ActivityRefreshRunnable implements Runnable {
    final PostingListActivity_ activity;

    ActivityRefreshRunnable(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingListActivity_.runSuperRefreshActivity(activity);
    }
}

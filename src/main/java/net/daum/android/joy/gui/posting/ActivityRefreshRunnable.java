package net.daum.android.joy.gui.posting;

/**
 * Runnable that calls reloadOnUiThread on the given activity when run.
 */
class ActivityRefreshRunnable implements Runnable {
    final PostingListActivity_ activity;

    ActivityRefreshRunnable(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingListActivity_.reloadOnUiThread(activity);
    }
}

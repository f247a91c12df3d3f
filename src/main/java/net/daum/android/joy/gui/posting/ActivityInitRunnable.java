package net.daum.android.joy.gui.posting;

/**
 * Runnable that runs the activity's initActivity on the UI thread.
 */
class ActivityInitRunnable implements Runnable {
    final PostingListActivity_ activity;
    ActivityInitRunnable(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingListActivity_.runSuperInitActivity(activity);
    }
}

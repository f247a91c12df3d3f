package net.daum.android.joy.gui.posting;

/**
 * Runnable that calls initViews on the given activity when run.
 */
class ActivityInitRunnable implements Runnable {
    final PostingListActivity_ activity;
    ActivityInitRunnable(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingListActivity_.initViews(activity);
    }
}

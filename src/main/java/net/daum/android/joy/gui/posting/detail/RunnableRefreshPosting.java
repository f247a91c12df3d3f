/*
 * Runnable holding a PostingDetailActivity_ that, each time it runs, passes it to that class's
 * static access$600 method.
 */
package net.daum.android.joy.gui.posting.detail;

class RunnableRefreshPosting implements Runnable {
    final PostingDetailActivity_ activity;

    RunnableRefreshPosting(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingDetailActivity_.access$600(this.activity);
    }
}

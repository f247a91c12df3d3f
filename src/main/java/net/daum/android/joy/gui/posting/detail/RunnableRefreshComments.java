/*
 * Runnable holding a PostingDetailActivity_ that, each time it runs, passes it to that class's
 * static access$500 method.
 */
package net.daum.android.joy.gui.posting.detail;

class RunnableRefreshComments implements Runnable {
    final PostingDetailActivity_ activity;

    RunnableRefreshComments(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingDetailActivity_.access$500(this.activity);
    }
}

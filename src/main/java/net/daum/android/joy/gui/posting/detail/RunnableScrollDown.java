/*
 * Runnable holding a PostingDetailActivity_ that, each time it runs, passes it to that class's
 * static access$300 method.
 */
package net.daum.android.joy.gui.posting.detail;

class RunnableScrollDown implements Runnable {
    final PostingDetailActivity_ activity;

    RunnableScrollDown(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingDetailActivity_.access$300(this.activity);
    }
}

/*
 * Runnable holding a PostingDetailActivity_ that, each time it runs, passes it to that class's
 * static access$700 method.
 */
package net.daum.android.joy.gui.posting.detail;

class RunnableOnPostingLoaded implements Runnable {
    final PostingDetailActivity_ activity;

    RunnableOnPostingLoaded(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostingDetailActivity_.access$700(this.activity);
    }
}

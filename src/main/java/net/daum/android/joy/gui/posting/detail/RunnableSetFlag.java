/*
 * Runnable holding a PostingDetailActivity_ and a boolean fixed at construction; both are passed
 * to that class's static access$400 method each time it runs.
 */
package net.daum.android.joy.gui.posting.detail;

class RunnableSetFlag implements Runnable {
    final PostingDetailActivity_ activity;
    final boolean enabled;

    RunnableSetFlag(PostingDetailActivity_ activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        PostingDetailActivity_.access$400(this.activity, this.enabled);
    }
}

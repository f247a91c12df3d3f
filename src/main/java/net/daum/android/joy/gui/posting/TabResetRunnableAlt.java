/*
 * Runnable that, when run, calls updateTimeLineVisibility on the owner with 0, as TabResetRunnable
 * does.
 */
package net.daum.android.joy.gui.posting;

class TabResetRunnableAlt implements Runnable {

    final PostingListActivity owner;
    TabResetRunnableAlt(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PostingListActivity.updateTimeLineVisibility(owner, 0);
    }
}

/*
 * Runnable that resets the owner's timeline visibility by passing 0 to updateTimeLineVisibility.
 */
package net.daum.android.joy.gui.posting;

class TabResetRunnable implements Runnable {
    final PostingListActivity owner;

    TabResetRunnable(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PostingListActivity.updateTimeLineVisibility(owner, 0);
    }
}

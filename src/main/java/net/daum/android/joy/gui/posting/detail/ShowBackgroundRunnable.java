/*
 * Runs the base-class background fade-in once the layout's delay has passed, bypassing the
 * layout's delayed override.
 */
package net.daum.android.joy.gui.posting.detail;

class ShowBackgroundRunnable implements Runnable {
    final PostingDetailLayout postingLayout;
    ShowBackgroundRunnable(PostingDetailLayout postingDetailLayout) {
        this.postingLayout = postingDetailLayout;
    }
    @Override
    public void run() {
        postingLayout.superShowBackground();
    }
}

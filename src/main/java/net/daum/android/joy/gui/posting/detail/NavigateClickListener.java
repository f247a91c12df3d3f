package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * Hands the location to an external map app through openNavigation.
 */
class NavigateClickListener
    implements View.OnClickListener {

    final PostingLocationViewerActivity_ outerActivity;

    NavigateClickListener(PostingLocationViewerActivity_ outer) {
        outerActivity = outer;
    }

    @Override
    public void onClick(View view) {
        outerActivity.openNavigation();
    }
}

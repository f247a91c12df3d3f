/*
 * Click listener that dismisses the guide dialog through the fragment held by the pager adapter,
 * rather than changing pages.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final GuidePagerAdapter pagerAdapter;

    NextPageClickListener(GuidePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        pagerAdapter.fragment.dismissDialog();
    }
}

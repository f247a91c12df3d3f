/*
 * Updates the guide's indicator images when the pager selects a page: the selected page's image is
 * marked and every other image is reset.
 */
package net.daum.android.joy.gui.guide;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import net.daum.android.joy.R;

class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final WelcomeGuideDialogFragment fragment;

    GuidePageChangeListener(WelcomeGuideDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int page) {
        // The loop runs a fixed 5 times, matching the adapter count and the five-item indicator
        // list. For example, selecting page 2 marks index 2 as selected and indexes 0, 1, 3 and 4
        // as normal.
        for (int index = 0; index < 5; index++) {
            ImageView pageIndicator = fragment.pageIndicators.get(index);
            if (index == page) {
                pageIndicator.setImageResource(R.drawable.guide_ico_paging_selected);
            } else {
                pageIndicator.setImageResource(R.drawable.guide_ico_paging_normal);
            }
        }
    }
}

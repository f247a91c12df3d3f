/*
 * Supplies the five guide pages to the dialog's ViewPager. Each page is built on demand by its
 * position, attached to the pager and added as a child view. The last page gets a listener that
 * closes the dialog instead of paging forward.
 */
package net.daum.android.joy.gui.guide;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final WelcomeGuideDialogFragment fragment;

    GuidePagerAdapter(WelcomeGuideDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Without an activity there is no context to build a page with, so no page is created.
        if(fragment.getActivity() == null) {
            return null;
        }
        AbstractGuidePage page;
        // Positions 0 to 3 map to fixed page types. Any other position, including 4, falls through
        // to the invitation list page.
        if (position == 0) {
            page = FirstGuidePage.create(fragment.getActivity(), fragment.userName);                // user name 출력
        } else if (position == 1) {
            page = SecondGuidePage.create(fragment.getActivity());
        } else if (position == 2) {
            page = WelcomeGuideThirdPage.create(fragment.getActivity());
        } else if (position == 3) {
            page = ForthGuidePage.create(fragment.getActivity());
        } else {
            page = FifthGuidePage.create(fragment.getActivity(), fragment);
            // The last page closes the dialog instead of paging forward
            page.setNextActionListener(new NextPageClickListener(this));
        }
        // Gives the page its index, so onNextClicked can move to position + 1 and knows whether
        // that page exists.
        page.attachToPager(fragment.pager, position);
        fragment.pager.addView(page, 0);
        return page;
    }

    @Override public int getCount() {
        return 5;
    }

    @Override
    public void destroyItem(View container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == o;
    }
}

/*
 * Supplies the two pager pages, a timeline list at position 0 and a group asset fragment at
 * position 1. Each instantiated fragment is recorded on the owner so the listeners and the
 * receiver can reach it.
 */
package net.daum.android.joy.gui.posting;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import net.daum.android.joy.gui.posting.groupAsset.GroupAssetBaseFragment;
import net.daum.android.joy.gui.posting.groupAsset.GroupAssetFragment;
import net.daum.android.joy.gui.posting.timeLine.TimeLineFragment;
import net.daum.android.joy.gui.posting.timeLine.TimeLineListFragment;

class PostingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final PostingListActivity owner;
    public PostingPagerAdapter(PostingListActivity owner, android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = owner;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = null;
        if (position == 0) {
            // The superclass may return a fragment the manager already holds without calling
            // getItem. For that reason the owner's reference is refreshed here on every
            // instantiation rather than in getItem.
            owner.timeLineFragment = (TimeLineFragment) super.instantiateItem(container, position);
            object = owner.timeLineFragment;
        } else if (position == 1) {
            owner.groupAssetFragment = (GroupAssetBaseFragment) super.instantiateItem(container, position);
            object = owner.groupAssetFragment;
        }
        return object;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment object = null;
        if (position == 0) {
            object = TimeLineListFragment.builder().build();
        } else if (position == 1) {
            object = GroupAssetFragment.builder().build();
        }
        return object;
    }

    @Override
    public int getCount() {
        // Must stay in step with the position checks above, since any other position yields null.
        return 2;
    }
}

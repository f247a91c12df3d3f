/*
 * Reacts to swipes between the timeline page at position 0 and the asset page at position 1.
 * Selecting a page locks or unlocks the drawer, toggles the back button, records a tracking event
 * and broadcasts status. Scrolling animates the header and shows the back button as a swipe nears
 * the asset page.
 */
package net.daum.android.joy.gui.posting;

import android.support.v4.view.ViewPager;
import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class PostingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PostingListActivity owner;

    PostingPageChangeListener(PostingListActivity activity) {
        owner = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            if (owner.groupAssetFragment != null) {
                owner.groupAssetFragment.showLoadedAssets();
            }
            if (owner.timeLineFragment != null) {
                owner.timeLineFragment.hideGuide();
            }
            // Lock mode 1 keeps the drawer closed while the asset page shows; mode 0 in the other
            // branch unlocks it again.
            owner.drawerLayout.setDrawerLockMode(1);
            owner.backButton.setVisibility(View.VISIBLE);
            // The group's dashboard shows once per group id, and only when a current group is
            // loaded; setJumped makes later visits skip it.
            if (!owner.jumpHelper.isJumped(owner.groupId) && owner.currentGroup != null) {
                owner.assetDashboardLayout.show(owner, owner.currentGroup, false);
                owner.jumpHelper.setJumped(owner.groupId);
            }

            JoyBaseApplication.trackEvent("메인 화면 탭 이동", "TabSelected", "타임라인에서 저장소로 이동", null);
        } else {
            owner.drawerLayout.setDrawerLockMode(0);
            owner.backButton.setVisibility(View.GONE);

            JoyBaseApplication.trackEvent("메인 화면 탭 이동", "TabSelected", "저장소에서 타임라인으로 이동", null);
        }
        PostingListActivity.selectPage(owner, position);

        owner.updateStatusBroadcast();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero pixel offset means the pager has settled on this position, so the page is
        // selected right away.
        if (positionOffsetPixels == 0) {
            PostingListActivity.selectPage(owner, position);
        } else if (position == 0) {
            PostingListActivity.animateViews(owner, positionOffset, positionOffsetPixels);
            // Near the end of a swipe toward the asset page the back button appears: at offset
            // 0.96 it shows, at 0.5 it hides. The visibility checks skip updates that would change
            // nothing.
            if (positionOffset > 0.95F) {
                if (owner.backButton.getVisibility() != View.VISIBLE) {
                    owner.backButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (owner.backButton.getVisibility() != View.GONE) {
                    owner.backButton.setVisibility(View.GONE);
                }
            }
        } else {
            this.owner.backButton.setVisibility(View.VISIBLE);
        }
    }
}

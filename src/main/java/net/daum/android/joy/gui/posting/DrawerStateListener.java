/*
 * Keeps the posting screen's header and bottom bar in step with the left drawer. Opening refreshes
 * the menu fragment and broadcasts status. Sliding shifts the bottom bar and fades the header
 * views. Settling updates the top bar. The private drawerOpened flag changes only in the opened
 * and closed callbacks, so during a slide it still holds the state the drawer started from.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.JoyBaseApplication;

class DrawerStateListener implements android.support.v4.widget.DrawerLayout.DrawerListener {
    /**
     * True from onDrawerOpened until onDrawerClosed; onDrawerSlide reads it to pick the fade
     * direction, and onDrawerStateChanged reads it to set the top bar.
     */
    private boolean drawerOpened;
    final PostingListActivity owner;

    DrawerStateListener(PostingListActivity owner) {
        this.owner = owner;
        this.drawerOpened = false;
    }

    @Override
    public void onDrawerOpened(View view) {
        drawerOpened = true;
        // The menu fragment may not exist yet, so its groups, profile and notice are reloaded only
        // once it has been set.
        if (owner.leftMenuFragment != null) {
            owner.leftMenuFragment.refreshGroups();
            owner.leftMenuFragment.refreshProfile();
            owner.leftMenuFragment.refreshNotice();
        }
        owner.updateStatusBroadcast();
        JoyBaseApplication.trackEvent("메인 좌측 서랍", "Opened", "좌측 서랍 열림", null);
    }

    @Override
    public void onDrawerClosed(View view) {
        drawerOpened = false;
        owner.updateStatusBroadcast();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The bottom bar moves in proportion to the drawer's offset; with slideWidth 200 and
        // slideOffset 0.5 it moves 100 pixels right.
        float s = owner.slideWidth * slideOffset;
        ViewHelper.setTranslationX(owner.bottomContainer, s);
        // When the slide starts from an open drawer, the left header is hidden and the top bar
        // views fade back in as the offset falls toward 0; at offset 0.25 their alpha is 0.75.
        if (drawerOpened) {
            owner.mainHeaderLayoutOnLeft.setVisibility(View.GONE);
            // fade the header views gradually where supported, otherwise set them fully
            if (AppConstants.isIcsOrLater) {
                ViewHelper.setAlpha(owner.unreadCountText, 1.0f - slideOffset);
                owner.topLeftContainer.setVisibility(View.VISIBLE);
                owner.storeButton.setVisibility(View.VISIBLE);
                owner.assetTitleTextView.setVisibility(View.VISIBLE);
                owner.statsButton.setVisibility(View.VISIBLE);
                ViewHelper.setAlpha(owner.topLeftContainer, 1.0f - slideOffset);
                ViewHelper.setAlpha(owner.storeButton, 1.0f - slideOffset);
            } else {
                ViewHelper.setAlpha(owner.unreadCountText, 1.0f);
                ViewHelper.setAlpha(owner.topLeftContainer, 1.0f);
                ViewHelper.setAlpha(owner.storeButton, 1.0f);
                ViewHelper.setAlpha(owner.assetTitleTextView, 1.0f);
                ViewHelper.setAlpha(owner.statsButton, 1.0f);
            }
        } else {
            // When the slide starts from a closed drawer, the left header shows and fades in with
            // the offset. The top bar views are hidden on ICS and later, or made fully transparent
            // before it.
            owner.mainHeaderLayoutOnLeft.setVisibility(View.VISIBLE);

            if (AppConstants.isIcsOrLater) {
                ViewHelper.setAlpha(owner.unreadCountText, 1.0f - slideOffset);
                owner.topLeftContainer.setVisibility(View.GONE);
                owner.storeButton.setVisibility(View.GONE);
                owner.assetTitleTextView.setVisibility(View.GONE);
                owner.statsButton.setVisibility(View.GONE);
                ViewHelper.setAlpha(owner.mainHeaderLayoutOnLeft, slideOffset);
            } else {
                ViewHelper.setAlpha(owner.unreadCountText, 0.0f);
                ViewHelper.setAlpha(owner.topLeftContainer, 0.0f);
                ViewHelper.setAlpha(owner.storeButton, 0.0f);
                ViewHelper.setAlpha(owner.assetTitleTextView, 0.0f);
                ViewHelper.setAlpha(owner.statsButton, 0.0f);
            }
        }
    }

    @Override
    public void onDrawerStateChanged(int state) {
        // 0 is the idle state: the drawer has settled
        if (state == 0) {
            // The top bar follows the flag, so it reflects whether the drawer ended open or
            // closed.
            PostingListActivity.setTopBarState(owner, drawerOpened);
        }
    }
}

/*
 * Watches touches on the asset pager and toggles the activity's header and footer on a tap,
 * leaving swipes alone.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.MotionEvent;
import android.view.View;

class AssetTouchListener implements View.OnTouchListener {

    final AssetViewerBaseActivity activity;

    AssetTouchListener(AssetViewerBaseActivity activity1) {
        activity = activity1;
    }

    /**
     * X position of the last press, kept between the down and up events of one gesture.
     */
    private float downX;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap without much horizontal movement toggles the header and footer
            float movement = Math.abs(downX - event.getX());
            // Coordinates are in pixels. Pressing at 100 and lifting at 130 gives 30, which counts
            // as a tap; lifting at 200 gives 100, which counts as a swipe.
            if (movement < 40) {
                if (activity.controlsVisible) {
                    activity.headerView.setVisibility(View.GONE);
                    activity.footerView.setVisibility(View.GONE);
                    activity.controlsVisible = false;
                } else {
                    activity.headerView.setVisibility(View.VISIBLE);
                    activity.footerView.setVisibility(View.VISIBLE);
                    activity.controlsVisible = true;
                }
            }
        }
        // Returning false leaves the event to the pager, so swiping still works.
        return false;
    }
}

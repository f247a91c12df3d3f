/*
 * Touch handler for the voice card's scroll view: each touch requests focus for the view, and
 * returning false lets normal scrolling go on.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.MotionEvent;
import android.view.View;

class ScrollViewTouchListener implements View.OnTouchListener {
    final PostingWriteActivity activity;

    ScrollViewTouchListener(PostingWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        view.requestFocusFromTouch();
        return false;
    }
}

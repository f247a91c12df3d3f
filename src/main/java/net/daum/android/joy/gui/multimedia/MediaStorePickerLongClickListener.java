/*
 * Long-click listener that returns false, leaving the long press unconsumed so the view's own
 * handling of the touch goes on.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 롱클릭을 소비하지 않는 리스너.
 *
 */
class MediaStorePickerLongClickListener implements View.OnLongClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerLongClickListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
    	return false;
    }
}

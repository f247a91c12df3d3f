package net.daum.android.joy.gui.posting.timeLine;

import android.view.MotionEvent;
import android.view.View;

/**
 * While a write menu item is pressed its title shows the card type's theme color; lifting or
 * cancelling the touch puts the default color back. The touch is not consumed, so the click still
 * reaches the item.
 */
class WriteMenuItemTouchListener implements View.OnTouchListener {

    final WriteMenuItemView owner;

    WriteMenuItemTouchListener(WriteMenuItemView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                owner.titleTextView.setTextColor(owner.textColor);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                owner.titleTextView.setTextColor(owner.defaultColor);
                break;
            default:
                break;
        }
        return false;
    }
}

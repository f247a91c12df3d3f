package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

/**
 * Routes taps to the generated fragment's onSecondaryButtonClick handler.
 */
class WriteMenuSecondaryClickListener
    implements android.view.View.OnClickListener {

    final WriteMenuFragment_ fragment;

    WriteMenuSecondaryClickListener(WriteMenuFragment_ writemenufragment_) {
        fragment = writemenufragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onSecondaryButtonClick();
    }
}

package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

/**
 * Routes taps to the generated fragment's onPrimaryButtonClick handler.
 */
class WriteMenuPrimaryClickListener
    implements android.view.View.OnClickListener {

    final WriteMenuFragment_ fragment;

    WriteMenuPrimaryClickListener(WriteMenuFragment_ writemenufragment_) {
        fragment = writemenufragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onPrimaryButtonClick();
    }
}

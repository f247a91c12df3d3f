package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

/**
 * Routes taps on the close button to the fragment's onCloseClicked handler.
 */
class WriteMenuSecondaryClickListener
    implements android.view.View.OnClickListener {

    final WriteMenuFragment_ fragment;

    WriteMenuSecondaryClickListener(WriteMenuFragment_ writemenufragment_) {
        fragment = writemenufragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onCloseClicked();
    }
}

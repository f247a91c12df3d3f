package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

/**
 * Routes taps on the dimmed background to the fragment's onBackgroundClicked handler.
 */
class WriteMenuPrimaryClickListener
    implements android.view.View.OnClickListener {

    final WriteMenuFragment_ fragment;

    WriteMenuPrimaryClickListener(WriteMenuFragment_ writemenufragment_) {
        fragment = writemenufragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackgroundClicked();
    }
}

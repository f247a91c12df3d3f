/*
 * Each click on the attached view calls the writer menu fragment's closeMenu; this listener does
 * nothing else.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class WriterMenuDeleteClickListener
    implements View.OnClickListener {

    final WriterMenuDialogFragment_ outerFragment;

    WriterMenuDeleteClickListener(WriterMenuDialogFragment_ outer) {
        outerFragment = outer;
    }

    @Override
    public void onClick(View view) {
        outerFragment.closeMenu();
    }
}

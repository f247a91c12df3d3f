/*
 * Each click on the attached view calls the writer menu fragment's openWriteScreen; the clicked
 * view itself is not used.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class WriterMenuReportClickListener
    implements View.OnClickListener {

    final WriterMenuDialogFragment_ outerFragment;

    WriterMenuReportClickListener(WriterMenuDialogFragment_ outer) {
        outerFragment = outer;
    }

    @Override
    public void onClick(View view) {
        outerFragment.openWriteScreen();
    }
}

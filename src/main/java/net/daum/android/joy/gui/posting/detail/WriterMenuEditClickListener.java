/*
 * Each click on the attached view calls the writer menu fragment's notifyMenuAction, passing no
 * details of the view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class WriterMenuEditClickListener
    implements View.OnClickListener {

    final WriterMenuDialogFragment_ outerFragment;

    WriterMenuEditClickListener(WriterMenuDialogFragment_ outer) {
        outerFragment = outer;
    }

    @Override
    public void onClick(View view) {
        outerFragment.notifyMenuAction();
    }
}

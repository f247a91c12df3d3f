/*
 * Tapping the fragment's root layout calls setUpMentions, which focuses the editor and opens the
 * soft keyboard.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class RootClickListener implements View.OnClickListener {
    RootClickListener(net.daum.android.joy.gui.posting.write.TextWriteFragment textWriteFragment) {
        this.f = textWriteFragment;
    }

    @Override
    public void onClick(View v) {
        f.setUpMentions();
    }

    private final TextWriteFragment f;
}

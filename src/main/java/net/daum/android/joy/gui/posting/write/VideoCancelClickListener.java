/*
 * Removes the attached video when its cancel button is tapped, through the fragment's
 * refreshLayout, which hides the video box.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class VideoCancelClickListener implements View.OnClickListener {
    VideoCancelClickListener(net.daum.android.joy.gui.posting.write.TextWriteFragment textWriteFragment) {
        this.f = textWriteFragment;
    }

    @Override
    public void onClick(View v) {
        f.refreshLayout();
    }

    private final TextWriteFragment f;
}

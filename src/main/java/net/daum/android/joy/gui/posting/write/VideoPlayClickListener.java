/*
 * Plays the attached video when the play button is tapped, through the fragment's showLocation
 * method.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
    VideoPlayClickListener(net.daum.android.joy.gui.posting.write.TextWriteFragment textWriteFragment) {
        this.f = textWriteFragment;
    }

    @Override
    public void onClick(View v) {
        f.showLocation();
    }

    private final TextWriteFragment f;
}

/*
 * Click handler that asks the profile fragment to open its photo viewer on each click, whatever
 * view fired.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class PhotoViewerClickListener implements View.OnClickListener {

    final ProfileViewFragment_ fragment;

    PhotoViewerClickListener(ProfileViewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPhotoViewer();
    }
}

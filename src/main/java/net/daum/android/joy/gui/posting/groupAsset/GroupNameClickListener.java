/*
 * Forwards clicks on the group name to AssetPhotoViewerFragment_.onGroupNameClick, which dismisses
 * the photo viewer dialog.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class GroupNameClickListener
        implements View.OnClickListener {

    final AssetPhotoViewerFragment_ fragment;

    GroupNameClickListener(AssetPhotoViewerFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onGroupNameClick();
    }
}

/*
 * Forwards share-button clicks to AssetPhotoViewerFragment_.shareAsset, which shares the on-screen
 * asset while the fragment is attached.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class ShareClickListener
        implements View.OnClickListener {

    final AssetPhotoViewerFragment_ fragment;

    ShareClickListener(AssetPhotoViewerFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareAsset();
    }
}

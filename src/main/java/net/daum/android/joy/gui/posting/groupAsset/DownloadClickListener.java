/*
 * Forwards clicks on the photo viewer's download button to
 * AssetPhotoViewerFragment_.onDownloadClick, which goes through clickGuard before starting the
 * download.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class DownloadClickListener
        implements View.OnClickListener {

    final AssetPhotoViewerFragment_ fragment;

    DownloadClickListener(AssetPhotoViewerFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDownloadClick();
    }
}

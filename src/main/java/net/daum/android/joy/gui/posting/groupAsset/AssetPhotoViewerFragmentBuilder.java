package net.daum.android.joy.gui.posting.groupAsset;

import java.util.ArrayList;

import net.daum.android.joy.model.Asset;

/**
 * Fills the inherited arguments bundle a. build attaches that bundle to a new
 * AssetPhotoViewerFragment_.
 */
public class AssetPhotoViewerFragmentBuilder
        extends org.a.a.a.c<AssetPhotoViewerFragmentBuilder> {

    public AssetPhotoViewerFragment build() {
        AssetPhotoViewerFragment_ fragment_ = new AssetPhotoViewerFragment_();
        fragment_.setArguments(a);
        return fragment_;
    }

    public AssetPhotoViewerFragmentBuilder assets(ArrayList<Asset> assets) {
        // The keys "assets" and "position" must match readArguments in AssetPhotoViewerFragment_.
        a.putSerializable("assets", assets);
        return this;
    }

    public AssetPhotoViewerFragmentBuilder position(int position) {
        a.putInt("position", position);
        return this;
    }

}

/*
 * Collects the viewer's starting list and page into a Bundle. The keys "assets" and "position"
 * match what AssetPhotoViewerFragment_.readArguments looks for, so renaming a key on one side
 * breaks the hand-off.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import java.util.ArrayList;

import net.daum.android.joy.model.Asset;

/**
 * Fills the inherited arguments bundle args. build attaches that bundle to a new
 * AssetPhotoViewerFragment_.
 */
public class AssetPhotoViewerFragmentBuilder
        extends org.androidannotations.api.builder.FragmentBuilder<AssetPhotoViewerFragmentBuilder, AssetPhotoViewerFragment> {

    public AssetPhotoViewerFragment build() {
        AssetPhotoViewerFragment_ fragment_ = new AssetPhotoViewerFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public AssetPhotoViewerFragmentBuilder assets(ArrayList<Asset> assets) {
        args.putSerializable("assets", assets);
        return this;
    }

    /**
     * For example, position(3) makes the viewer open on the fourth asset.
     */
    public AssetPhotoViewerFragmentBuilder position(int position) {
        args.putInt("position", position);
        return this;
    }

}

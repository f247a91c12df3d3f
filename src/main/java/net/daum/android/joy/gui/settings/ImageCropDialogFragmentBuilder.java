/*
 * Creates the crop dialog as its ImageCropDialogFragment_ subclass and passes the image path under
 * filePath. setFilePath should be called before build, so the path is in the bundle given to the
 * fragment.
 */
package net.daum.android.joy.gui.settings;

import org.androidannotations.api.builder.FragmentBuilder;

public class ImageCropDialogFragmentBuilder extends FragmentBuilder<ImageCropDialogFragmentBuilder, ImageCropDialogFragment> {
    public ImageCropDialogFragment build() {
        ImageCropDialogFragment_ dialogFragment_ = new ImageCropDialogFragment_();
        dialogFragment_.setArguments(args);
        return dialogFragment_;
    }

    public ImageCropDialogFragmentBuilder setFilePath(String filePath) {
        args.putString("filePath", filePath);
        return this;
    }
}

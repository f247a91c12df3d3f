/*
 * Intent builder that opens SimpleMultiPhotoViewerActivity_ with title, start index, URL list and
 * downloadable extras, each setter returning the builder for chaining.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PhotoViewerActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PhotoViewerActivityBuilder> {
    private Fragment startComponent;
    public PhotoViewerActivityBuilder(Context context) {
        super(context, SimpleMultiPhotoViewerActivity_.class);
    }

    /**
     * Starts through the fragment when one is held, so that fragment's onActivityResult receives
     * the result; otherwise through the builder's context.
     */
    @Override
    public void startForResult(int i) {
        if (startComponent != null)
            startComponent.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }

    public PhotoViewerActivityBuilder title(String title) {
        return super.extra("title", title);
    }

    public PhotoViewerActivityBuilder indexOfFileList(int indexOfFileList) {
        return super.extra("indexOfFileList", indexOfFileList);
    }

    public PhotoViewerActivityBuilder fileList(ArrayList<String> fileList) {
        return super.extra("fileList", fileList);
    }

    public PhotoViewerActivityBuilder downloadable(Boolean downloadable) {
        return super.extra("downloadable", downloadable);
    }

    /** The names the profile viewer uses: its photo, downloadable. */
    public PhotoViewerActivityBuilder imageUrls(ArrayList<String> imageUrls) {
        // Writes the same "fileList" key as fileList, so whichever of the two is called later
        // wins.
        return fileList(imageUrls);
    }

    /**
     * Writes the flag to the "downloadable" key, so fromProfile(true) equals downloadable(true).
     */
    public PhotoViewerActivityBuilder fromProfile(boolean fromProfile) {
        return downloadable(fromProfile);
    }
}

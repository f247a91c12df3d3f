package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Targets SimpleMultiPhotoViewerActivity_, not PhotoViewerActivity. The extra keys are plain
 * strings, so whatever reads them must use the same spelling.
 */
public class PhotoViewerActivityBuilder extends org.a.a.a.a_2<PhotoViewerActivityBuilder> {
    private Fragment startComponent;
    public PhotoViewerActivityBuilder(Context context) {
        super(context, SimpleMultiPhotoViewerActivity_.class);
    }

    /**
     * When startComponent is set, the fragment starts the activity, so its onActivityResult
     * receives the result.
     */
    @Override
    public void a(int i) {
        if (startComponent != null)
            startComponent.startActivityForResult(b, i);
        else
            super.a(i);
    }

    public PhotoViewerActivityBuilder title(String title) {
        return super.a("title", title);
    }

    public PhotoViewerActivityBuilder indexOfFileList(int indexOfFileList) {
        return super.a("indexOfFileList", indexOfFileList);
    }

    public PhotoViewerActivityBuilder fileList(ArrayList<String> fileList) {
        return super.a("fileList", fileList);
    }

    public PhotoViewerActivityBuilder downloadable(Boolean downloadable) {
        return super.a("downloadable", downloadable);
    }

    /** The names the profile viewer uses: its photo, downloadable. */
    public PhotoViewerActivityBuilder imageUrls(ArrayList<String> imageUrls) {
        return fileList(imageUrls);
    }

    public PhotoViewerActivityBuilder fromProfile(boolean fromProfile) {
        return downloadable(fromProfile);
    }
}

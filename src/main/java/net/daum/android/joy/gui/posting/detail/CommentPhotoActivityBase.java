/*
 * Lets the user pick one image for a comment, previews it and returns its path. pickPhoto either
 * opens the media picker or reshows a path already chosen. onActivityResult stores the picked path
 * in photoPath and previews it, or cancels the screen. finishWithResult and repickPhoto end or
 * restart that cycle.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Intent;
import android.widget.ImageView;

import java.util.List;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.upload.FileUploader;
import net.daum.android.joy.gui.imageloader.DefaultImageLoader;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ImageLoaderHelper;

public class CommentPhotoActivityBase extends JoyFragmentBaseActivity
{

    Posting posting;
    ImageView photoView;
    FileUploader photoUploader;
    String photoPath = null;

    public CommentPhotoActivityBase()
    {
    }

    void pickPhoto()
    {
        if(photoPath == null)
        {
            MediaStorePickerActivity.launchPicker(this, 0, 40825, 1);
            return;
        } else
        {
            showPhoto();
            return;
        }
    }

    private void showPhoto()
    {
        String s = (new StringBuilder()).append("file://").append(photoPath).toString();
        ImageLoaderHelper.displayImage(DefaultImageLoader.getInstance(), s, photoView);
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        // 40825 must match the request code passed to launchPicker.
        if(i != 40825)
            return;
        // 202 is the picker's result code for a selected media file
        if(j == 202)
        {
            List list = intent.getParcelableArrayListExtra("MEDIA_FILE_LIST");
            // Only the first returned media item is used.
            photoPath = ((AirMedia)list.get(0)).getFilepath();
            showPhoto();
            return;
        } else
        {
            // Any other result ends this screen as cancelled, so backing out of the picker also
            // closes it.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
    }

    void finishWithResult()
    {
        Intent intent = new Intent();
        intent.putExtra("filePath", photoPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    void repickPhoto()
    {
        // Cleared first so that a later pickPhoto opens the picker again instead of reshowing the
        // old image.
        photoPath = null;
        MediaStorePickerActivity.launchPicker(this, 0, 40825, 1);
    }
}

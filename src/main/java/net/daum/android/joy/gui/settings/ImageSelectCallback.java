/*
 * Receives the path the crop dialog produces and stores it as tempImagePath, which saveProfile
 * checks and onDestroy deletes. It then shows that file as a 248x248 thumbnail in the profile
 * image view.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

class ImageSelectCallback
  implements FilePathCallback
{
  final ProfileEditActivity activity;

  ImageSelectCallback(ProfileEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPathSelected(String path)
  {
    this.activity.tempImagePath = path;
    ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), path, ThumbnailUtils.Size._248x248, this.activity.profileImageView);
  }
}

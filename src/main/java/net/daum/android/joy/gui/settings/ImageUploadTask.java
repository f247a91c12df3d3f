/*
 * Uploads the pending profile image through apiService.upload and then continues the save. A null
 * result, a result with an error set, or a RuntimeException each end in showUploadError, and no
 * profile is sent. On success the returned image goes into croppedImage, and uploadProfile then
 * sends the profile, which picks that image up in buildUserForWrite.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.callback.AuthenticatedTask;

class ImageUploadTask extends AuthenticatedTask
{
  final ProfileEditActivity activity;

  @Override
  protected void onResult(Object result)
  {
    onImageUploaded((UfResult)result);
  }

  @Override
  protected Object performTask()
  {
    return finishTask();
  }

  protected ImageUploadTask(ProfileEditActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  protected UfResult finishTask()
  {
    return this.activity.apiService.upload(this.activity.tempImagePath, null, null);
  }

  protected void onImageUploaded(UfResult result)
  {
    if ((result == null) || (result.error != null))
    {
      this.activity.showUploadError();
      return;
    }
    this.activity.croppedImage = result.getJoyImage();
    this.activity.uploadProfile();
  }

  @Override
  protected void onError(RuntimeException exception)
  {
    this.activity.showUploadError();
  }
}

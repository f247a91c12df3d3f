/*
 * Sends the profile edits built by uploadProfile through userService.authenticateUser, then wraps
 * up the edit screen. On a result it broadcasts a profile refresh, finishes the activity with a
 * result, and logs one analytics event each for the status message, birthday and image when that
 * field was part of the request. The imageModified flag in the broadcast and in the result is true
 * only when userForWrite carries an image.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.callback.AuthenticatedTask;

class ProfileUploadTask extends AuthenticatedTask
{
  final ProfileEditActivity activity;
  private String nickname;
  private UserForWrite userForWrite;

  @Override
  protected void onResult(Object result)
  {
    onUploaded((UserToken)result);
  }

  @Override
  protected Object performTask()
  {
    return finishTask();
  }

  /**
   * The string arrives from uploadProfile as the user id and is passed to authenticateUser as is.
   */
  protected ProfileUploadTask(ProfileEditActivity activity, Context context, String nickname, UserForWrite userForWrite)
  {
    super(context);
    this.activity = activity;
    this.nickname = nickname;
    this.userForWrite = userForWrite;
  }

  protected UserToken finishTask()
  {
    return this.activity.userService.authenticateUser(this.nickname, this.userForWrite);
  }

  protected void onUploaded(UserToken token)
  {
    // Sends the broadcast before finishWithResult, so the refresh goes out while the activity is
    // still open.
    ProfileEditActivity.callSendProfileRefreshBroadcast(this.activity, this.userForWrite.image != null);
    ProfileEditActivity.callFinishWithResult(this.activity, this.userForWrite.image != null);
    if (this.userForWrite.statusMessage != null)
      JoyBaseApplication.trackEvent("프로필 수정", "Update", "상태글 수정", null);
    if (this.userForWrite.birthday != null)
      JoyBaseApplication.trackEvent("프로필 수정", "Update", "생일 수정", null);
    if (this.userForWrite.image != null)
      JoyBaseApplication.trackEvent("프로필 수정", "Update", "프로필 이미지 수정", null);
  }
}

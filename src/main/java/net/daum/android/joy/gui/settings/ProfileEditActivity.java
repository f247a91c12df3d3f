/*
 * Lets the user edit their profile: name and phone are displayed, while nickname, status message,
 * birthday and picture can be changed. loadUser fetches the user and populateViews fills the
 * screen. A new picture goes from pickImage through onActivityResult and the crop dialog to
 * ImageSelectCallback, which stores tempImagePath. Saving either uploads that image first with
 * ImageUploadTask, whose success sets croppedImage and calls uploadProfile, or calls uploadProfile
 * directly. ProfileUploadTask then sends only the changed fields, broadcasts a refresh and
 * finishes with a result. Leaving with changes asks first, and onDestroy deletes the temp image.
 */
package net.daum.android.joy.gui.settings;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.upload.FileUploader;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.gui.common.LoadingProgress;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.gui.view.DateWheelPickerDialog;
import net.daum.android.joy.gui.view.DateWheelPickerDialog_;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.Validator;
import net.daum.android.joy.model.write.JoyImage;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.PhoneNumberFormatter;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileEditActivity extends JoyFragmentBaseActivity
{

  /**
   * Uploads the picked image file; ImageUploadTask calls it with tempImagePath.
   */
  FileUploader apiService;

  Button button;

  /**
   * Second birthday value, filled either from characters 5 and 6 of user.birthday or from the
   * picker; it stays null until one of those sets it.
   */
  Integer birthMonth;

  /**
   * First birthday value, filled either from characters 2 and 3 of user.birthday or from the
   * picker. If it or birthMonth is null, the birthday string built for comparison and sending is
   * empty.
   */
  Integer birthYear;

  TextView birthdayText;

  /**
   * Image returned by a successful ImageUploadTask. When it is non-null, buildUserForWrite sends
   * it, and both the broadcast and the result report imageModified as true.
   */
  JoyImage croppedImage;

  EditText nicknameInput;

  TextView nameText;

  PhoneNumberFormatter phoneFormatter;

  TextView phoneText;

  GroupRepository pictureService;

  ImageView profileImageView;

  ImageButton imageButton;

  EditText statusMessageInput;
  /**
   * Local file path set by ImageSelectCallback. A non-blank value makes saveProfile upload the
   * image first and makes confirmExit treat the screen as changed; onDestroy deletes the file.
   */
  String tempImagePath;

  /**
   * Supplies the user id that uploadProfile passes to ProfileUploadTask.
   */
  JoyBaseApplication tracker;

  /**
   * Checks each UserForWrite before a task starts; if it returns false, no task runs.
   */
  Validator validator;

  LoadingProgress progressDialog;

  /**
   * Baseline copy of the user that every change check compares against; UserLoadCallback replaces
   * it.
   */
  User user;

  UserRepository userService;

  private static final Logger logger = LoggerFactory.getLogger(ProfileEditActivity.class);

  // Entry points for the callback and task classes, which cannot reach the private methods
  static void callPopulateViews(ProfileEditActivity activity)
  {
    activity.populateViews();
  }

  static void callSendProfileRefreshBroadcast(ProfileEditActivity activity, boolean imageModified)
  {
    activity.sendProfileRefreshBroadcast(imageModified);
  }

  static void callFinishWithResult(ProfileEditActivity activity, boolean imageModified)
  {
    activity.finishWithResult(imageModified);
  }

  /**
   * Reads user.id, so user must already be set; the callback then replaces user and redraws the
   * views.
   */
  void loadUser()
  {
    this.userService.loadUser(this, this.user.id).withActivity(this).withTypedResultCallback(new UserLoadCallback(this)).start();
  }

  private void populateViews()
  {
    this.nameText.setText(this.user.name);
    this.phoneText.setText(this.phoneFormatter.formatPhoneNumber(this.user.phoneNumber));
    this.nicknameInput.setText(this.user.nickname);
    this.statusMessageInput.setText(this.user.statusMessage);
    // Parses the birthday from the server string only when no value is set yet, so a picker choice
    // survives a later reload. It expects a non-null string of at least seven characters shaped
    // like the "--%02d-%02d" output. For "--07-15" the substrings are "07" and "15", and the regex
    // strips leading zeros while keeping a lone "0", giving 7 and 15.
    if ((this.birthYear == null) || (this.birthMonth == null))
    {
      this.birthYear = Integer.valueOf(this.user.birthday.substring(2, 4).replaceFirst("^0+(?!$)", ""));
      this.birthMonth = Integer.valueOf(this.user.birthday.substring(5, 7).replaceFirst("^0+(?!$)", ""));
    }
    this.birthdayText.setText(UserForWrite.birthdayString(this, this.birthYear, this.birthMonth));
    // With no key listener the field cannot be typed into, so it changes only through the picker.
    this.birthdayText.setKeyListener(null);
    // When the user has no image, a bundled drawable URI is shown instead.
    if (this.user.getImage() != null)
    {
      ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), this.user.getImage(), ThumbnailUtils.Size._248x248, this.profileImageView);
      return;
    }
    ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130838838", ThumbnailUtils.Size._248x248, this.profileImageView);
  }

  /**
   * With a pending image, validates before uploading so an invalid profile never sends the
   * picture. uploadProfile validates again after the upload, because croppedImage has been added
   * by then.
   */
  void saveProfile()
  {
    KeyboardUtils.hideKeyboard(this);
    if (StringUtils.isNotBlank(this.tempImagePath))
    {
      UserForWrite userForWrite = buildUserForWrite();
      if (this.validator.validate(this, userForWrite))
        new ImageUploadTask(this, this).withActivity(this).start();
    }
    else
    {
      uploadProfile();
    }
  }

  void onFocusChanged(View view, boolean hasFocus)
  {
    if (hasFocus)
      showBirthdayPicker();
  }

  void onBirthdayTouch(MotionEvent event)
  {
    // The first touch only takes focus, and onFocusChanged then opens the
    // picker; a touch while focused opens it directly.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      if (this.birthdayText.isFocused())
      {
        showBirthdayPicker();
        return;
      }
      this.birthdayText.requestFocus();
    }
  }

  private void showBirthdayPicker()
  {
    // Seeds the picker with the current pair; BirthdayPickerCallback writes the confirmed pair
    // back.
    DateWheelPickerDialog dialog = DateWheelPickerDialog_.builder().setMonth(this.birthYear).setDay(this.birthMonth).build();
    dialog.setConfirmListener(new BirthdayPickerCallback(this, dialog));
    dialog.show(getSupportFragmentManager(), "DateWheelPickerDialog");
  }

  private UserForWrite buildUserForWrite()
  {
    // Sets only the fields that differ from user, so a null field means unchanged. An empty
    // nickname is replaced by user.name.
    UserForWrite userForWrite = new UserForWrite();
    String statusMessage = this.statusMessageInput.getText().toString().trim();
    if (!statusMessage.equals(this.user.statusMessage))
      userForWrite.statusMessage = statusMessage;
    String nickname = this.nicknameInput.getText().toString().trim();
    if (StringUtils.isEmpty(nickname))
      userForWrite.nickname = this.user.name;
    else if (!nickname.equals(this.user.nickname))
      userForWrite.nickname = nickname;
    String birthday = "";
    if ((this.birthYear != null) && (this.birthMonth != null))
      birthday = String.format(Locale.US, "--%02d-%02d", new Object[] { this.birthYear, this.birthMonth });
    // StringUtils.equals is null-safe, so a null server birthday counts as different from any
    // formatted value, including the empty string.
    if (!StringUtils.equals(birthday, this.user.birthday))
      userForWrite.birthday = birthday;
    if (this.croppedImage != null)
      userForWrite.image = this.croppedImage;
    return userForWrite;
  }

  final void uploadProfile()
  {
    // Takes the id from the application rather than from user, and passes it on to
    // ProfileUploadTask.
    String userId = this.tracker.getJoyUserId();
    UserForWrite userForWrite = buildUserForWrite();
    if (this.validator.validate(this, userForWrite))
      new ProfileUploadTask(this, this, userId, userForWrite).withActivity(this).start();
  }

  private void finishWithResult(boolean imageModified)
  {
    Intent intent = new Intent();
    intent.putExtra("imageModified", imageModified);
    // imageModified tells the caller whether the picture changed.
    setResult(RESULT_OK, intent);
    finish();
  }

  void onBackButtonClicked()
  {
    confirmExit();
  }

  void pickImage()
  {
    // Uses request code 40825, the value onActivityResult checks; the other arguments go to
    // launchPicker as they are.
    MediaStorePickerActivity.launchPicker(this, 0, 40825, 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Handles only the picker's request code together with result code 202; any other result is
    // ignored.
    if ((requestCode == 40825) && (resultCode == 202))
    {
      // Uses only the first media item in the returned list.
      ArrayList mediaList = data.getParcelableArrayListExtra("MEDIA_FILE_LIST");
      buildScreenName(((AirMedia)mediaList.get(0)).getFilepath());
    }
  }

  protected void buildScreenName(String path)
  {
    // Opens the crop dialog on the picked file; ImageSelectCallback receives the path it produces.
    ImageCropDialogFragment fragment = ImageCropDialogFragment_.builder().setFilePath(path).build();
    fragment.setFilePathCallback(new ImageSelectCallback(this));
    fragment.show(getSupportFragmentManager(), "ImageCropDialogFragment");
  }

  protected void deleteTempImage()
  {
    if (StringUtils.isNotBlank(this.tempImagePath))
    {
      File file = new File(this.tempImagePath);
      if (file.exists())
      {
        // deleteQuietly does not throw if the delete fails; a debug line is logged either way.
        org.apache.commons.io.FileUtils.deleteQuietly(file);
        logger.debug("temp thumbnail delete - " + this.tempImagePath);
      }
    }
  }

  final void showUploadError()
  {
    ToastUtils.showText(this, getString(R.string.profile_photo_upload_error), Toast.LENGTH_LONG);
  }

  private void sendProfileRefreshBroadcast(boolean imageModified)
  {
    Intent intent = new Intent();
    // Announces the profile change with a broadcast whose imageModified extra says whether a new
    // picture was sent.
    intent.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshMyProfile");
    intent.putExtra("imageModified", imageModified);
    sendBroadcast(intent);
  }

  @Override
  protected void onDestroy()
  {
    // Removes the temp file whenever the screen is destroyed, whether the edit was saved or
    // abandoned.
    deleteTempImage();
    super.onDestroy();
  }

  @Override
  public void onBackPressed()
  {
    confirmExit();
  }

  private void confirmExit()
  {
    String nickname = this.nicknameInput.getText().toString().trim();
    String statusMessage = this.statusMessageInput.getText().toString().trim();
    // Builds the birthday string exactly as buildUserForWrite does, so an untouched birthday
    // compares as equal.
    String birthday = "";
    if ((this.birthYear != null) && (this.birthMonth != null))
      birthday = String.format(Locale.US, "--%02d-%02d", new Object[] { this.birthYear, this.birthMonth });
    // Finishes at once only when nickname, status message and birthday all match user and no image
    // is pending. Otherwise it asks: yes saves through ConfirmExitCallback, and cancel finishes
    // through DismissCallback.
    if ((StringUtils.equals(nickname, this.user.nickname)) && (StringUtils.equals(statusMessage, this.user.statusMessage)) && (StringUtils.equals(birthday, this.user.birthday)) && (!StringUtils.isNotBlank(this.tempImagePath)))
    {
      finish();
      return;
    }
    JoyAlertDialogFragment fragment = JoyAlertDialogFragment_.builder().setButtonType(JoyCommonDialogFragment.ButtonType.TWO_BUTTON).setMessageResId(R.string.confirm_apply_changes).setConfirmTextId(Integer.valueOf(R.string.yes)).setCancelTextId(Integer.valueOf(R.string.no)).build();
    fragment.setConfirmListener(new ConfirmExitCallback(this));
    fragment.setCancelListener(new DismissCallback(this));
    fragment.show(getSupportFragmentManager(), "ConfirmProfileFinishDialog");
  }
}

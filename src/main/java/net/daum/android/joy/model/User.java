package net.daum.android.joy.model;

import android.content.Context;

import net.daum.android.joy.model.write.UserForWrite;

public class User extends Identifiable {
  private static final long serialVersionUID = 3216843925318752014L;

  public String name;
  public String nickname;
  /**
   * Month and day only, in the form "--MM-dd", e.g. "--03-07".
   */
  public String birthday;
  public String statusMessage;
  public String phoneNumber;
  public String imageUrl;
  public boolean isDefaultImage;

  public String getImage() {
    return imageUrl;
  }

  public void setImage(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public boolean hasImage() {
    return imageUrl != null && imageUrl.length() > 0;
  }

  /**
   * The nickname when one is set, else the name.
   */
  public String getDisplayName() {
    return nickname != null && nickname.trim().length() > 0 ? nickname : name;
  }

  /**
   * The birthday in the same form as the sign-up screen shows it, or "" when there is none.
   */
  public String getLocalizedBirthday(Context context) {
    if (birthday == null || !birthday.matches("--\\d{2}-\\d{2}")) {
      return "";
    }
    int month = Integer.parseInt(birthday.substring(2, 4));
    int day = Integer.parseInt(birthday.substring(5, 7));
    return UserForWrite.birthdayString(context, month, day);
  }
}

package net.daum.android.joy.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.daum.android.joy.R;

/**
 * A way to send a group invitation, or an app an invitation can arrive in.
 */
public enum InvitationType {
  KAKAOTALK(R.string.kakaotalk, R.drawable.comm_ico_app_kakao, "com.kakao.talk"),
  LINE(R.string.line, R.drawable.comm_ico_app_line, "jp.naver.line.android"),
  WHATSAPP(R.string.whatsapp, R.drawable.comm_ico_app_wts, "com.whatsapp"),
  FACEBOOK(R.string.facebook, R.drawable.comm_ico_app_fb, "com.facebook.katana"),
  MYPEOPLE(R.string.mypeople, R.drawable.comm_ico_app_mypp, "net.daum.android.air"),
  SMS(R.string.sms, R.drawable.comm_ico_message, null),
  PHONENUMBER(R.string.phone_number, R.drawable.comm_ico_inputnum, null),
  CONTACT(R.string.my_contact, R.drawable.comm_ico_invite, null),
  LINK(R.string.link, R.drawable.comm_ico_link, null),
  SELECT_BY_USER(R.string.select_app, R.drawable.comm_ico_app_more, null);

  private final int appName;
  private final int iconImage;
  private final String packageName;

  InvitationType(int appName, int iconImage, String packageName) {
    this.appName = appName;
    this.iconImage = iconImage;
    this.packageName = packageName;
  }

  public int getAppName() {
    return appName;
  }

  public int getIconImage() {
    return iconImage;
  }

  /**
   * The app's package, or null for a way that needs no particular app.
   */
  public String getPackageName() {
    return packageName;
  }

  /**
   * Every way the invitation dialog offers to send an invitation.
   */
  public static List<InvitationType> typesForSend(Context context) {
    return Arrays.asList(KAKAOTALK, LINE, WHATSAPP, FACEBOOK, MYPEOPLE, SMS, PHONENUMBER, CONTACT, LINK,
        SELECT_BY_USER);
  }

  /**
   * The messaging apps an invitation may have arrived in: those installed, plus text messages.
   */
  public static List<InvitationType> typesForAccept(Context context) {
    List<InvitationType> types = new ArrayList<InvitationType>();
    for (InvitationType type : Arrays.asList(KAKAOTALK, LINE, WHATSAPP, FACEBOOK, MYPEOPLE)) {
      if (context.getPackageManager().getLaunchIntentForPackage(type.packageName) != null) {
        types.add(type);
      }
    }
    types.add(SMS);
    return types;
  }

  /**
   * Opens the app so the user can find the invitation there: the messaging app for SMS, else the
   * app's own launcher, or its store page when it is not installed.
   */
  public void launch(Fragment fragment) {
    Context context = fragment.getActivity();
    if (context == null) {
      return;
    }
    Intent intent;
    if (this == SMS) {
      intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
    } else if (packageName != null) {
      intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      if (intent == null) {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
      }
    } else {
      return;
    }
    try {
      fragment.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // no app can open it: nothing to launch
    }
  }
}

/*
 * Runs when a GooglePlusSignUpTask request fails. It reads all shared state, including busy, the
 * client and the access token, through that helper and its activity. Any other error clears busy
 * and falls back to ToastErrorHandler's toast.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.ToastErrorHandler;

/**
 * Error handler for a Google+ sign-in attempt. An error that isUnauthorizedUser() accepts opens the
 * sign-up form, prefilled from p, instead of showing the toast.
 */
class PlusSignUpTask extends ToastErrorHandler {

    final GooglePlusSignUpTask helper;
    final SignUpSelectActivity activity;


    PlusSignUpTask(GooglePlusSignUpTask helper, Context context, JoyBaseApplication app,
            SignUpSelectActivity activity) {
        super(context, app);
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onError(RuntimeException re) {
        if (helper.activity.isUnauthorizedUser(re)) {

            // If googlePlusClient.e() is false, busy is cleared and no form opens.
            if (!helper.activity.googlePlusClient.e()) {
                helper.activity.busy = false;
                return;
            }

            // A finishing activity starts no new screen, and busy is left unchanged.
            if (helper.activity.isFinishing())
                return;

            com.google.android.gms.plus.a.b.a_2 p = helper.activity.googlePlusClient.b();
            String userBirthDay = p.i();
            Integer birthDate = null;
            Integer birthMonth = null;

            // Month and day are taken only from a four-two-two digit string. For example,
            // "1990-07-15" gives month 7 and day 15; anything else leaves both null.
            if (userBirthDay != null && userBirthDay.matches("\\d{4}-\\d{2}-\\d{2}")) {
                birthMonth = Integer.valueOf(userBirthDay.substring(5, 7));
                birthDate = Integer.valueOf(userBirthDay.substring(8, 10));
            }
            
            String pictureUrl = null;
            // When both checks pass, a URL ending in "sz=50" becomes "sz=720". A URL without a
            // trailing sz value is left unchanged.
            if (p.s() && p.q().h()) {
                pictureUrl = p.q().g();
                // 프로필 사진을 큰 크기로 요청
                pictureUrl = pictureUrl.replaceFirst("sz=\\d+$", "sz=720");
            }
            
            // Uses actionType 4 and request code 1; the result returns to helper.activity's
            // onActivityResult.
            UserSignFormActivity_.create(helper.activity)
                .setActionType(4)
                .setAccessToken(helper.accessToken)
                .setMonth(birthMonth)
                .setDay(birthDate)
                .setName(p.n())
                .setProfileImageUrl(pictureUrl)
                .startForResult(1);
            
        } else {
            helper.activity.busy = false;
            super.onError(re);
        }
    }
}

/*
 * Repeats the user request chosen by actionType (1 updateUser, 2 createUser, 5 updateUserInfo) and
 * shows the resend toast on success. Unlike the other tasks, it never touches busy.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.ContextTask;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.utils.ToastUtils;

class ResendCodeTask extends ContextTask<Void> {

    final PhoneVerifyActivity activity;
    private final UserForWrite form;


    protected ResendCodeTask(PhoneVerifyActivity activity, Context context, UserForWrite form) {
        super(context);
        this.activity = activity;
        this.form = form;
    }

    @Override
    protected Void finishTask() {
        if (activity.actionType == 1) {
            activity.userService.updateUser(form);
        } else if (activity.actionType == 2) {
            activity.userService.createUser(form);
        } else if (activity.actionType == 5) {
            activity.userService.updateUserInfo(form);
        }

        // Any other actionType makes no call and still ends in success.
        return null;
    }

    @Override
    protected void onSuccess(Void response) {
        ToastUtils.show(getContext(), R.string.resend_phone_verification_code);
    }
}

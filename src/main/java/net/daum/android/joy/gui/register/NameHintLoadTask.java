/*
 * Loads name hints for a code and phone number through the activity's userService and passes them
 * to showNameHintDialog. busy is raised in onStart and cleared in onFinish, so verifyCode and the
 * back key ignore input meanwhile.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.ContextTask;

class NameHintLoadTask extends ContextTask<List<String>> {

    final PhoneVerifyActivity activity;
    private final String code;
    private final String phone;


    public NameHintLoadTask(PhoneVerifyActivity activity, Context context,
            String code, String phone) {
        super(context);
        this.activity = activity;
        this.code = code;
        this.phone = phone;
    }

    @Override
    protected void onStart() {
        super.onStart();
        activity.busy = true;
    }

    @Override
    protected List<String> finishTask() {
        return activity.userService.getNotificationIds(code, phone);
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        activity.busy = false;
    }

    @Override
    protected void onSuccess(List<String> result) {
        activity.showNameHintDialog(result);
    }
}

/*
 * Runs after a removal succeeds. It sets RESULT_OK so the caller knows that membership changed,
 * reloads the group to refresh the list, and shows a success toast.
 */
package net.daum.android.joy.gui.leftmenu;

import android.app.Activity;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.utils.ToastUtils;

class ExcludeMemberResultCallback implements Callback<Void> {

    final ExcludeMembersActivity activity;

    ExcludeMemberResultCallback(ExcludeMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Void result) {
        activity.setResult(Activity.RESULT_OK);
        activity.loadGroup();
        // 토스트 출력.
        ToastUtils.show(activity.getApplicationContext(), R.string.success_exclude_member);
    }
}

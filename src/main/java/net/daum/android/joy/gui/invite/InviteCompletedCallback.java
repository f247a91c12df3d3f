/*
 * After a contact invitation succeeds, shows a completion toast and closes the screen; no result
 * is set, so a caller waiting for one gets RESULT_CANCELED.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.utils.ToastUtils;

class InviteCompletedCallback
    implements Callback<Void>
{

    final InviteByContactActivity activity;

    InviteCompletedCallback(InviteByContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        ToastUtils.show(activity, R.string.invitation_completed);
        activity.finish();
    }
}

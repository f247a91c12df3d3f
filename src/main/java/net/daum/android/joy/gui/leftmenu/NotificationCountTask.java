/*
 * Task that reads the notification count from the fragment's user repository. It passes the
 * new-notification number to the host PostingListActivity as the unread count.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.model.NotificationCount;

class NotificationCountTask extends AuthenticatedTask<NotificationCount> {

    final MainLeftFragment fragment;

    protected NotificationCountTask(final MainLeftFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected NotificationCount finishTask() {
        return fragment.userRepository.getNotificationCount();
    }

    @Override
    protected void onResult(final NotificationCount result) {

        // A detached fragment has no activity, so the result is dropped rather than cast and
        // delivered.
        if (fragment.getActivity() != null) {
            PostingListActivity activity = (PostingListActivity) fragment.getActivity();
            activity.updateUnreadCount(result.newNotificationCount);
        }
    }
}

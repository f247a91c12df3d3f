/*
 * Authenticated task started by startPostingFlow; when it finishes, it logs out through the user
 * repository and then the application, and opens the posting list.
 */
package net.daum.android.joy;

import android.app.Activity;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.gui.posting.PostingListActivity_;

class PostingLaunchTask extends AuthenticatedTask {

    final JoyBaseApplication app;

    public PostingLaunchTask(JoyBaseApplication app, Activity context) {
        super(context);
        this.app = app;
    }

    @Override
    protected Void finishTask() {
        app.syncService.logout();
        return null;
    }

    @Override
    protected void onFinish() {
        // Local login state is cleared before the posting list opens.
        app.logout();
        PostingListActivity_.createIntentBuilder(getContext()).start();
    }
}

/*
 * Success callback for loading the default group: it opens the posting list for that group,
 * carrying the start activity's newUser and fromActionSend, and lets finishWithPosting start it
 * and close the start screen.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.gui.posting.PostingListActivityIntentBuilder;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.Group;

class DefaultGroupCallback implements Callback<Group> {
    final StartActivity activity;

    DefaultGroupCallback(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onSuccess(Group group) {
        // A null group still opens the posting list, with both group and groupId left null.
        String groupId = null;
        if (group != null) {
            groupId = group.id;
        }
        PostingListActivityIntentBuilder intent = PostingListActivity_.createIntentBuilder(activity)
                .group(group)
                .groupId(groupId)
                .newUser(activity.newUser)
                .fromActionSend(activity.fromActionSend);
        activity.finishWithPosting(intent);
    }
}

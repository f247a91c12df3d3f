/*
 * Task, run through AuthenticatedTask, that creates a group from a GroupForWrite using the owning
 * activity's group cache. It then hands the created group back to that activity and records the
 * chosen theme.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.write.GroupForWrite;

class GroupCreateTask extends AuthenticatedTask<Group> {

    final GroupNameEditActivity owner;
    private GroupForWrite groupForWrite;

    GroupCreateTask(final GroupNameEditActivity owner, final Context context, GroupForWrite group) {
        super(context);
        this.owner = owner;
        groupForWrite = group;
    }

    @Override
    protected Group finishTask() {
        return owner.groupCache.createGroup(groupForWrite);
    }

    @Override
    protected void onResult(final Group result) {
        // A null result leaves the activity open, and no event is tracked.
        if (result != null) {
            owner.finishWithModified(result);
            JoyBaseApplication.trackEvent("그룹 생성", "createTheme", owner.themeAdapter.getSelectedTheme().name() + " 테마", null);
        }
    }
}

/*
 * Task that fetches the group list directly from the fragment's repository and shows it through
 * MainLeftFragment.applyGroups. Unlike GroupListCallback, it does not track the group count.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.callback.ErrorListener;
import net.daum.android.joy.model.Group;

class GroupListLoadTask extends AuthenticatedTask<List<Group>> {

    final MainLeftFragment fragment;

    protected GroupListLoadTask(final MainLeftFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
        // The cast gives the null argument a type, which selects the ErrorListener form of
        // withErrorListener.
        withErrorListener((ErrorListener) null);
    }

    @Override
    protected List<Group> finishTask() {
        return fragment.groupRepository.getGroups();
    }

    @Override
    protected void onResult(final List<Group> result) {
        MainLeftFragment.applyGroups(fragment, result);
    }
}

/*
 * Callback for the repository's group load. It passes the received list to the fragment for
 * display and, when the list is non-null, records its size as the group count.
 */
package net.daum.android.joy.gui.leftmenu;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Group;

class GroupListCallback implements Callback<List<Group>> {

    final MainLeftFragment fragment;

    GroupListCallback(final MainLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(final List<Group> result) {
        MainLeftFragment.applyGroups(fragment, result);
        if (result != null) {
           JoyBaseApplication.trackGroupCount(result.size());
        }
    }
}

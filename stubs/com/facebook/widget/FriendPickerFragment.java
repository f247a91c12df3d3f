// Stands in for Facebook SDK 3 widget.FriendPickerFragment: lists the stand-in session's test friends.
package com.facebook.widget;

import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.List;

public class FriendPickerFragment extends x<GraphUser> {

    @Override
    protected List<GraphUser> loadItems() {
        return Session.getTestFriends();
    }
}

/*
 * Orders groups by their name field with String.compareTo, so the ordering is case-sensitive by
 * UTF-16 code unit; for example, "Zoo" sorts before "apple".
 */
package net.daum.android.joy.gui.leftmenu;

import java.util.Comparator;

import net.daum.android.joy.model.Group;

class GroupNameComparator implements Comparator<Group> {

    final MainLeftFragment fragment;

    GroupNameComparator(final MainLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(final Group lhs, final Group rhs) {
        return compareByName(lhs, rhs);
    }

    public int compareByName(Group lhs, Group rhs) {
        return lhs.name.compareTo(rhs.name);
    }
}

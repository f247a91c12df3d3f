/*
 * Called from updateResults, first with the matched members, then with their count, which is zero
 * for none.
 */
package net.daum.android.joy.gui.posting;

import java.util.List;

import net.daum.android.joy.model.Member;

public interface MemberSuggestListener {
    void onCountChanged(int count);

    void onMembersChanged(List<Member> results);
}

/*
 * Callback that receives the list of members chosen for a vote.
 */
package net.daum.android.joy.gui.posting.write;

import java.util.ArrayList;

import net.daum.android.joy.model.write.MemberForVote;

public interface MemberListCallback {
    public void onMembersSelected(ArrayList<MemberForVote> memberForVotes);
}

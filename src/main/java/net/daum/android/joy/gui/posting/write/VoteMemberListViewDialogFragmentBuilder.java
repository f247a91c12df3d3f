package net.daum.android.joy.gui.posting.write;

import java.util.ArrayList;

import net.daum.android.joy.model.write.MemberForVote;

/**
 * Builds the member list dialog fragment. The "members" and "title" keys must match the keys the
 * fragment reads from its arguments.
 */
public class VoteMemberListViewDialogFragmentBuilder extends org.a.a.a.c<VoteMemberListViewDialogFragmentBuilder> {
public VoteMemberListViewDialogFragment build() {
VoteMemberListViewDialogFragment_ fragment = new VoteMemberListViewDialogFragment_();
fragment.setArguments(a);
return fragment;
}

public VoteMemberListViewDialogFragmentBuilder members(ArrayList<MemberForVote> members) {
// Stored as Serializable, so the list has to be an ArrayList of serializable members.
a.putSerializable("members", members);
return this;
}

public VoteMemberListViewDialogFragmentBuilder title(String title) {
a.putString("title", title);
return this;
}
}

/*
 * Fluent builder for the vote member list dialog: members and title go into the argument bundle
 * under the keys "members" and "title", and build creates the generated fragment subclass with
 * those arguments attached.
 */
package net.daum.android.joy.gui.posting.write;

import java.util.ArrayList;

import net.daum.android.joy.model.write.MemberForVote;

public class VoteMemberListViewDialogFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<VoteMemberListViewDialogFragmentBuilder, VoteMemberListViewDialogFragment> {
public VoteMemberListViewDialogFragment build() {
VoteMemberListViewDialogFragment_ fragment = new VoteMemberListViewDialogFragment_();
fragment.setArguments(args);
return fragment;
}

public VoteMemberListViewDialogFragmentBuilder members(ArrayList<MemberForVote> members) {
args.putSerializable("members", members);
return this;
}

public VoteMemberListViewDialogFragmentBuilder title(String title) {
args.putString("title", title);
return this;
}
}

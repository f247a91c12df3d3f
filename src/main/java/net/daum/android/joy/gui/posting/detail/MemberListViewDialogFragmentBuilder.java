/*
 * Fluent builder for the member list dialog. Each setter writes one value into the inherited args
 * bundle under its own key and returns this, so calls can be chained. build() creates a
 * MemberListViewDialogFragment_ and attaches that bundle as its arguments. Calling a setter twice
 * replaces the earlier value, because the bundle keeps one value per key.
 */
package net.daum.android.joy.gui.posting.detail;

import java.util.ArrayList;

import net.daum.android.joy.model.Member;

public class MemberListViewDialogFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<MemberListViewDialogFragmentBuilder, MemberListViewDialogFragment> {
    public MemberListViewDialogFragment build() {
        MemberListViewDialogFragment_ fragment_ = new MemberListViewDialogFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }

    public MemberListViewDialogFragmentBuilder title(String listTitle) {
        this.args.putString("listTitle", listTitle);
        return this;
    }

    public MemberListViewDialogFragmentBuilder emptyNotice(String emptyMemberText) {
        this.args.putString("emptyMemberText", emptyMemberText);
        return this;
    }

    public MemberListViewDialogFragmentBuilder notice(boolean isNotice) {
        this.args.putBoolean("isNotice", isNotice);
        return this;
    }

    public MemberListViewDialogFragmentBuilder members(ArrayList<Member> members) {
        // The list goes in as a Serializable, so every Member in it must be serializable for the
        // bundle to be saved.
        this.args.putSerializable("members", members);
        return this;
    }
}

/*
 * Builder whose build creates a MemberListSortDialogFragment_ and gives it the argument bundle
 * collected by the FragmentBuilder base class.
 */
package net.daum.android.joy.gui.leftmenu;

public class MemberListSortDialogFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<MemberListSortDialogFragmentBuilder, MemberListSortDialogFragment> {


    public MemberListSortDialogFragmentBuilder() {
    }

    public MemberListSortDialogFragment build() {
        MemberListSortDialogFragment_ fragment = new MemberListSortDialogFragment_();
        fragment.setArguments(args);
        return fragment;
    }

}

package net.daum.android.joy.gui.leftmenu;

public class MemberListSortDialogFragmentBuilder extends org.a.a.a.c<MemberListSortDialogFragmentBuilder> {


    public MemberListSortDialogFragmentBuilder() {
    }

    /**
     * Each call returns a new MemberListSortDialogFragment_ instance.
     */
    public MemberListSortDialogFragment build() {
        MemberListSortDialogFragment_ fragment = new MemberListSortDialogFragment_();
        fragment.setArguments(a);
        return fragment;
    }

}

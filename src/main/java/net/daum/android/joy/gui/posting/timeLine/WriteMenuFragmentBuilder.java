/*
 * Builds a WriteMenuFragment_ carrying the collected arguments; setGroupId stores the group id
 * under the "groupId" key.
 */
package net.daum.android.joy.gui.posting.timeLine;

public class WriteMenuFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<WriteMenuFragmentBuilder, WriteMenuFragment> {

    public WriteMenuFragment build() {
        WriteMenuFragment_ fragment = new WriteMenuFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    public WriteMenuFragmentBuilder setGroupId(String s) {
        args.putString("groupId", s);
        return this;
    }
}

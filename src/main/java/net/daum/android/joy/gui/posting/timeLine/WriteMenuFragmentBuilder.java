package net.daum.android.joy.gui.posting.timeLine;

public class WriteMenuFragmentBuilder extends org.a.a.a.c<WriteMenuFragmentBuilder> {

    /**
     * Builds the generated WriteMenuFragment_ subclass rather than the base class.
     */
    public WriteMenuFragment build() {
        WriteMenuFragment_ fragment = new WriteMenuFragment_();
        fragment.setArguments(a);
        return fragment;
    }

    /**
     * Stored under the key "groupId". Returns this so calls can be chained.
     */
    public WriteMenuFragmentBuilder setGroupId(String s) {
        a.putString("groupId", s);
        return this;
    }
}

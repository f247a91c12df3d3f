package net.daum.android.joy.gui.posting.detail;

import net.daum.android.joy.model.Posting;

public class WriterMenuDialogFragmentBuilder
    extends org.a.a.a.c<WriterMenuDialogFragmentBuilder> {

    public WriterMenuDialogFragment build() {
        WriterMenuDialogFragment_ fragment_ = new WriterMenuDialogFragment_();
        // Passing the posting as fragment arguments keeps it across fragment recreation. Posting
        // must be Serializable.
        fragment_.setArguments(a);
        return fragment_;
    }

    public WriterMenuDialogFragmentBuilder posting(Posting posting) {
        a.putSerializable("posting", posting);
        return this;
    }

}

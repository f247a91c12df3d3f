/*
 * Creates the writer menu dialog fragment and attaches its arguments bundle.
 */
package net.daum.android.joy.gui.posting.detail;

import net.daum.android.joy.model.Posting;

public class WriterMenuDialogFragmentBuilder
    extends org.androidannotations.api.builder.FragmentBuilder<WriterMenuDialogFragmentBuilder, WriterMenuDialogFragment> {

    public WriterMenuDialogFragment build() {
        WriterMenuDialogFragment_ fragment_ = new WriterMenuDialogFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public WriterMenuDialogFragmentBuilder posting(Posting posting) {
        // Stores the posting in the arguments bundle under the key posting, which build attaches
        // to the new fragment.
        args.putSerializable("posting", posting);
        return this;
    }

}

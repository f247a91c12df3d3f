/*
 * Fluent builder for the comment menu dialog. comment(...) puts the Comment into the inherited
 * args bundle under the key "comment". build() creates a CommentMenuDialogFragment_ and hands it
 * those arguments, so call comment before build.
 */
package net.daum.android.joy.gui.posting.detail;

public class CommentMenuDialogBuilder extends
        org.androidannotations.api.builder.FragmentBuilder<CommentMenuDialogBuilder, net.daum.android.joy.gui.posting.detail.CommentMenuDialogFragment> {

    public net.daum.android.joy.gui.posting.detail.CommentMenuDialogFragment build() {
        net.daum.android.joy.gui.posting.detail.CommentMenuDialogFragment_ fragment_ = new net.daum.android.joy.gui.posting.detail.CommentMenuDialogFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public net.daum.android.joy.gui.posting.detail.CommentMenuDialogBuilder comment(
            net.daum.android.joy.model.Comment comment) {
        args.putSerializable("comment", comment);
        return this;
    }

}

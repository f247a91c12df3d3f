/*
 * Fluent builder that stores the card type and an existing posting as fragment arguments, under
 * the keys VideoWriteFragment.injectArguments reads. build returns a new VideoWriteFragment
 * carrying those arguments, typed as VideoAttachFragment.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

public class VideoWriteFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<VideoWriteFragmentBuilder, VideoAttachFragment> {

    public VideoAttachFragment build() {
        VideoWriteFragment fragment_ = new VideoWriteFragment();
        fragment_.setArguments(args);
        return fragment_;
    }

    public VideoWriteFragmentBuilder cardType(CardType writeType) {
        args.putSerializable("writeType", writeType);
        return this;
    }

    public VideoWriteFragmentBuilder posting(Posting posting) {
        args.putSerializable("originalPosting", posting);
        return this;
    }

}

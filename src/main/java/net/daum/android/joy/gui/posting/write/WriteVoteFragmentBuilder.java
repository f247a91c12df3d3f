/*
 * Fluent builder that collects fragment arguments in the base builder's args bundle and creates a
 * WriteVoteFragment that carries them. The keys it writes are the ones
 * WriteVoteFragment.injectFragmentArguments reads.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

public class WriteVoteFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<WriteVoteFragmentBuilder, VoteWriteFragment> {

    public VoteWriteFragment build() {
        WriteVoteFragment fragment = new WriteVoteFragment();
        // The fragment reads this bundle through getArguments in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    public WriteVoteFragmentBuilder cardType(CardType writeType) {
        args.putSerializable("writeType", writeType);
        return this;
    }

    public WriteVoteFragmentBuilder posting(Posting originalPosting) {
        args.putSerializable("originalPosting", originalPosting);
        return this;
    }

    /**
     * Stores its parameter under "groupId", which the fragment reads into its groupId field.
     */
    public WriteVoteFragmentBuilder postTitle(String groupId) {
        args.putString("groupId", groupId);
        return this;
    }
}

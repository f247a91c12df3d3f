package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

/**
 * Argument keys written here must match those read by WriteVoteFragment.injectFragmentArguments.
 */
public class WriteVoteFragmentBuilder extends org.a.a.a.c<WriteVoteFragmentBuilder> {

    public VoteWriteFragment build() {
        WriteVoteFragment fragment = new WriteVoteFragment();
        fragment.setArguments(a);
        return fragment;
    }

    public WriteVoteFragmentBuilder cardType(CardType writeType) {
        a.putSerializable("writeType", writeType);
        return this;
    }

    public WriteVoteFragmentBuilder posting(Posting originalPosting) {
        a.putSerializable("originalPosting", originalPosting);
        return this;
    }

    public WriteVoteFragmentBuilder postTitle(String groupId) {
        a.putString("groupId", groupId);
        return this;
    }
}

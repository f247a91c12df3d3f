package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

/**
 * Builds a WriteVoiceFragment whose arguments use the same keys that injectArguments reads.
 */
public class WriteVoiceFragmentBuilder extends org.a.a.a.c<WriteVoiceFragmentBuilder> {

    public VoiceAttachFragment build() {
        WriteVoiceFragment fragment = new WriteVoiceFragment();
        fragment.setArguments(a);
        return fragment;
    }

    public WriteVoiceFragmentBuilder cardType(CardType v) {
        a.putSerializable("writeType", v);
        return this;
    }

    public WriteVoiceFragmentBuilder posting(Posting v) {
        a.putSerializable("originalPosting", v);
        return this;
    }
}

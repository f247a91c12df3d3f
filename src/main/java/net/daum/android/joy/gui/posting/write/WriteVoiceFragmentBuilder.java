/*
 * Collects cardType and posting as serializable arguments under "writeType" and "originalPosting",
 * the keys WriteVoiceFragment reads in injectArguments. build returns a new WriteVoiceFragment
 * carrying them, typed as VoiceAttachFragment.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

public class WriteVoiceFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<WriteVoiceFragmentBuilder, VoiceAttachFragment> {

    public VoiceAttachFragment build() {
        WriteVoiceFragment fragment = new WriteVoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public WriteVoiceFragmentBuilder cardType(CardType v) {
        args.putSerializable("writeType", v);
        return this;
    }

    public WriteVoiceFragmentBuilder posting(Posting v) {
        args.putSerializable("originalPosting", v);
        return this;
    }
}

/*
 * Builds the money write fragment as its injected subclass, storing card type, original posting
 * and group id as arguments under the keys that the subclass's injectArguments reads back.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

public class WriteMoneyFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<WriteMoneyFragmentBuilder, WriteMoneyFragment> {

    public WriteMoneyFragment build() {
        WriteMoneyFragmentInjected fragment_ = new WriteMoneyFragmentInjected();
        fragment_.setArguments(this.args);
        return fragment_;
    }

    public WriteMoneyFragmentBuilder cardType(CardType currentCardType_) {
        args.putSerializable("writeType", currentCardType_);
        return this;
    }

    public WriteMoneyFragmentBuilder posting(Posting posting_) {
        args.putSerializable("originalPosting", posting_);
        return this;
    }

    /**
     * The value goes in under "groupId", which becomes the fragment's groupId field.
     */
    public WriteMoneyFragmentBuilder postTitle(String groupId_) {
        args.putString("groupId", groupId_);
        return this;
    }
}

package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

/**
 * Builds the fragment as WriteMoneyFragmentInjected, so its dependencies and arguments are filled
 * in during onCreate.
 */
public class WriteMoneyFragmentBuilder extends org.a.a.a.c<WriteMoneyFragmentBuilder> {

    public WriteMoneyFragment build() {
        WriteMoneyFragmentInjected fragment_ = new WriteMoneyFragmentInjected();
        fragment_.setArguments(this.a);
        return fragment_;
    }

    public WriteMoneyFragmentBuilder cardType(CardType currentCardType_) {
        // The key names written here are the ones injectArguments reads back.
        a.putSerializable("writeType", currentCardType_);
        return this;
    }

    public WriteMoneyFragmentBuilder posting(Posting posting_) {
        a.putSerializable("originalPosting", posting_);
        return this;
    }

    public WriteMoneyFragmentBuilder postTitle(String groupId_) {
        a.putString("groupId", groupId_);
        return this;
    }
}

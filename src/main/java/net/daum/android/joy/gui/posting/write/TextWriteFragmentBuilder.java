/*
 * Fluent builder for TextWriteFragment: each setter stores one value in the argument bundle under
 * the key that injectArguments reads, and build attaches that bundle to a new fragment.
 */
package net.daum.android.joy.gui.posting.write;

import java.util.ArrayList;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.builder.FragmentBuilder;

public class TextWriteFragmentBuilder extends FragmentBuilder<net.daum.android.joy.gui.posting.write.TextWriteFragmentBuilder, net.daum.android.joy.gui.posting.write.PostingMediaFragment> {
    public net.daum.android.joy.gui.posting.write.PostingMediaFragment build() {
        net.daum.android.joy.gui.posting.write.TextWriteFragment fragment_ = new net.daum.android.joy.gui.posting.write.TextWriteFragment();
        fragment_.setArguments(args);
        return fragment_;
    }

    /**
     * Stored under the key that injectArguments reads into groupIds.
     */
    public net.daum.android.joy.gui.posting.write.TextWriteFragmentBuilder pathList(ArrayList<String> groupList) {
        args.putStringArrayList("groupListFromActionSend", groupList);
        return this;
    }

    public net.daum.android.joy.gui.posting.write.TextWriteFragmentBuilder cardType(CardType writeType) {
        args.putSerializable("writeType", writeType);
        return this;
    }

    /**
     * A posting set here makes photo tiles dimmed and unclickable and makes handleSaveClick return
     * false.
     */
    public net.daum.android.joy.gui.posting.write.TextWriteFragmentBuilder posting(Posting originalPosting) {
        args.putSerializable("originalPosting", originalPosting);
        return this;
    }

    /**
     * The text becomes sharedText and prefills the editor, followed by a newline.
     */
    public net.daum.android.joy.gui.posting.write.TextWriteFragmentBuilder content(String text) {
        args.putString("textFromActionSend", text);
        return this;
    }
}

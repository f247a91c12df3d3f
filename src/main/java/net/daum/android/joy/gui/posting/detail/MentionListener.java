/*
 * Reacts to member suggestion changes for the comment field. It sizes the drop-down to the number
 * of suggestions and removes, in place, any suggested member already mentioned in the comment
 * text.
 */
package net.daum.android.joy.gui.posting.detail;

import android.text.Editable;

import java.util.List;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.gui.posting.MemberSuggestListener;
import net.daum.android.joy.model.Member;

class MentionListener implements MemberSuggestListener {

    final PostingDetailActivity owner;

    MentionListener(PostingDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCountChanged(int count) {
        if (count > 0) {
            int heightDp = 55;
            int itemHeight = DensityUtils.dpToPixel(owner, heightDp);
            int padding = DensityUtils.dpToPixel(owner, 5);

            // view height
            int viewHeightMax = 2;
            // At most three rows are shown: with 55 dp rows and 5 dp padding, five suggestions
            // give 3 × 55 + 5 = 170 dp, while two give 115 dp.
            int viewHeightCount = count > viewHeightMax + 1 ? viewHeightMax + 1 : count;
            int viewItemHeight = viewHeightCount * itemHeight;

            int dropDownMaxHeight = viewItemHeight + padding;
            owner.commentEditText.setDropDownHeight(dropDownMaxHeight);
        }
    }

    @Override
    public void onMembersChanged(List<Member> members) {
        if (members != null) {
            Editable tgt = owner.commentEditText.getEditableText();
            // Drop members that are already mentioned in the comment
            List<String> ids = owner.mentionAdapter.findMentionedIds(tgt);
            // Walking backward lets remove(i) run without skipping the element that follows.
            for (int i = members.size() - 1; i >= 0; i--) {
                if (ids.indexOf(members.get(i).id) >= 0) {
                    members.remove(i);
                }
            }
        }
    }
}

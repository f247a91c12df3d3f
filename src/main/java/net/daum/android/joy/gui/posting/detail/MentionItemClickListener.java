/*
 * Click handler for the mention suggestion list. When the clicked row's view is tagged with a
 * Member, that member is added to the mention adapter's selection, the keyboard is shown again on
 * the comment field and an analytics event is logged.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.KeyboardUtils;

class MentionItemClickListener implements AdapterView.OnItemClickListener {

    final PostingDetailActivity owner;

    MentionItemClickListener(PostingDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object tag = view.getTag();
        if (tag != null && tag instanceof Member) {
            Member member = (Member) tag;
            owner.mentionAdapter.addSelectedMember(member);

            KeyboardUtils.showKeyboard(owner.commentEditText);

            JoyBaseApplication.trackEvent("상세보기 댓글의 멘션 리스트", "ItemClick", "멘션 추가", null);
        }
    }
}

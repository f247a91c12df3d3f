/*
 * Item listener for the mention dropdown: a chosen member is added to the adapter's selected
 * members, the keyboard is hidden, and an event is tracked with the card type.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.KeyboardUtils;

class MentionItemClickListener implements AdapterView.OnItemClickListener {
	final BaseWriteFragment fragment;

	MentionItemClickListener(BaseWriteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The member comes from the row view's tag, not from the position, and rows tagged with
		// anything other than a Member are ignored.
		Object object = view.getTag();
		if (object != null && object instanceof Member) {
			Member member = (Member) object;
			fragment.mentionAdapter.addSelectedMember(member);
			KeyboardUtils.hideKeyboard(fragment.contentEditor);

			JoyBaseApplication.trackEvent(fragment.cardType + " 카드 작성 UI의 멘션 리스트", "ItemClick", "멘션 추가", null);
		}
	}
}

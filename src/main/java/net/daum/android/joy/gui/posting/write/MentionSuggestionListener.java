/*
 * Reacts to the mention adapter's suggestion updates. It sizes the editor's dropdown for up to
 * three rows and places it above or below the cursor line. It also strips members already
 * mentioned in the text from the suggestion list.
 */
package net.daum.android.joy.gui.posting.write;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Layout;

import java.util.List;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.gui.posting.MemberSuggestListener;
import net.daum.android.joy.model.Member;

class MentionSuggestionListener implements MemberSuggestListener {
	final BaseWriteFragment fragment;

	MentionSuggestionListener(BaseWriteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCountChanged(int count) {
		FragmentActivity context = fragment.getActivity();
		// With zero suggestions or a detached fragment, the dropdown is left as it was.
		if (context != null && count > 0) {
			int displayCount = count > 3 ? 3 : count;
			int padding_top = DensityUtils.dpToPx(context, 5);
			// Height is 5dp of padding plus 55dp per row. With 5 suggestions only 3 count, giving
			// 5 + 3*55 = 170dp, which is 340px at density 2.
			int listViewHeight = padding_top + displayCount * DensityUtils.dpToPx(context, 55);
			fragment.contentEditor.setDropDownHeight(listViewHeight);

			int[] edittextPostionOnScreen = new int[2];
			fragment.contentEditor.getLocationOnScreen(edittextPostionOnScreen);

			int locationYOfEditText = edittextPostionOnScreen[1];
			int editTextHeight = fragment.contentEditor.getHeight();
			Layout layout = fragment.contentEditor.getLayout();
			int selectionStart = fragment.contentEditor.getSelectionStart();
			int firstLineBaseline = layout.getLineBaseline(0);
			int currentLine = layout.getLineForOffset(selectionStart);
			int currentBaseline = layout.getLineBaseline(currentLine);
			int lineTop = currentBaseline + layout.getLineAscent(currentLine);
			// lineTop is the top of the cursor line within the layout (baseline plus the negative
			// ascent). Subtracting the first baseline and adding the editor's screen y estimates
			// the cursor's screen y.
			int locationYOfCursor = locationYOfEditText + lineTop - firstLineBaseline;
			// The offset is measured from the editor's bottom edge. When there is room above,
			// -editTextHeight moves to the editor top, +lineTop moves to the cursor line, and
			// -listViewHeight lifts the list above it; for example height 600, lineTop 200 and
			// list 340 give -740.
			if (locationYOfCursor > listViewHeight) {
				int upperSpace = -editTextHeight + lineTop - listViewHeight;
				fragment.contentEditor.setDropDownVerticalOffset(upperSpace);
			} else {
				// Otherwise the list starts one first-line baseline below the top of the cursor
				// line.
				int underSpace = -editTextHeight + lineTop + firstLineBaseline;
				fragment.contentEditor.setDropDownVerticalOffset(underSpace);
			}
		}
	}

	@Override
	public void onMembersChanged(List<Member> members) {
		if (members != null) {
			Editable editable = fragment.contentEditor.getEditableText();
			List<String> mentionedIds = fragment.mentionAdapter.findMentionedIds(editable);
			// Iterating backwards keeps indexes valid while removing, and the list passed in is
			// modified in place.
			for (int i = members.size() - 1; i >= 0; i--) {
				Member member = members.get(i);
				if (mentionedIds.indexOf(member.id) >= 0) {
					members.remove(i);
				}
			}
		}
	}
}

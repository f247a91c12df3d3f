/*
 * Text watcher that keeps the editor laid out and clears mention colouring where plain typing or
 * deleting touches it.
 */
package net.daum.android.joy.gui.posting.write;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

class MentionTextWatcher implements TextWatcher {
	final BaseWriteFragment fragment;

	MentionTextWatcher(BaseWriteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		fragment.relayoutEditor();
		// Only a pure insert (before 0) or a pure delete (count 0) strips the ForegroundColorSpans
		// covering or touching offset start; a replacement keeps them. Typing right next to a
		// coloured mention therefore removes its colour.
		if (before == 0 || count == 0) {
			Editable text = fragment.contentEditor.getText();
			ForegroundColorSpan[] spans = text.getSpans(start, start, ForegroundColorSpan.class);
			for (ForegroundColorSpan span : spans) {
				text.removeSpan(span);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {}
}

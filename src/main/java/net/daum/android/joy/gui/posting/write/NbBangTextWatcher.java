package net.daum.android.joy.gui.posting.write;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the dutch-treat count field: every change goes to the fragment, which turns dutch treat
 * on for a non-blank count or redraws the per-person share.
 */
class NbBangTextWatcher implements TextWatcher {
    final WriteMoneyFragment fragment;

    NbBangTextWatcher(WriteMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.setUpMentions();
    }
}

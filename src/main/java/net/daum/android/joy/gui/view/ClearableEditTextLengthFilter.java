/*
 * Shows a toast naming the limit when text typed or pasted into a LimitLengthClearableEditText is
 * cut by the length filter, then returns the filtered result unchanged.
 */
package net.daum.android.joy.gui.view;

import android.text.InputFilter;
import android.text.Spanned;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ToastUtils;

class ClearableEditTextLengthFilter extends InputFilter.LengthFilter {
    final LimitLengthClearableEditText editText;

    ClearableEditTextLengthFilter(LimitLengthClearableEditText editText, int maxLength) {
        super(maxLength);
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final CharSequence charSequence = super.filter(source, start, end, dest, dstart, dend);
        // LengthFilter returns null when the input fits, so non-null means truncation; an empty
        // source is a deletion, and a deletion never triggers the toast.
        if (charSequence != null && (source == null || source.length() != 0)) {
            String errorMessage = editText.getResources().getString(R.string.limit_length_edit_text_error, editText.maxLength);
            ToastUtils.showToast(editText.getContext(), errorMessage, "limit_length_edit_text_error");
        }

        return charSequence;
    }
}

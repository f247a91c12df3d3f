package net.daum.android.joy.gui.view;

import android.text.InputFilter;
import android.text.Spanned;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ToastUtils;

/**
 * 입력이 가능한 글자수를 제한하기 위해 입력 방법을 가로채 modify 해주기 위한 filter
 */
class LimitLengthFilter extends InputFilter.LengthFilter {
  /**
   * Holds the view so the toast can read its resources, context and maxLength.
   */
  final LimitLengthMentionMultiAutoCompleteTextView textView;

  LimitLengthFilter(LimitLengthMentionMultiAutoCompleteTextView textView, int max) {
    super(max);
    this.textView = textView;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                             int dend) {
    CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);

    // filtered is not same as source -> character limit exceed event
    if (filtered != null && (source == null || source.length() != 0)) {
      // LengthFilter returns null when the input fits, so a non-null result means a non-empty
      // insertion was cut or dropped. A deletion never shows the toast.
      String format = textView.getResources().getString(R.string.limit_length_edit_text_error, textView.maxLength);
      ToastUtils.showToast(textView.getContext(), format, "limit_length_edit_text_error");
    }

    return filtered;
  }
}

/*
 * Font-aware text view that makes its text selectable once inflation finishes, on API level 11 and
 * above.
 */
package net.daum.android.joy.gui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class SelectableTextView extends CustomFontTextView {
  public SelectableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    makeSelectable();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  void makeSelectable() {
    // TargetApi only silences the lint check, so this runtime test is what keeps
    // setTextIsSelectable off older devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      setTextIsSelectable(true);
    }
  }
}

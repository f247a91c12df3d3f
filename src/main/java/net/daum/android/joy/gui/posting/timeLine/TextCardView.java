/*
 * Text-only timeline card that lays out its title and body only once its width is known. If the
 * view already has a width, bindContent lays out at once. Otherwise it sets measurePending, and
 * onMeasure does the layout on the first pass with a nonzero width.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.model.Posting;

public class TextCardView extends PostingCardView {
  TextView titleText;

  TextView whatText;

  LinearLayout contentLayout;

  private boolean measurePending;

  public TextCardView(Context context, Posting posting) {
    super(context, posting);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (measurePending && width > 0) {
      layoutTexts(width);
    }
  }

  @Override
  protected void bindContent() {
    int width = getWidth();
    if (width == 0) {
      // just after inflating, view's width will be zero here.
      // so the layout is deferred until onMeasure().
      measurePending = true;
    } else {
      layoutTexts(width);
    }
  }

  private void layoutTexts(int width) {
    measurePending = false;
    // For example, a width of 720 with 24 px padding on each side gives 672, and a notice with a
    // 40 px icon leaves 632 for the text.
    int textViewWidth = width - contentLayout.getPaddingLeft() - contentLayout.getPaddingRight();
    if (posting.isNotice()) {
      textViewWidth -= getNotiIcon(true).getIntrinsicWidth();
    }

    String[] texts = splitText(posting, titleText.getPaint(), textViewWidth);

    // If the second part is empty, all the text goes in whatText with the notice icon. Otherwise
    // the first part becomes the visible title, and the title carries the icon.
    if (texts[1].length() == 0) {
      titleText.setVisibility(View.GONE);
      whatText.setText(texts[0]);
      setNotiIcon(whatText, posting.isNotice());
    } else {
      titleText.setText(texts[0]);
      titleText.setVisibility(View.VISIBLE);
      whatText.setText(texts[1]);

      setNotiIcon(titleText, posting.isNotice());
      setNotiIcon(whatText, false);
    }
  }
}

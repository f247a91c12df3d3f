/*
 * Abstract base for timeline item views that holds the posting being shown. setPosting swaps in a
 * new posting and rebinds through the subclass's bindData, which the constructor itself does not
 * call.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.LinearLayout;

import net.daum.android.joy.model.Posting;

public abstract class PostingItemView extends LinearLayout {
  protected Posting posting;

  public PostingItemView(Context context, Posting posting) {
    super(context);
    this.posting = posting;
  }

  protected void setPosting(Posting posting) {
    this.posting = posting;
    bindData();
  }

  protected abstract void bindData();
}

/*
 * Card that shows the posting's summary as its title, with a notice icon when the posting is a
 * notice, plus the contents when present and a location thumbnail.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ImageLoaderHelper;

public class TextPostingView extends PostingCardView {

    ImageView thumbnailImageView;
    TextView titleTextView;
    TextView contentsTextView;

    public TextPostingView(Context context, Posting p) {
        super(context, p);
    }

    @Override
    protected void bindContent() {
        titleTextView.setText(formatter.getCardSummary(posting));
        setNotiIcon(titleTextView, posting.isNotice());
        // isNotBlank treats null, empty and whitespace-only contents alike, so "  " hides the
        // contents view.
        if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
            contentsTextView.setText(posting.contents);
            contentsTextView.setVisibility(VISIBLE);
        } else {
            contentsTextView.setVisibility(GONE);
        }
        // posting.location must be non-null here, or reading imageUrl throws NullPointerException.
        ImageLoaderHelper.displayImage(DiskImageLoader.getInstance(), posting.location.imageUrl, thumbnailImageView);
    }

}

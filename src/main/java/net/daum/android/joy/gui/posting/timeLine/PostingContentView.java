/*
 * Binds a photo posting's text, notice icon and photo grid into views that a subclass assigns.
 * bindContent hides the info area when there is neither contents nor location, and otherwise shows
 * contents only if not blank. It keeps one child grid in photoLayout and reuses it when its type
 * still fits the photo count, handing it the new posting; otherwise it clears the frame and
 * creates the grid class for that count.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.model.Posting;

public class PostingContentView extends PostingCardView {
    ImageView noticeIcon;
    TextView contentsText;
    LinearLayout infoLayout;
    FrameLayout photoLayout;

    /**
     * Null until the first bindContent; afterwards the grid currently inside photoLayout.
     */
    private PostingItemView photoView;


    public PostingContentView(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindContent() {
        // Blank contents with a location still shows the info area but hides the contents text.
        if (!org.apache.commons.lang.StringUtils.isNotBlank(posting.contents) && posting.location == null) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
                contentsText.setVisibility(View.VISIBLE);
                contentsText.setText(posting.contents);
            } else {
                contentsText.setVisibility(View.GONE);
            }
        }

        if (posting.isNotice()) {
            noticeIcon.setVisibility(View.VISIBLE);
        } else {
            noticeIcon.setVisibility(View.GONE);
        }

        // Going from 3 to 4 photos replaces a three-item grid with a four-item one, while 6 to 7
        // keeps the five-item grid.
        if (hasMatchingPhotoView()) {
            photoView.setPosting(posting);
        } else {
            photoLayout.removeAllViews();
            photoView = createPhotoView();
            photoLayout.addView(photoView);
        }
    }

    private boolean hasMatchingPhotoView() {
        // The five-item grid covers every count of 5 or more; a null photoView matches nothing.
        return posting.photoCount == 1 && photoView instanceof PhotoOneItemView ||
                posting.photoCount == 2 && photoView instanceof PhotoTwoItemView ||
                posting.photoCount == 3 && photoView instanceof PhotoThreeItemView ||
                posting.photoCount == 4 && photoView instanceof PhotoFourItemView ||
                posting.photoCount >= 5 && photoView instanceof PhotoFiveItemView;
    }

    private PostingItemView createPhotoView() {
        PostingItemView view;
        if (posting.photoCount == 1) {
            view = PhotoOneItemCardView.create(context, posting);
        } else if (posting.photoCount == 2) {
            view = PhotoTwoItemCardView.create(context, posting);
        } else if (posting.photoCount == 3) {
            view = PhotoThreeItemCardView.create(context, posting);
        } else if (posting.photoCount == 4) {
            view = PhotoFourItemCardView.create(context, posting);
        } else if (posting.photoCount >= 5) {
            view = PhotoFiveItemCardView.create(context, posting);
        } else {
            // A count of zero or less reaches here, so bindContent throws for postings without
            // photos.
            throw new Error("posting.photoCount is 0.");
        }
        return view;
    }
}

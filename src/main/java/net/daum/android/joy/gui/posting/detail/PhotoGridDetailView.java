/*
 * Lays out a posting's photos as a two-column grid of row views and triggers loading only for rows
 * near the screen. bindContent reads the screen size, sizes the row list to the photo count, and
 * binds each photo to its left or right slot. It also blanks an unused right slot and calls
 * recycleOutOfView(0). recycleOutOfView asks visibleRowIndices for the rows in the load window and
 * calls loadIfNeeded on their Selectable image views. bindContent sets screenWidth, screenHeight
 * and photoRowCount, which the window calculation reads.
 */
package net.daum.android.joy.gui.posting.detail;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.PreviewImageLoader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoGridDetailView extends PostingDetailCardLayout{

    static final Logger logger = LoggerFactory.getLogger(PhotoGridDetailView.class);

    private int photoRowCount = 0;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private int maxLoadHeight = 0;
    LinearLayout photoLayout;
    PostingDetailContentTextView contentsView;

    public PhotoGridDetailView(Context context, Posting posting) {
        super(context, posting);
    }

    private void recycleImageAt(int rowIndex) {
        LinearLayout photo = (LinearLayout) photoLayout.getChildAt(rowIndex);
        // The right slot is looked up only when the row has more than one child, and either slot
        // is loaded only if it implements Selectable.
        View leftView = ((LinearLayout) photoLayout.getChildAt(rowIndex)).findViewById(R.id.leftImageView);

        if (leftView instanceof Selectable) {
            ((Selectable)leftView).loadIfNeeded();
        }

        if (photo.getChildCount() > 1) {
            View rightView = ((LinearLayout) photoLayout.getChildAt(rowIndex)).findViewById(R.id.rightImageView);
            if (rightView instanceof Selectable) {
                ((Selectable)rightView).loadIfNeeded();
            }
        }
    }

    // Rows (each half the screen width tall) that end inside the load window starting at top.
    private List<Integer> visibleRowIndices(int top, int scrollDirection) {
        List<Integer> recycledRows = new ArrayList<Integer>();

        // A negative top is treated as 0, so the window never starts above the first row.
        if (top < 0) {
            top = 0;
        }

        // A forward scroll looks only half a screen width ahead. Otherwise the window is the
        // screen height plus one width at the very top, or plus two widths further down. The
        // result is also stored in the maxLoadHeight field.
        if (scrollDirection > 0) {
            this.maxLoadHeight = this.screenWidth / 2;
        } else {
            this.maxLoadHeight = (top == 0) ? this.screenHeight + this.screenWidth : this.screenHeight + this.screenWidth * 2;
        }

        logger.debug("maxLoadHeight : {}, currentY : {}", this.maxLoadHeight, top);

        // The scan starts one row above the row containing top, and rowHeight begins as that row's
        // top edge.
        int index = top / (this.screenWidth / 2);
        index = index > 0 ? index - 1 : index;
        int rowHeight = this.screenWidth / 2 * index;

        if (this.photoRowCount > 0) {
            while (index < this.photoRowCount) {
                rowHeight += this.screenWidth / 2;

                // Each pass turns rowHeight into the bottom edge of row index, and the row is kept
                // if that edge lies in [top, top + maxLoadHeight). With width 1080, height 1920
                // and top 0 the window is 3000, so bottoms 540 to 2700 keep rows 0 to 4. Row 5,
                // with its bottom at 3240, ends the scan.
                if (top <= rowHeight && top + this.maxLoadHeight > rowHeight) {
                    recycledRows.add(index);
                } else if (top + this.maxLoadHeight < rowHeight) {
                    break;
                }

                index++;
            }
        }

        return recycledRows;
    }

    public void recycleOutOfView(int top) {

        List<Integer> rowIndices = visibleRowIndices(top, 0);

        for (Integer integer : rowIndices) {
            recycleImageAt(integer);
        }
    }

    @Override
    protected void bindContent() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        contentsView.setTextContent(posting.contents);

        int photoCount = posting.photoCount;
        int prevPhotoRowCount = photoLayout.getChildCount();

        // Rounds up so an odd photo gets its own row: 5 photos give 2 + 1 = 3 rows.
        photoRowCount = photoCount / 2 + (photoCount % 2);

        // Existing row views are reused: only the shortfall is inflated, and surplus rows are
        // removed from the end.
        if (prevPhotoRowCount < photoRowCount) {

            for (int i = prevPhotoRowCount; i < photoRowCount; i++) {
                View view = View.inflate(context, R.layout.multi_photo_layout_item_view, null);
                photoLayout.addView(view);
            }
        }

        if (prevPhotoRowCount > photoRowCount) {
            photoLayout.removeViews(photoRowCount, prevPhotoRowCount - photoRowCount);
        }


        for (int index = 0; index < photoCount; index++) {
            // A photo goes to row index / 2 and to the left or right slot by parity, so index 4
            // goes to row 2, left.
            MultipleImageView photoView = (MultipleImageView) photoLayout.getChildAt(index / 2).findViewById((index % 2) == 0 ? R.id.leftImageView : R.id.rightImageView);
            bindPhoto(photoView, index);
        }

        // With an odd count the last row's right slot has no photo, so any image left from an
        // earlier bind is cleared.
        if (photoCount % 2 == 1) {
            ImageView image = (ImageView) photoLayout.getChildAt(photoCount / 2).findViewById(R.id.rightImageView);
            image.setImageResource(0);
        }

        // Runs after binding so loading starts with the window at the top of the card.
        recycleOutOfView(0);
    }

    void bindPhoto(final MultipleImageView photoView, final int index) {
        // Indices beyond posting.photos are skipped, leaving that view unbound when photoCount
        // exceeds the list size.
        if (posting.photos.size() > index) {
            photoView.reset();
            photoView.photo = posting.photos.get(index);
            photoView.size = Size._335x335;
            photoView.imageLoader = PreviewImageLoader.getInstance();

            photoView.setOnClickListener(new PhotoClickListener(this, index));
        }
    }
}

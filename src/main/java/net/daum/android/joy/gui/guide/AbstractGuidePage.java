/*
 * Base for the pages of a paged guide: attachToPager tells a page its position, and when its next
 * button calls onNextClicked, the page either runs an injected listener or moves the ViewPager
 * forward by one.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public abstract class AbstractGuidePage extends FrameLayout {
    /**
     * Stays true until attachToPager computes it from the adapter's page count.
     */
    protected boolean hasNextPage = true;
    protected ViewPager pager;
    protected int pageIndex;
    protected Button nextButton;
    protected View.OnClickListener nextActionListener;

    public AbstractGuidePage(Context context) {
        super(context);
    }

    public void setNextActionListener(View.OnClickListener listener) {
        this.nextActionListener = listener;
    }

    public void attachToPager(ViewPager pager, int pageIndex) {
        this.pager = pager;
        this.pageIndex = pageIndex;
        // The adapter returns 5 as its count. Index 3 gives 5 > 4, which is true. Index 4 gives 5
        // > 5, which is false, so the last page never pages forward on its own.
        this.hasNextPage = pager.getAdapter().getCount() > pageIndex + 1;
    }

    // A registered listener takes precedence over moving to the next page
    protected void onNextClicked(View view) {
        if (nextActionListener != null) {
            nextActionListener.onClick(view);
            return;
        }

        if (hasNextPage) {
            // pager is set only by attachToPager, so that call must happen before a click reaches
            // this line.
            pager.setCurrentItem(pageIndex + 1);
        }
    }
}

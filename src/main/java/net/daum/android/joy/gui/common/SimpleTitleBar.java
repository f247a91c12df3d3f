/*
 * A title bar layout that reads a title string and a back-button drawable from its XML attributes
 * in the constructor, then pushes them into its child views once those are bound. Tapping the back
 * image forwards to the hosting Activity's back handling, but only when the context is an
 * Activity.
 */
package net.daum.android.joy.gui.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class SimpleTitleBar extends RelativeLayout {
    private String title;
    private int    backImageResId;
    @ViewById
    TextView  titleView;
    @ViewById
    ImageView backImageView;

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview, attribute reading is skipped, so title stays null and
        // backImageResId stays zero.
        if (isInEditMode()) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTitleBar);
        if (a != null) {
            title = a.getString(R.styleable.SimpleTitleBar_sttb_title);
            // Falls back to the themeless previous-button drawable when the attribute is not set.
            backImageResId = a.getResourceId(R.styleable.SimpleTitleBar_sttb_backButton, R.drawable.themeless_btn_top_prev_background);
            a.recycle();
        }
    }

    /**
     * Applies the values captured by the constructor once the annotated views are bound.
     */
    @AfterViews
    void applyAttributes() {
        backImageView.setImageResource(backImageResId);
        setTitle(title);
        titleView.setSelected(true);
    }

    /**
     * Needs backImageView to be bound already, so it must not be called before applyAttributes has
     * run.
     */
    public void setBackImageResId(int resId) {
        backImageResId = resId;
        backImageView.setImageResource(backImageResId);
    }

    @Click(R.id.goBackImageView)
    void onBackClicked() {
        Context context = getContext();
        // Outside an Activity context the click does nothing.
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
        if (getContext() instanceof Activity && org.apache.commons.lang.StringUtils.isNotBlank(this.title)) {
            ((Activity) getContext()).setTitle(this.title);
        }
    }

    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }
}

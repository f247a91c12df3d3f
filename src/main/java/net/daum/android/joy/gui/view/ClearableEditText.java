/*
 * Edit field with a clear icon in the right compound-drawable slot; an ACTION_UP inside the icon's
 * horizontal strip empties the text unless the Suppressible listener reports suppressed. Icon
 * visibility is recomputed on each text change, focus change and flag change from the empty
 * filter, and setClearIconVisible then applies the always-hide and focus filters. A listener
 * passed to setOnTouchListener is only stored, and it receives just the touches that fall outside
 * the icon strip.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.daum.android.joy.R;

public class ClearableEditText extends CustomFontEditText implements TextWatcher, View.OnTouchListener {

    /**
     * Its bounds are set once in init because setCompoundDrawables draws with the drawable's own
     * bounds.
     */
    private Drawable clearDrawable;

    private View.OnTouchListener listener;

    private Suppressible clearListener;

    public void setOnClearableListener(Suppressible clearListener) {
        this.clearListener = clearListener;
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three flags are already false when init runs, since field initializers run before the
     * constructor body.
     */
    private boolean emptyFilterEnabled = false;
    private boolean focusedFilterEnabled = false;
    private boolean alwaysHideEnabled = false;

    public void setEmptyFilterToShowClearableButton(boolean enabled) {
        this.emptyFilterEnabled = enabled;

        updateClearIcon();
    }

    public void setFocusedFilterToShowClearableButton(boolean enabled) {
        this.focusedFilterEnabled = enabled;

        updateClearIcon();
    }

    public void setAlwaysHideClearableButton(boolean enabled) {
        this.alwaysHideEnabled = enabled;

        updateClearIcon();
    }

    private void init() {
        // Index 2 is the right slot of left, top, right, bottom; a drawable declared in XML is
        // reused, otherwise the default close icon is loaded.
        clearDrawable = getCompoundDrawables()[2];

        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.comm_btn_close_normal);
        }

        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        // The overridden setOnTouchListener only stores its argument, so this super call is what
        // routes touches to onTouch.
        super.setOnTouchListener(this);

        addTextChangedListener(this);

        updateClearIcon();
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        listener = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only x is tested: with width 300, right padding 10 and a 40-wide icon, any x above 250
        // hits, at any height.
        if (getCompoundDrawables()[2] != null && event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (clearListener != null) {
                    if (!clearListener.isSuppressed()) {
                        this.setText("");
                    }
                } else {
                    this.setText("");
                }
            }
            // Every event in the strip is consumed, so the stored listener never sees it.
            return true;
        }
        return listener != null ? listener.onTouch(v, event) : false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        updateClearIcon();
    }


    private void updateClearIcon() {
        boolean isVisible = !emptyFilterEnabled || hasText(getText().toString());
        setClearIconVisible(isVisible);
    }

    private boolean hasText(String s) {
        return s != null && s.length() > 0;
    }

    protected void setClearIconVisible(boolean visible) {
        boolean isVisible = visible;

        // Always-hide overrides both the requested value and the focus filter.
        if (alwaysHideEnabled) {
            isVisible = false;
        } else if (focusedFilterEnabled) {

            // The focus filter can only hide the icon, never show it.
            isVisible = isVisible && hasFocus();
        }

        Drawable displayImage = isVisible ? clearDrawable : null;

        this.setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                displayImage,
                getCompoundDrawables()[3]);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isVisible = !emptyFilterEnabled || hasText(s.toString());
        setClearIconVisible(isVisible);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

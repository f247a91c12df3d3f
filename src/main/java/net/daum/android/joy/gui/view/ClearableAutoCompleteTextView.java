package net.daum.android.joy.gui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.daum.android.joy.R;

/**
 * Shows a clear icon in the right drawable slot only while the field holds text. Tapping the icon
 * empties the field unless the Toggleable listener is enabled.
 */
public class ClearableAutoCompleteTextView extends CustomFontAutoCompleteTextView implements TextWatcher, View.OnTouchListener {
    private Drawable clearDrawable;    // Custom drawable
    private View.OnTouchListener touchListener;    // The listener we are given in setOnTouchListener
    private Toggleable clearListener;


    public void setOnClearableListener(Toggleable clearListener) {
        this.clearListener = clearListener;
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right slot, in the order left, top, right, bottom.
        clearDrawable = getCompoundDrawables()[2];   // Get reference to the drawable

        // If the clear drawable was not provided then we'll use the default delete icon.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.comm_ico_search_delete);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // here or the icon has no size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        super.setOnTouchListener(this);  // Call back into ourselves for touch handling

        // if the text is changed we'd like to show or hide the clear drawable
        addTextChangedListener(this);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Keeps the caller's listener instead of replacing this view's own handler, and onTouch
        // forwards to it.
        touchListener = l;
    }

    // Handle the touch events for when the user touches the clear drawable
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Check if we have a drawable for clearing and the user removed their finger from the button
        if (getCompoundDrawables()[2] != null && event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())) {
            // Only ACTION_UP clears the text. Down and move events inside the icon area are still
            // consumed, so they never reach touchListener.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Clear the text and hide the button
                if (clearListener == null) {
                    setText("");
                } else {
                    // An enabled Toggleable blocks the clear, but the touch is still consumed.
                    if (!clearListener.isEnabled()) {
                        setText("");
                    }
                }
            }

            // Tell the system that we handled the touch
            return true;
        }

        // Otherwise, call the touch listener
        return touchListener != null ? touchListener.onTouch(v, event) : false;
    }

    private boolean hasText(String s) {
        return s != null && s.length() > 0;
    }

    protected void setClearIconVisible(boolean visible) {
        // Hiding puts null in the right slot. The hit test in onTouch then fails, and touches fall
        // through to touchListener.
        Drawable displayImage = visible ? clearDrawable : null;
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                displayImage,
                getCompoundDrawables()[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also runs for setText calls, so clearing the field hides the icon.
        setClearIconVisible(hasText(s.toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

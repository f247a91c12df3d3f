/*
 * A circular picker button that inflates its layout into a parent view, holds a displayed text and
 * a separate label string, and forwards clicks through OvalPickerButtonClickListener to the
 * OvalButtonListener set on it. The listener must be set before the first click, because the click
 * path calls it without a null check. playPressAnimation gives press feedback with a pop-in scale
 * and a short vibration.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;

public class OvalPickerButton {

    /**
     * Read directly by OvalPickerButtonClickListener.
     */
    OvalButtonListener listener;

    private TextView button;
    private Context context;
    /**
     * Kept apart from the displayed text; it is set and read only through setLabel and getLabel.
     */
    private String label;

    OvalPickerButton(Context context, ViewGroup parent) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate returns the parent itself, so the lookup and the click
        // listener below act on the parent view.
        RelativeLayout itemView = (RelativeLayout) inflater.inflate(
                R.layout.picker_oval_button, parent, true);

        if (itemView == null) {
            throw new IllegalArgumentException();
        }

        button = (TextView) itemView.findViewById(R.id.button_bg);

        itemView.setClickable(true);
        itemView.setOnClickListener(new OvalPickerButtonClickListener(this));
    }

    public void playPressAnimation(final Animation.AnimationListener listener) {
        // The button grows from 60% to full size around its centre over 200 ms; the overshoot
        // interpolator briefly passes full size before it settles.
        float startScale = 0.6f;
        float pivotX = 0.5f;
        float pivotY = 0.5f;

        ScaleAnimation animation = new ScaleAnimation(startScale, 1f,
                startScale, 1f, Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY);
        Interpolator overshootInterpolator = new OvershootInterpolator();

        animation.setInterpolator(overshootInterpolator);

        long duration = 200;
        animation.setDuration(duration);

        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(10);

        button.startAnimation(animation);
    }

    public void setSelected(boolean selected) {
        button.setSelected(selected);
    }

    public void setListener(OvalButtonListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        button.setText(text);
    }

    public String getText(){
        return button.getText().toString();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

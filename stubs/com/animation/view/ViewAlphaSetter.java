// Stands in for com.animation.view.ViewAlphaSetter (unknown library): sets a view's alpha through View.setAlpha.
package com.animation.view;

import android.widget.ImageView;

public final class ViewAlphaSetter {

    private ViewAlphaSetter() {
    }

    public static void setAlpha(ImageView view, float alpha) {
        view.setAlpha(alpha);
    }
}

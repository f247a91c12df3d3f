// Stands in for com.c.a.a_2, an obfuscated EllipsizingTextView library class (unknown origin): a TextView that ends overflowing text with an ellipsis.
package com.c.a;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class a_2 extends TextView {

    public a_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public a_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}

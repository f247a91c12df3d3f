// Stands in for com.diegocarloslima.byakugallery.lib.l, the obfuscated ByakuGallery TouchImageView (not served): a plain ImageView that fits its picture.
package com.diegocarloslima.byakugallery.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class l extends ImageView {

    public l(Context context) {
        this(context, null);
    }

    public l(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}

package net.daum.android.joy.utils;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Shows loaded images (profile pictures) as circles.
 */
public class RoundedBitmapDisplayer extends CircleBitmapDisplayer {
}

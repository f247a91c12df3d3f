package net.daum.android.common.util;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import net.daum.android.air.util.DensityUtils;

/**
 * View and resource helpers.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static int dpToPx(Activity activity, float dp) {
        return DensityUtils.dpToPx(activity, dp);
    }

    /**
     * The entries of a string array resource, in order, as a list that can be searched.
     */
    public static ArrayList<String> getStringList(Resources resources, int arrayResId) {
        return new ArrayList<String>(Arrays.asList(resources.getStringArray(arrayResId)));
    }

    /**
     * Sets the text only when it differs, so an unchanged value causes no relayout.
     */
    public static void setText(TextView textView, String text) {
        if (!textView.getText().toString().equals(text)) {
            textView.setText(text);
        }
    }
}

/*
 * Intent builder for launching StartActivity_.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.support.v4.app.Fragment;

public class StartActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<StartActivityBuilder> {
    private Fragment startComponent;
    public StartActivityBuilder(Context context) {
        super(context, StartActivity_.class);
    }

    /**
     * Starts through the held fragment when one is set, so that fragment gets the result;
     * otherwise through the builder's context.
     */
    @Override
    public void startForResult(int i) {
        if (startComponent != null)
            startComponent.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }
}

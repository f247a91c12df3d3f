/*
 * Shows the exception's own message in a short toast; BaseTask installs this by default until a
 * subclass sets another error listener.
 */
package net.daum.android.joy.callback;

import android.content.Context;
import android.widget.Toast;

public class ToastErrorListener implements ErrorListener {

    private final Context context;

    public ToastErrorListener(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onError(final RuntimeException e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

}

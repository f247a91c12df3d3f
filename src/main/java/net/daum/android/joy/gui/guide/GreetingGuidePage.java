/*
 * Guide page holding a user name. updateGreeting copies the name into greetingView, which a
 * subclass must assign first.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.widget.TextView;

public class GreetingGuidePage extends AbstractGuidePage {
    TextView greetingView;

    private final String userName;

    public GreetingGuidePage(Context context, String userName) {
        super(context);
        this.userName = userName;
    }

    void updateGreeting() {
        this.greetingView.setText(userName);
    }
}

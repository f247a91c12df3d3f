/*
 * Builds the concrete welcome dialog with the collected arguments. setUserName stores the name
 * under the "userName" key, which the dialog reads during onCreate.
 */
package net.daum.android.joy.gui.guide;

import org.androidannotations.api.builder.FragmentBuilder;

public class WelcomeGuideDialogFragmentBuilder
    extends FragmentBuilder<WelcomeGuideDialogFragmentBuilder, WelcomeGuideDialogFragment>
{


    public WelcomeGuideDialogFragment build() {
        WelcomeGuideDialogFragment_ fragment_ = new WelcomeGuideDialogFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public WelcomeGuideDialogFragmentBuilder setUserName(String userName) {
        args.putString("userName", userName);
        return this;
    }

}

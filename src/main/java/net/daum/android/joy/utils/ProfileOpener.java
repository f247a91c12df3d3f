package net.daum.android.joy.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import net.daum.android.joy.model.Member;

/**
 * Shows a member's profile dialog.
 */
public class ProfileOpener {

    /**
     * Named rather than referenced, so this class builds without the screens. It reads the
     * "user" argument.
     */
    private static final String PROFILE_FRAGMENT = "net.daum.android.joy.gui.leftmenu.ProfileViewFragment_";

    private ProfileOpener() {
    }

    public static void openProfile(Context context, Member member, FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        args.putSerializable("user", member);
        DialogFragment dialog = (DialogFragment) Fragment.instantiate(context, PROFILE_FRAGMENT, args);
        dialog.show(fragmentManager, "ProfileViewFragmentTag");
    }
}

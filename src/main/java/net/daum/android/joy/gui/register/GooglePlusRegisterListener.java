/*
 * Callback that receives the user token once a Google+ registration succeeds.
 */
package net.daum.android.joy.gui.register;

import net.daum.android.joy.model.UserToken;

public interface GooglePlusRegisterListener {
    public void onRegistered(UserToken response);
}

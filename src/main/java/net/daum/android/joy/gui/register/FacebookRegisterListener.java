/*
 * Callback that receives the user token once a Facebook-based registration succeeds.
 */
package net.daum.android.joy.gui.register;

import net.daum.android.joy.model.UserToken;

public interface FacebookRegisterListener {
    public void onRegistered2(UserToken response);
}

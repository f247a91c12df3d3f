/*
 * Confirm handler of the leave dialog. It finishes the verify screen with no result, unless a
 * request became busy while the dialog was open.
 */
package net.daum.android.joy.gui.register;

import net.daum.android.joy.gui.common.ConfirmListener;

class PhoneVerifyExitListener implements ConfirmListener {

    final PhoneVerifyActivity activity;


    PhoneVerifyExitListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (!activity.busy)
            activity.finish();
    }
}

/*
 * Listens for the system broadcast that closes system dialogs and sends an "EXIT" event with
 * default Tiara params through the manager. The event is sent only when the manager's
 * currentTaskState is not 1 and the keyguard reports restricted input mode, which is the case
 * while the lock screen is showing.
 */
package net.daum.mf.tiara;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SystemDialogReceiver extends BroadcastReceiver {

	final TiaraManager manager;

	SystemDialogReceiver(TiaraManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, android.content.Intent intent) {
		String action = intent.getAction();

		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			if (manager.currentTaskState != 1) {
				KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
				boolean inKeyguardRestrictedKeyInputMode = km.inKeyguardRestrictedInputMode();
				if (inKeyguardRestrictedKeyInputMode) {
					TiaraManager.log.info("Current task status is hidden.");
					TiaraManager.log.info("close system dialogs");
					manager.sendEvent("EXIT", TiaraParams.getDefaultTiaraParams());
				}
			}
    	}
    }
}

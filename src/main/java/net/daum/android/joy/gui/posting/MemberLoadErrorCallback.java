/*
 * Clears the adapter's loading flag when a member load fails, so a later filter pass can start a
 * new load.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;

class MemberLoadErrorCallback implements Callback<RuntimeException> {
    final MemberSuggestAdapter owner;

    MemberLoadErrorCallback(MemberSuggestAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(RuntimeException obj) {
        owner.loading = false;
    }
}

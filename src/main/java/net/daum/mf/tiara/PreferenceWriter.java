/*
 * Writes the manager's versionName under the given key in the given preferences. commit() is
 * synchronous, so it blocks whichever thread runs it.
 */
package net.daum.mf.tiara;

import android.content.SharedPreferences;

class PreferenceWriter implements Runnable {
    final SharedPreferences p;
    final String key;
    final TiaraManager manager;

    PreferenceWriter(TiaraManager manager, SharedPreferences p, String key) {
        this.manager = manager;
        this.p = p;
        this.key = key;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = p.edit();
        editor.putString(key, manager.versionName);
        editor.commit();
    }
}

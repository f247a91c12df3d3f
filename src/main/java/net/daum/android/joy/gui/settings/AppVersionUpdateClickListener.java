/*
 * Forwards a click on its view to checkForUpdate, which opens the app's store page through the
 * application object.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppVersionUpdateClickListener implements View.OnClickListener {
    final AppVersionViewActivity_ activity;

    AppVersionUpdateClickListener(AppVersionViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkForUpdate();
    }
}

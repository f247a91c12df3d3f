/*
 * Click handler bound to the view with id settingImageButton; each tap calls the list activity's
 * onNotificationClick.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    SettingClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onNotificationClick();
    }
}

/*
 * Shows an event page in a BrowserViewFragment, fading in on open and on close. loadEventPage
 * saves a null event and loads the event's URL. confirmEvent records the event's id before
 * finishing, and closeEvent just finishes.
 */
package net.daum.android.joy.gui;

import android.os.Bundle;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.model.ServerStatus;
import net.daum.mf.browser.BrowserView;
import net.daum.mf.browser.BrowserViewFragment;

public class EventViewActivity extends JoyFragmentBaseActivity {

    JoyBaseApplication eventManager;
    BrowserViewFragment browserFragment;
    ServerStatus.Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
    }

    void loadEventPage() {
        // A null Event is saved through eventManager before the page is loaded; event and
        // browserFragment must already be set when this runs.
        eventManager.saveServerStatus((ServerStatus.Event) null);
        BrowserView browserView = browserFragment.getBrowserView();
        browserView.setBuiltInLoadingControl(false);

        if (org.apache.commons.lang.StringUtils.isNotBlank(event.url)) {
            browserView.loadUrl(event.url);
        }
    }

    void confirmEvent() {
        eventManager.addGroupId(event.id);
        finish();
    }

    void closeEvent() {
        finish();
    }
}

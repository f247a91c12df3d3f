/*
 * Sets up WebViewActivity by reading the title and url extras from the launch intent before its
 * onCreate. Once the web view layout is set, it finds the title text and title bar views and calls
 * updateTextView. Replacing the intent through setIntent reads both extras again.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.SimpleTitleBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewActivity_
    extends WebViewActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public WebViewActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations land in this notifier only while it is current. The previous one is put
        // back before setContentView notifies.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.web_view_activity);
    }

    private void initComponents(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read first, so text and url are already set when the superclass onCreate
        // runs.
        readIntentExtras();
    }

    public static WebViewActivityBuilder intentBuilder(Context context) {
        return new WebViewActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Route the back key to onBackPressed on API levels below 5
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        textView = (TextView)hasViews.findViewById(R.id.titleTextView);
        container = (SimpleTitleBar)hasViews.findViewById(R.id.titleBar);
        // Runs after both lookups on every content view change, so it works with the current title
        // views.
        updateTextView();
    }

    private void readIntentExtras()
    {
        android.os.Bundle bundle = getIntent().getExtras();
        // Each key is checked on its own. A missing key leaves that field as it was, and no extras
        // at all leaves both unchanged.
        if(bundle != null)
        {
            if(bundle.containsKey("title"))
                text = bundle.getString("title");
            if(bundle.containsKey("url"))
                url = bundle.getString("url");
        }
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies after the view is set, and that notification is what fills
        // textView and container.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Only the fields change here; the title views are not refreshed until updateTextView runs
        // again.
        readIntentExtras();
    }
}

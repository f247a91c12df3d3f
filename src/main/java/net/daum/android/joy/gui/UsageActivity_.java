/*
 * Sets up UsageActivity by filling its two data sources before its onCreate runs. Once the usage
 * layout is set, it finds the summary text and list views, attaches a click listener and shows the
 * usage list. A private notifier is current only during onCreate setup, and it delivers the
 * view-change callback.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.rest.ApiLoggingInterceptorSingleton;
import net.daum.android.joy.utils.DeviceInfo;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UsageActivity_
    extends UsageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public UsageActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while this notifier is current, this activity among them, are the
        // ones notified by setContentView below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.usage_activity);
    }

    private void initComponents(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both data sources are set before super.onCreate runs.
        repository = ApiLoggingInterceptorSingleton.getInstance(this);
        summaryProvider = DeviceInfo.getInstance(this);
    }

    public static UsageActivityBuilder intentBuilder(Context context) {
        return new UsageActivityBuilder(context);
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
        summaryView = (TextView)hasViews.findViewById(R.id.serverUrlTextView);
        usageList = (ListView)hasViews.findViewById(R.id.listView);
        // The click listener is attached only when the layout has that text view, but
        // showUsageList runs either way.
        if(summaryView != null)
            summaryView.setOnClickListener(new UsageClickListener(this));
        // Runs on every content view change, so each setContentView call shows the list again.
        showUsageList();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // All three overloads notify after the view is set, so the lookups see the new layout.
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
}

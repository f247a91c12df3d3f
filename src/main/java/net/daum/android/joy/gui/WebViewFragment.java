/*
 * Supplies the layout and the container view that BrowserFragment needs. onCreate registers this
 * fragment as a view-change listener on its own notifier and reads the url argument. onCreateView
 * inflates web_view_fragment, and onViewCreated fires the notifier so that onViewChanged can look
 * up container. The fragment lifecycle runs onViewCreated before onActivityCreated, so container
 * is set before BrowserFragment adds the browser view to it.
 */
package net.daum.android.joy.gui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WebViewFragment extends BrowserFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View rootView;

    private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped so the registration inside initFromBundle lands on this
        // fragment's notifier; the previous one is restored once setup is done.
        org.androidannotations.api.view.OnViewChangedNotifier previousLifecycleHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousLifecycleHelper);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has produced the root view.
        if (rootView== null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the superclass is kept; the fragment's own layout is inflated only when it
        // returns none.
        if (rootView == null) {
            rootView = inflater.inflate(net.daum.android.joy.R.layout.web_view_fragment, container, false);
        }
        return rootView;
    }

    private void initFromBundle(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readUrlArgument();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static WebViewFragmentBuilder builder() {
        return new WebViewFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Runs from onViewCreated, and this is where BrowserFragment's container gets its value.
        container = ((FrameLayout) hasViews.findViewById(net.daum.android.joy.R.id.webViewFragmentLayout));
    }

    /**
     * Without arguments or a "url" key, url keeps its current value.
     */
    private void readUrlArgument() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("url")) {
                url = args.getString("url");
            }
        }
    }

}

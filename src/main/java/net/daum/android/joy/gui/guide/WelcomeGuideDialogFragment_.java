/*
 * Concrete welcome guide dialog that binds views and wires the pager. onCreate reads the user name
 * from the arguments while this fragment's notifier is current. onCreateView keeps the root view.
 * onViewCreated triggers onViewChanged, which finds the indicator images and the pager, sets the
 * frame click listener and finally calls setupPager, so the pages are built with the loaded name.
 */
package net.daum.android.joy.gui.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeGuideDialogFragment_
    extends WelcomeGuideDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration and argument loading happen while this fragment's notifier is swapped in,
        // so the listener attaches to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups made before onCreateView return null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The name is loaded before any view exists, so it is ready when the adapter builds the
        // first page.
        loadUserName();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after the base onViewCreated, when rootView is already set for
        // findViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WelcomeGuideDialogFragmentBuilder builder() {
        return new WelcomeGuideDialogFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        firstPageView = ((ImageView) hasViews.findViewById(R.id.firstPageImageView));
        secondPageView = ((ImageView) hasViews.findViewById(R.id.secondPageImageView));
        thirdPageView = ((ImageView) hasViews.findViewById(R.id.thirdPageImageView));
        fifthPageView = ((ImageView) hasViews.findViewById(R.id.fifthPageImageView));
        pager = ((ViewPager) hasViews.findViewById(R.id.guidePager));
        forthPageView = ((ImageView) hasViews.findViewById(R.id.forthPageImageView));
        {
            View view = hasViews.findViewById(R.id.welcomeGuideFrame);
            if (view!= null) {
                view.setOnClickListener(new WelcomeFrameClickListener(this));
            }
        }
        // Must run after all six fields above are assigned, because it builds the indicator list
        // and sets the adapter on the pager.
        setupPager();
    }

    private void loadUserName() {
        Bundle args = getArguments();
        // If there are no arguments or the key is missing, userName stays null.
        if(args != null && args.containsKey("userName")) {
            this.userName = args.getString("userName");
        }
    }

}

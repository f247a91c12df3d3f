/*
 * Subclass that wires WriteMenuFragment to its arguments, saved state and views. onCreate
 * registers the fragment with its own change notifier and reads groupId and secondResumed before
 * the base onCreate runs. onCreateView keeps the root view so findViewById can search it.
 * onViewCreated fires the notifier, which lets onViewChanged attach click listeners to the
 * background layout and the close button when each is present.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteMenuFragment_ extends WriteMenuFragment implements HasViews, OnViewChangedListener {

  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The global notifier is swapped in only while init_ registers this fragment, and then the
    // previous one is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Returns null until onCreateView has stored the root view.
    return ((rootView_ == null) ? null : rootView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    return rootView_;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    restoreState(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static WriteMenuFragmentBuilder builder() {
    return new WriteMenuFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_dialogBgLayout = hasViews.findViewById(net.daum.android.joy.R.id.dialogBgLayout); 
    if (view_dialogBgLayout!= null) {
      view_dialogBgLayout.setOnClickListener(new WriteMenuPrimaryClickListener(this));
    }
    View view_closeButton = hasViews.findViewById(net.daum.android.joy.R.id.closeButton); 
    if (view_closeButton!= null) {
      view_closeButton.setOnClickListener(new WriteMenuSecondaryClickListener(this));
    }
  }

  private void injectFragmentArguments_() {
    Bundle args = this.getArguments();
    if (args != null) {
      if (args.containsKey("groupId")) {
        groupId = args.getString("groupId");
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored under "isSecondResume" and read back by restoreState, so a recreated fragment keeps
    // treating its next resume as a later one and dismisses.
    outState.putBoolean("isSecondResume", secondResumed);
  }

  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      secondResumed = savedInstanceState.getBoolean("isSecondResume");
    }
  }

}

/*
 * Builds an exclude-member list item by inflating its layout into itself, then binding its child
 * views and the exclude click handler. The constructor registers the view as a listener on its own
 * notifier. The first onFinishInflate inflates the layout and fires that notifier, so
 * onViewChanged looks up the name text, profile image and exclude button. Views built through
 * create follow the same path, because create calls onFinishInflate itself.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;

public final class ExcludeMemberItemView_
  extends ExcludeMemberItemView
  implements HasViews, OnViewChangedListener
{
  /**
   * Guards against inflating the layout twice when onFinishInflate runs more than once, as it can
   * after create and again from the framework.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier eventHelper = new OnViewChangedNotifier();
  
  public ExcludeMemberItemView_(Context context)
  {
    super(context);
    setupEventHelper();
  }
  
  public static ExcludeMemberItemView create(Context context) {
    ExcludeMemberItemView_ view = new ExcludeMemberItemView_(context);
    view.onFinishInflate();
    return view;
  }
  
  @Override
  public void onFinishInflate()
  {
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), R.layout.exclude_members_list_item_view, this);
      this.eventHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  // registers this view on its own notifier, then restores the previously active notifier
  private void setupEventHelper() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.eventHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews) {
    this.nameView = ((TextView)hasViews.findViewById(R.id.userNameTextView));
    this.profileImageView = ((ImageView)hasViews.findViewById(R.id.profileImageView));
    View excludeButton = hasViews.findViewById(R.id.excludeButton);
    // The lookup may return null if the layout has no such button, so the listener is attached
    // only when the button is found.
    if (excludeButton != null) {
      excludeButton.setOnClickListener(new ExcludeButtonClickListener(this));
    }
  }
}

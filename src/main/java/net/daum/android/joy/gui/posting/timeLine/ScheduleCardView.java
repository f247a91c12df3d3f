/*
 * Builds a schedule card in code. create() constructs the view and then calls onFinishInflate
 * itself, because a view made with new is never inflated from XML and would otherwise never load
 * its layout. The constructor's initialize registers the view with its own change notifier and
 * sets the formatter. onFinishInflate then inflates timeline_card_schedule_view into the view and
 * fires that notifier, which runs onViewChanged to look up the text views and bind the posting.
 * The inflated_ flag keeps a second onFinishInflate call from inflating the layout twice.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleCardView extends PostingScheduleView implements HasViews, OnViewChangedListener {

  private boolean inflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ScheduleCardView(Context context, Posting posting) {
    super(context, posting);
    initialize();
  }

  public static PostingScheduleView create(Context context, Posting posting) {
    ScheduleCardView instance = new ScheduleCardView(context, posting);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!inflated_) {
      inflated_ = true;
      inflate(getContext(), R.layout.timeline_card_schedule_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initialize() {
    // The global notifier is swapped only around registration, so this view registers with its own
    // notifier and the previous one is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    formatter = AppPostingSummaryFormatter.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    locationText = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.embeddedLocationTextView);
    attendeeView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.attendInfoTextView);
    bodyView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.infoTextView);
    timeView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.titleTextView);
    weekdayView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.circleWeekdayTextView);
    dayView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.circleDateTextView);
    titleView = (TextView) hasViews.findViewById(net.daum.android.joy.R.id.whatTextView);
    // Views are assigned first because updateLocation() and bindContent() use them.
    updateLocation();
    bindContent();
  }

}

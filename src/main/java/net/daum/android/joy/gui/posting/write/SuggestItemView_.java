/*
 * Builds suggestion row views in code. create constructs the view and calls onFinishInflate
 * itself, which inflates the row layout into this view and then fires onViewChanged to look up
 * textView. Because nothing inflates this view from XML, textView stays null until create has run.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SuggestItemView_ extends SuggestItemView implements HasViews, OnViewChangedListener
{

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public SuggestItemView_(Context context)
	{
		super(context);
		init_();
	}

	public static SuggestItemView create(Context context)
	{
		SuggestItemView_ instance = new SuggestItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate()
	{
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.location_suggest_list_item_view, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_()
	{
		// Registration goes to whichever notifier is current, so this view's own notifier is made
		// current just for the call and the previous one is then put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		textView = (TextView) hasViews.findViewById(R.id.suggestTextView);
	}

}

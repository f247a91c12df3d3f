/*
 * Builds venue row views in code. create constructs the view and runs onFinishInflate, which
 * inflates the row layout and fires onViewChanged to find the name, icon and address views that
 * bind writes to. Those fields stay null until create finishes, so bind must not be called before
 * that.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VenueItemView_ extends VenueItemView implements HasViews, OnViewChangedListener
{

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public VenueItemView_(Context context)
	{
		super(context);
		init_();
	}

	public static VenueItemView create(Context context)
	{
		VenueItemView_ instance = new VenueItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate()
	{
		// The flag makes a second call skip inflation, so the layout is never added twice, while
		// the superclass callback still runs each time.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.location_search_list_item_view, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_()
	{
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		nameTextView = (TextView) hasViews.findViewById(R.id.nameTextView);
		iconImageView = (ImageView) hasViews.findViewById(R.id.categoryIconImageView);
		addressTextView = (TextView) hasViews.findViewById(R.id.addressTextView);
	}

}

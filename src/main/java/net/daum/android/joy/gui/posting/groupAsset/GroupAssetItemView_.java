/*
 * Builds an asset list item. The constructor fetches shared helpers through getInstance calls on
 * the context. The first onFinishInflate inflates the item layout into this view and then fills
 * the date, title, writer, image and container fields from it. Registration happens while this
 * view's own notifier is swapped in, so onViewChanged is tied to that notifier.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AssetApiFacade;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.utils.DelayedClickGuard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupAssetItemView_
        extends AssetItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GroupAssetItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating and binding twice if onFinishInflate runs again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.group_asset_item_view, this);
            // Fields are filled only after inflation, because the lookups search the children just
            // added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration sits between the two replaceNotifier calls, so it lands on
        // onViewChangedNotifier_; the helper lookups need only the context.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mediaHelper = DelayedClickGuard.getInstance(getContext());
        locationFormatter = AppPostingSummaryFormatter.getInstance(getContext());
        mediaSource = AssetApiFacade.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(
                previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout leaves its field null, and nothing is checked here.
        dateView = ((TextView) hasViews.findViewById(R.id.oneColumnAssetDateTextView));
        mediaContainer = ((ViewGroup) hasViews.findViewById(R.id.threeColumnAssetItemLayout));
        titleView = ((TextView) hasViews.findViewById(R.id.oneColumnAssetContentTextView));
        photoView = ((ImageView) hasViews.findViewById(R.id.contentImageView));
        linkWriterView = ((TextView) hasViews.findViewById(R.id.oneColumnAssetWriterTextView));
        writerView = ((TextView) hasViews.findViewById(R.id.writerTextView));
        locationIcon = ((ImageView) hasViews.findViewById(R.id.oneColumnAssetLocationPointImageView));
        playIcon = ((ImageView) hasViews.findViewById(R.id.assetIconImageView));
        linkImageView = ((ImageView) hasViews.findViewById(R.id.oneColumnAssetImageView));
        detailContainer = ((ViewGroup) hasViews.findViewById(R.id.oneColumnAssetItemLayout));
    }
}

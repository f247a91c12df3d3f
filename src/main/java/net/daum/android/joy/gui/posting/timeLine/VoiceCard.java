/*
 * Concrete voice card that inflates timeline_card_voice_view, looks up its views and binds the
 * posting with VoiceCardBase logic. create constructs the card and calls onFinishInflate, which
 * inflates once and fires this card's own notifier so that onViewChanged runs. init runs earlier,
 * from the constructor: it registers the listener and sets the formatter and voiceHelper.
 * onViewChanged assigns the view fields and then refreshes the location and the content.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.AppExceptionMessageResolver;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoiceCard extends VoiceCardBase implements HasViews, OnViewChangedListener {
    /**
     * Makes repeated onFinishInflate calls add the layout only once, since create calls it
     * directly.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();


    public static VoiceCardBase create(Context context, Posting posting) {
        VoiceCard voiceCard = new VoiceCard(context, posting);
        voiceCard.onFinishInflate();
        return voiceCard;
    }

    public VoiceCard(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout only once, then notify the view listeners
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_voice_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes through a temporarily installed notifier that is restored afterwards,
        // so only this card's notifier calls back into it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        voiceHelper = AppExceptionMessageResolver.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        notiIconView = (ImageView) hasViews.findViewById(R.id.timelineNotiIconImageView);
        voiceButton = (ImageView) hasViews.findViewById(R.id.voiceButton);
        contentsText = (TextView) hasViews.findViewById(R.id.contentsTextView);
        buttonLayout = (RelativeLayout) hasViews.findViewById(R.id.voiceButtonLayout);
        infoLayout = (LinearLayout) hasViews.findViewById(R.id.infoLayout);

        // Location is refreshed before content here. Each call only sets visibility or text on its
        // own views, so the order does not change the result.
        updateLocation();
        bindContent();

    }
}

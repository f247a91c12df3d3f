/*
 * Wires VoicePlayerView to its layout through the AndroidAnnotations view hooks. The constructor
 * registers this view for view-changed callbacks and fetches its helper instances, onFinishInflate
 * inflates voice_player_view once and fires the callback, and onViewChanged binds the child views
 * and the click listener. Time text updates are posted to the main thread and come back through
 * applyProgress and updateViews.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.AppExceptionMessageResolver;
import net.daum.android.joy.utils.DelayedClickGuard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoicePlayerView_ extends VoicePlayerView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    public VoicePlayerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from inflating the layout a second time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.voice_player_view, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initialize() {
        // The current notifier is swapped out and restored afterwards, so the registration lands
        // only on this view's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buttonEffect = DelayedClickGuard.getInstance(getContext());
        errorMessageResolver = AppExceptionMessageResolver.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasviews) {
    	durationText = ((TextView) hasviews.findViewById(R.id.playTimeTextView));
    	progressWheel = ((ProgressWheel) hasviews.findViewById(R.id.progressBar));
    	playPauseButton = ((ImageButton) hasviews.findViewById(R.id.voicePlayButton));
        // The button may be missing from the layout, so the listener is only attached when it is
        // found.
        if (playPauseButton != null) {
        	playPauseButton.setOnClickListener(new VoicePlayerClickListener(this));
        }
    }

    @Override
    public void updateTimeText(int duration) {
    	// Posting lets callers on any thread request an update; the view change itself runs on the
    	// main looper.
    	handler.post(new ProgressUpdateRunnable(this, duration));
    }
    
    @Override
    public void clearTimeText() {
    	handler.post(new ViewUpdateRunnable(this));
    }

    // The posted runnables reach the superclass steps through these.
    void applyProgress(int duration) {
        // Calls the superclass version directly; calling the override would post again and never
        // reach the actual update.
        super.updateTimeText(duration);
    }

    void updateViews() {
        super.clearTimeText();
    }
}

/*
 * Voice card built through create(), which constructs it and calls onFinishInflate. The
 * constructor registers this object with a private notifier, and the first onFinishInflate
 * inflates the voice layout and fires it. onViewChanged then looks up the progress wheel, player,
 * play time, play button and text views. It then attaches the long-press copy listener, binds the
 * contents and configures the player.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.view.VoicePlayerView;
import net.daum.android.joy.model.Posting;

public final class PostingDetailVoiceLayoutImpl extends PostingDetailVoiceLayout implements
        HasViews, OnViewChangedListener {

    /**
     * Keeps repeated onFinishInflate calls from inflating the layout again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PostingDetailVoiceLayoutImpl(Context context, Posting posting) {
        super(context, posting);
        injectDependencies();
    }

    public static PostingDetailVoiceLayout create(Context context, Posting posting) {
        PostingDetailVoiceLayoutImpl instance = new PostingDetailVoiceLayoutImpl(context, posting);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.posting_detail_voice_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies()
    {
        // The new notifier is current only while this object registers itself, and the previous
        // one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressWheel = (ProgressWheel) hasViews.findViewById(R.id.progressBar);
        voicePlayerView = (VoicePlayerView) hasViews.findViewById(R.id.voicePlayerView);
        playTimeTextView = (TextView) hasViews.findViewById(R.id.playTimeTextView);
        playButton = (ImageButton) hasViews.findViewById(R.id.voicePlayButton);
        contentsView = (PostingDetailContentTextView) hasViews.findViewById(R.id.contentsTextView);

        if (contentsView != null) {
            contentsView.setOnLongClickListener(new VoiceContentLongClickListener(this));
        }
        // The text is bound before the player is configured. Both steps need the views found
        // above, so they run after the lookup.
        bindContent();
        setupVoicePlayer();
    }

}

/*
 * Voice posting card that holds a VoicePlayerView and the posting's text. The subclass binds the
 * text and then points the player at the voice streaming URL with the assist circle turned off.
 * releasePlayer resets the player, and does nothing if the views were never looked up.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import net.daum.android.joy.gui.view.VoicePlayerView;
import net.daum.android.joy.model.Posting;

public class PostingDetailVoiceLayout extends PostingDetailCardLayout {

    VoicePlayerView voicePlayerView;

    TextView playTimeTextView;

    ImageButton playButton;

    PostingDetailContentTextView contentsView;

    ProgressWheel progressWheel;

    public PostingDetailVoiceLayout(Context context, Posting posting) {
        super(context, posting);
    }

    /**
     * Requires voicePlayerView to be assigned and posting.voice to be present.
     */
    void setupVoicePlayer() {
        this.voicePlayerView.setSourceUrl(posting.voice.streamingUrl);
        this.voicePlayerView.setIsAssistCircleEnable(false);
    }

    @Override
    protected void bindContent() {
        contentsView.setTextContent(posting.contents);
    }

    public void releasePlayer() {

        if (voicePlayerView != null) {
            voicePlayerView.reset();
        }
    }

}

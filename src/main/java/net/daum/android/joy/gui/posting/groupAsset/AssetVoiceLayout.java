/*
 * Page for a single voice asset in the asset viewer. The constructor keeps only the asset's Voice.
 * The inflating subclass binds the views and then calls setupVoicePlayer, which points the player
 * at the streaming URL and applies its icons and colours. release resets the player when the page
 * is discarded.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.view.VoicePlayerView;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.Voice;

public class AssetVoiceLayout extends FrameLayout {
	ImageButton playButton;
	TextView timeView;
	ProgressWheel progressWheel;
	VoicePlayerView voicePlayer;
	
	private Voice voice;

	public AssetVoiceLayout(Context context, Asset asset) {
		super(context);

		voice = asset.voice;
	}

	void setupVoicePlayer() {
		voicePlayer.setSourceUrl(voice.streamingUrl);
		voicePlayer.setIsAssistCircleEnable(false);
		voicePlayer.setPlayUiResId(R.drawable.content_ico_record_play);
		voicePlayer.setPauseUiResId(R.drawable.content_ico_record_pause);
		voicePlayer.setTextColorResId(R.color.asset_viewer_voice_player_time_text);
		voicePlayer.setRimColorResId(R.color.asset_viewer_voice_player_rim);
		voicePlayer.setBarColorResId(R.color.asset_viewer_voice_player_bar);
	}

	public void release() {
		// voicePlayer is assigned only after inflation, so release can run safely before then.
		if (voicePlayer != null) {
			voicePlayer.reset();
		}
	}

}

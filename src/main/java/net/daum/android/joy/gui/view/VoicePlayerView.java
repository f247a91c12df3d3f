/*
 * Plays a voice clip from a URL in a layout with a play/pause button, a time text and a progress
 * wheel. A click goes through handleClick to togglePlayback. The first toggle creates a
 * MediaPlayer and prepares it asynchronously, and VoicePlayerPreparedListener then stores the
 * player and toggles again to start playback. During playback, PlaybackProgressHandler calls
 * updateProgress repeatedly, and VoicePlayerCompletionListener resets the icon at the end of the
 * clip. The child views, errorMessageResolver and buttonEffect are never assigned in this class,
 * so they must be set before these methods run.
 */
package net.daum.android.joy.gui.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import java.io.IOException;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Voice;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

public class VoicePlayerView extends RelativeLayout {
  private String sourceUrl;

  /**
   * Set by VoicePlayerPreparedListener once preparation finishes; null before that and after
   * releasePlayer.
   */
  MediaPlayer mediaPlayer;
  TextView durationText;
  ProgressWheel progressWheel;
  ImageButton playPauseButton;

  private Context context;
  private Handler progressHandler;

  /**
   * This class's own enabled flag; handleClick reads it to drop clicks while disabled.
   */
  private boolean enabled = true;
  /**
   * Optional icon overrides; while one is null, updatePlayIcon uses the matching theme attribute
   * instead.
   */
  private Integer playIconResId, pauseIconResId;

  /**
   * Player whose preparation has started. While it is set, togglePlayback will not start a second
   * preparation. It stays equal to mediaPlayer after preparation, and the error listener clears it
   * if that player fails.
   */
  private MediaPlayer pendingPlayer;

  ExceptionMessageResolver errorMessageResolver;
  ClickGuard buttonEffect;

  /**
   * Clip length in milliseconds, reset to 0 before each preparation.
   */
  int duration;

  public VoicePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.progressHandler = new PlaybackProgressHandler(this);
  }

  /**
   * Reached from the progress handler only while isPlaying is true, so mediaPlayer is non-null
   * here.
   */
  void updateProgress() {
    int position = mediaPlayer.getCurrentPosition();
    progressWheel.a(position, duration);
    updateTimeText(position);
  }

  /**
   * Releasing here makes the next click prepare a new player for the new URL instead of resuming
   * the old clip.
   */
  public void setSourceUrl(String sourceUrl) {
    this.sourceUrl = sourceUrl;
    this.releasePlayer();
    this.clearTimeText();
    this.progressWheel.a();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (this.enabled) {
      playPauseButton.setEnabled(true);
      com.nineoldandroids.view.ViewHelper.setAlpha(this, 1.0f);
    } else {
      playPauseButton.setEnabled(false);
      com.nineoldandroids.view.ViewHelper.setAlpha(this, 0.5f);
    }
  }

  boolean isPlaying() {
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  /**
   * The theme fallback casts context to Activity, so the view needs an Activity context unless
   * both icon overrides are set.
   */
  void updatePlayIcon() {
    if (isPlaying()) {
      if (pauseIconResId != null) {
        playPauseButton.setImageResource(pauseIconResId);
      } else {
        playPauseButton.setImageResource(ResourceUtils.getThemeAttributeId((Activity) context, R.attr.content_ico_record_pause2_background));
      }
    } else {
      if (playIconResId != null) {
        playPauseButton.setImageResource(playIconResId);
      } else {
        playPauseButton.setImageResource(ResourceUtils.getThemeAttributeId((Activity) context, R.attr.content_ico_record_play2_background));
      }
    }
  }

  void handleClick() {
    if (enabled) {
      buttonEffect.disableTemporarily(playPauseButton);
      togglePlayback();
    }
  }

  /**
   * With no player yet, this only starts preparation, and playback begins when the prepared
   * listener calls this method again. Any exception becomes a toast: the network message when
   * offline, otherwise the generic failure.
   */
  final void togglePlayback() {
    try {
      if (mediaPlayer == null) {
        // Stops repeated taps during preparation from creating several players.
        if (pendingPlayer == null) {
          prepareMediaPlayer();
        }
      } else {
        if (isPlaying()) {
          mediaPlayer.pause();
        } else {
          mediaPlayer.start();
          // Starts the progress loop, which repeats for as long as isPlaying stays true.
          progressHandler.sendEmptyMessage(1);
        }
        updatePlayIcon();
      }
    } catch (Exception e) {
      if (!SystemUtil.isNetworkAvailable(context)) {
        ToastUtils.showToast(context, errorMessageResolver.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString()));
      } else {
        ToastUtils.showToast(context, R.string.voice_play_fail);
      }
    }
  }

  private void prepareMediaPlayer() throws IOException {
    MediaPlayer attempt = new MediaPlayer();
    attempt.setAudioStreamType(AudioManager.STREAM_MUSIC);
    attempt.setOnCompletionListener(new VoicePlayerCompletionListener(this));
    attempt.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        // The pending slot is cleared only if the failing player is still the pending one.
        // Returning false lets MediaPlayer go on to call the completion listener.
        if (pendingPlayer == mp) {
          pendingPlayer = null;
        }
        return false;
      }
    });

    try {
      duration = 0;
      attempt.setDataSource(sourceUrl);
      attempt.prepareAsync();
      // The attempt is recorded only after setDataSource and prepareAsync succeed; if either
      // throws, the exception reaches togglePlayback's catch.
      pendingPlayer = attempt;
      attempt.setOnPreparedListener(new VoicePlayerPreparedListener(this));
    } catch (IllegalArgumentException e) {
      throw e;
    } catch (SecurityException e) {
      throw e;
    } catch (IllegalStateException e) {
      throw e;
    } catch (IOException e) {
      throw e;
    }
  }

  void releasePlayer() {
    // After preparation both fields hold the same player, so the pending one is released
    // separately only when it differs, which releases each player once.
    if (pendingPlayer != null && pendingPlayer != mediaPlayer) {
      pendingPlayer.release();
    }
    pendingPlayer = null;
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  public void reset() {
    if (isPlaying()) {
      mediaPlayer.stop();
    }
    releasePlayer();
    progressWheel.a();
    updatePlayIcon();
    clearTimeText();
  }

  /**
   * Milliseconds are rounded down to whole seconds, e.g. 61999 ms gives 61. The text is reset only
   * when it changes, since this runs about every 30 ms during playback.
   */
  void updateTimeText(int millis) {
    String showingText = Voice.getTrackLengthString(((long)Math.floor(millis / 1000D)));
    if (!durationText.getText().toString().equals(showingText)) {
      durationText.setText(showingText);
    }
  }

  void clearTimeText() {
    durationText.setText("");
  }

  public void setIsAssistCircleEnable(boolean isEnable) {
    progressWheel.setIsAssistCircleEnable(isEnable);
  }

  /**
   * Unlike setPauseUiResId, this applies the icon at once, because the idle button shows the play
   * icon.
   */
  public void setPlayUiResId(int playUiResId) {
    this.playIconResId = playUiResId;
    playPauseButton.setImageResource(playIconResId);
  }

  public void setPauseUiResId(int pauseUiResId) {
    this.pauseIconResId = pauseUiResId;
  }

  public void setTextColorResId(int textColorResId) {
    durationText.setTextColor(context.getResources().getColor(textColorResId));
  }

  public void setRimColorResId(int rimColorResId) {
    progressWheel.setRimColor(context.getResources().getColor(rimColorResId));
  }

  public void setBarColorResId(int barColorResId) {
    progressWheel.setBarColor(context.getResources().getColor(barColorResId));
  }
}

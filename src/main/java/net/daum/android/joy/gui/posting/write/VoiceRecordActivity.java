/*
 * Records one voice clip to a new audio file and returns its path to the caller. onInit has to run
 * first, because it sets a cancelled result, loads the error texts and creates the timer handler.
 * toggleRecord starts the recorder, and RecordTimerHandler then calls isTimeUp about every 30 ms
 * to refresh the time text and progress and to stop at the limit. A stop by a second tap, by the
 * limit or by onPause goes through stopAndSave, which returns RESULT_OK with the path in the
 * "filePath" extra and finishes.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.todddavies.components.progressbar.ProgressWheel;

import java.io.File;

import net.daum.android.air.util.MediaFileUtils;
import net.daum.android.air.util.StorageUtils;
import net.daum.android.joy.JoyBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.model.Voice;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.android.joy.utils.VoiceRecorder;

public class VoiceRecordActivity extends JoyBaseActivity {

    /**
     * 59 500 ms, half a second under a minute. isTimeUp stops once the elapsed time reaches this
     * value, and updateProgress uses it as the full scale.
     */
    private static final int VOICE_RECORD_TIME_LIMIT = (60 * 1000) - 500;

    TextView timeText;
    ImageView recordIcon;
    boolean isCloseDownButton;
    ProgressWheel progressWheel;

    private long startTime;
    /**
     * True from just before the recorder is built until it is stopped or fails to start.
     * RecordTimerHandler reads it to decide whether to keep polling.
     */
    boolean recording = false;
    private String filePath;
    private Handler timerHandler;
    private VoiceRecorder recorder;

    String sdcardErrorMsg;
    String createFileErrorMsg;
    String initFileErrorMsg;
    String recordFileErrorMsg;

    /**
     * A tap while recording saves only when more than 1500 ms have passed, and earlier taps are
     * ignored. A tap while idle shows the stop icon only if startRecording actually set recording.
     */
    void toggleRecord() {
        if (recording) {
            int elapsedTime = ((int) (SystemClock.elapsedRealtime() - startTime));
            if (elapsedTime > 1500) {
                stopAndSave();
            }
        } else {
            startRecording();
            if (recording) {
                showStopState();
            }
        }
    }

    void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("filePath", filePath);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void showStopState() {
        int writeRecordStopBackground = ResourceUtils.getThemeAttributeId(this, R.attr.write_ico_record_stop_background);
        recordIcon.setBackgroundResource(writeRecordStopBackground);
        resetProgress();
    }

    void resetProgress() {
        progressWheel.a();
    }

    void stopProgress() {
        progressWheel.a();
    }

    /**
     * Saving here means a recording cut short by leaving the screen still ends with RESULT_OK and
     * its file.
     */
    @Override
    public void onPause() {
        if (recording && recorder != null) {
            stopAndSave();
        }
        super.onPause();
    }

    /**
     * Returns a new audio path, or null when its directory is missing and cannot be created;
     * startRecording reports a null path as a file error.
     */
    private String createOutputFile() {
        String filePath = MediaFileUtils.newAudioFilePath();
        File parent = new File(filePath).getParentFile();
        return (!parent.exists() && !parent.mkdirs()) ? null : filePath;
    }

    public void pauseMusic() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am.isMusicActive()) {
            Intent i = new Intent("com.android.music.musicservicecommand.pause");
            sendBroadcast(i);
        }
    }

    /**
     * Each failure shows its own message and returns with recording false, which toggleRecord
     * checks before changing the icon. Music is paused only after the storage and path checks
     * pass. The screen is kept on only once the recorder has started, and startTime is set just
     * before the first timer message, so the first isTimeUp reads about 0 ms.
     */
    private void startRecording() {
        if (!StorageUtils.isExternalStorageMounted()) {
            ToastUtils.show(this, sdcardErrorMsg, Toast.LENGTH_LONG);
            return;
        }

        filePath = createOutputFile();

        if (StorageUtils.isEmpty(filePath)) {
            ToastUtils.show(this, createFileErrorMsg, Toast.LENGTH_LONG);
            return;
        }

        pauseMusic();

        recording = true;
        try {
            recorder = new VoiceRecorder(filePath);
        } catch (Exception e) {
            recording = false;
            ToastUtils.show(this, initFileErrorMsg, Toast.LENGTH_LONG);
            return;
        }

        try {
            recorder.start();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            recording = false;
            ToastUtils.show(this, recordFileErrorMsg, Toast.LENGTH_LONG);
            return;
        }

        startTime = SystemClock.elapsedRealtime();
        timerHandler.sendEmptyMessage(1);
    }

    private void stopRecording() {
        // Clearing the flag first means that a timer message already queued does not post another
        // one.
        recording = false;
        recorder.stop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * RESULT_CANCELED is set up front so that leaving without a saved clip returns cancelled. The
     * timer handler is created here, so startRecording must not run before this.
     */
    void onInit() {
        setResult(RESULT_CANCELED);
        loadErrorMessages();
        applyTitleBarStyle();
        resetRecordingFlag();
        updateTimeText(0);
        timerHandler = new RecordTimerHandler(this);
    }

    private void applyTitleBarStyle() {
        if (isCloseDownButton) {
            SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
            titleBar.setBackImageResId(ResourceUtils.getThemeAttributeId(this, R.attr.comm_btn_top_menu2_background));
        }
    }

    /**
     * Computes the milliseconds since startTime, pushes them to the text and progress, and saves
     * at the limit. For example, at 59 520 ms it stops and returns true, so the handler posts no
     * further message.
     */
    final boolean isTimeUp() {
        int timer = (int) (SystemClock.elapsedRealtime() - startTime);

        updateTimeText(timer);
        updateProgress(timer);

        if (timer >= VOICE_RECORD_TIME_LIMIT) {
            stopAndSave();
            return true;
        }
        return false;
    }

    protected void stopAndSave() {
        stopProgress();
        stopRecording();
        finishWithResult();
    }


    private void loadErrorMessages() {
        sdcardErrorMsg = getString(R.string.write_voice_record_sdcard_error);
        createFileErrorMsg = getString(R.string.write_voice_record_create_file_error);
        initFileErrorMsg = getString(R.string.write_voice_record_init_file_error);
        recordFileErrorMsg = getString(R.string.write_voice_record_record_file_error);
    }

    private void resetRecordingFlag() {
        recording = false;
    }

    private void updateTimeText(int timer) {
        // Rounds to the nearest second, so 1 499 ms shows as 1 s and 1 500 ms as 2 s.
        int seconds = (int) Math.round(timer / 1000.0);
        timeText.setText(Voice.getTrackLengthString(seconds));
    }

    private void updateProgress(int timer) {
        progressWheel.a(timer, VOICE_RECORD_TIME_LIMIT);
    }

}

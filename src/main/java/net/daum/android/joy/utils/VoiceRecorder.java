package net.daum.android.joy.utils;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone as AAC into an MPEG-4 audio file (.m4a). The constructor prepares the
 * recorder, so a file that cannot be written fails there.
 */
public class VoiceRecorder {
    private final MediaRecorder recorder;

    public VoiceRecorder(String filePath) throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            throw e;
        }
    }

    public void start() {
        recorder.start();
    }

    /**
     * Finishes the file and frees the recorder; it cannot be started again.
     */
    public void stop() {
        try {
            recorder.stop();
        } finally {
            recorder.release();
        }
    }
}

/*
 * Handles the voice attachment of a write screen: either an existing posting's voice, streamed by
 * URL, or a new recording whose file path is kept in recordedFilePath. A new write starts
 * WriteVoiceRecordActivity_ right away. Its result, or that of a later re-record, reaches
 * onActivityResult and handleRecordResult, which clears posting and points voiceHelper at the new
 * file. posting and recordedFilePath then decide the save check and whether the file path is sent
 * with the posting.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.view.VoicePlayerView;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;

public class VoiceAttachFragment extends BaseWriteFragment {
    VoicePlayerView voiceHelper;
    Button recordButton;

    /**
     * Path of the latest recording; null until a recording result arrives.
     */
    String recordedFilePath = null;

    @Override
    protected void initPosting() {
        if (posting == null) {
            // Started as the first recording. Cancelling it ends the write in onActivityResult.
            WriteVoiceRecordActivity_.intent(getActivity())
                    .firstRecording(true).startForResult(40828);
        }
    }

    void initVoicePlayer() {
        // The player source prefers the existing posting's streaming URL, then the recorded file.
        // With neither, no source is set.
        if (posting != null) {
            voiceHelper.setSourceUrl(posting.voice.streamingUrl);
        } else if(recordedFilePath != null) {
            voiceHelper.setSourceUrl(recordedFilePath);
        }

        contentEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				FragmentActivity activity = getActivity();
				// When the editor loses focus, the soft keyboard is hidden, provided the fragment
				// is still attached to an activity.
				if (activity != null && !hasFocus) {
					InputMethodManager imm = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		});
    }

    @Override
    public void onPause() {
        // The player is reset before the base pause handling runs.
        voiceHelper.reset();
        super.onPause();
   }

    void recordAgain() {
    	WriteVoiceRecordActivity_.intent(getActivity()).startForResult(40827);

        JoyBaseApplication.trackEvent(
                cardType+" 쓰기 화면 다시 녹음 버튼",
                "Click",
                "말하기 다시 녹음",
                null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled first recording ends the write. A cancelled re-record only sets the player
        // source back to the previous file.
        if (requestCode == 40828) {
            if (resultCode == Activity.RESULT_OK) {
                handleRecordResult(data);
            } else {
                finishWrite();
            }
        }
        if (requestCode == 40827) {
            if (resultCode == Activity.RESULT_OK) {
                handleRecordResult(data);
            } else {
                voiceHelper.setSourceUrl(recordedFilePath);
            }
        }
    }

    private void handleRecordResult(Intent data) {
        // Clearing posting makes the new recording take over playback, the save check and the edit
        // payload. Focus then moves to the text editor.
        posting = null;
        recordedFilePath = data.getStringExtra("filePath");
        voiceHelper.setSourceUrl(recordedFilePath);
        contentEditor.requestFocus();
    }

    @Override
    public boolean handleSaveClick() {
        if (posting != null) {
            return false;
        } else if (recordedFilePath != null) {
            return true;
        } else {
            return super.handleSaveClick();
        }
    }

    @Override
    protected PostingForWrite buildPostingForWrite(boolean isCheckedInMyTalk, LocationForWrite locationForWrite) {
        PostingForWrite posting = super.buildPostingForWrite(isCheckedInMyTalk, locationForWrite);
        // The list holds the one recorded path, or a single null element if nothing was recorded.
        posting.fileList = new ArrayList<String>(Arrays.asList(recordedFilePath));
        return posting;
    }

    @Override
    protected PostingForEdit buildPostingForEdit(boolean isCheckedInMyTalk, LocationForWrite locationForWrite) {
        PostingForEdit posting = super.buildPostingForEdit(isCheckedInMyTalk, locationForWrite);
        // An edit replaces the file list only after a new recording.
        if (recordedFilePath != null) {
            posting.fileList = new ArrayList<String>(Arrays.asList(recordedFilePath));
        }
        return posting;
    }
}

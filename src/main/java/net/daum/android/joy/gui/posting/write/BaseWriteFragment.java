/*
 * Base fragment for the posting write and edit screen. It fills a mention-aware content editor and
 * an address label, then turns the editor text into a PostingForWrite or PostingForEdit, validates
 * it, and hands it to a background service or an in-screen task. Subclasses supply initPosting,
 * which runs only on first creation. initViews dereferences addressView, contentEditor and
 * mentionAdapter, so they must be set before it runs. Most calls to the activity first check for a
 * PostingWriteActivity host and do nothing when the fragment is detached or hosted elsewhere. The
 * progressDialog field is shared with EditPostingTask, which shows and dismisses it.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.gui.posting.MemberSuggestAdapter;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.service.EditProcessIntentBuilder;
import net.daum.android.joy.service.EditProcessService_;
import net.daum.android.joy.service.WriteProcessService_;
import net.daum.android.joy.service.WriteProcessServiceIntentBuilder;

public abstract class BaseWriteFragment extends Fragment {

	/**
	 * Card type copied into every built posting and into the tracked event labels.
	 */
	CardType cardType;

	/**
	 * Existing posting whose contents seed the editor in showContents; a null value leaves the
	 * editor untouched.
	 */
	Posting posting;

	/**
	 * When non-null, createPosting starts one write service per id in this list and ignores its
	 * own groupId argument.
	 */
	ArrayList<String> groupIds;

	protected MemberSuggestAdapter mentionAdapter;

	protected PostingService repository;

	protected Validator validator;

	protected TextView addressView;
	protected LimitLengthMentionMultiAutoCompleteTextView contentEditor;

	/**
	 * Set at the end of initViews. Until then setLocation only stores its value, and the
	 * showLocation call inside initViews displays it.
	 */
	private boolean initialized;
	private LocationForWrite location;

	protected ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null bundle means first creation, so the posting is initialised. On recreation the
		// posting is not rebuilt, and this instance claims the activity's write-fragment slot only
		// if that slot is still empty.
		if(savedInstanceState == null)
			initPosting();
		else {
			FragmentActivity activity = getActivity();
			if(activity instanceof PostingWriteActivity) {
				if(((PostingWriteActivity) activity).getWriteFragment() == null)
					((PostingWriteActivity) activity).setWriteFragment(this);
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Dismissing here keeps a dialog started by EditPostingTask from outliving the view.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroyView();
	}

	protected abstract void initPosting();

	/**
	 * Runs the view setup. initialized is set last, so a setLocation call made before this point
	 * only stores its value, and that value is shown by the showLocation call here.
	 */
	protected void initViews() {
		setUpMentions();
		setUpEditorListeners();
		showContents();
		showLocation();
		initialized = true;
	}

	/**
	 * Asks the hosting PostingWriteActivity to show its delete-location dialog; any other host is
	 * ignored.
	 */
	protected void notifyWriteStart() {
		FragmentActivity activity = getActivity();
		if(activity instanceof PostingWriteActivity) {
			((PostingWriteActivity) activity).showDeleteLocationDialog();
		}
	}

	private void showContents() {
		if (posting != null) {
			contentEditor.setText(posting.contents);
			// Moves the caret to the end of the restored text, so with 12 characters it sits at
			// offset 12.
			contentEditor.setSelection(contentEditor.getText().length());
		}
	}

	private void setUpMentions() {
		FragmentActivity activity = getActivity();
		if (activity instanceof PostingWriteActivity) {
			// The activity's post title is what the adapter receives as its group id.
			String groupId = ((PostingWriteActivity) activity).getPostTitle();
			mentionAdapter.setGroupId(groupId);
			mentionAdapter.setListener(new MentionSuggestionListener(this));
			contentEditor.setOnItemClickListener(new MentionItemClickListener(this));
			contentEditor.setAdapter(mentionAdapter);
		}
	}

	private void setUpEditorListeners() {
		contentEditor.setOnTouchListener(new EditorTouchListener(this));
		contentEditor.addTextChangedListener(new MentionTextWatcher(this));
	}

	/**
	 * Requests a layout pass only while the editor is scrolled vertically; with scrollY at 0
	 * nothing happens. It is called on every touch and on every text change.
	 */
	void relayoutEditor() {
		if (contentEditor.getScrollY() != 0) {
			contentEditor.requestLayout();
		}
	}

	/**
	 * Passes the flag on to the activity's submit-enabled state; it has no effect outside
	 * PostingWriteActivity.
	 */
	public void setNoticeEnabled(boolean noticeEnabled) {
		FragmentActivity activity = getActivity();
		if (activity instanceof PostingWriteActivity) {
			PostingWriteActivity postingWriteActivity = (PostingWriteActivity) activity;
			postingWriteActivity.setSubmitEnabled(noticeEnabled);
		}
	}

	public void setLocation(LocationForWrite location) {
		this.location = location;
		if (initialized) {
			showLocation();
		}
	}

	private void showLocation() {
		// The label text falls back from title to address to the empty-address string. Blank
		// includes whitespace, so a title of " " with an address of "A" shows "A".
		if (location == null) {
			addressView.setVisibility(View.GONE);
		} else {
			addressView.setVisibility(View.VISIBLE);
			if (org.apache.commons.lang.StringUtils.isNotBlank(location.title)) {
				addressView.setText(location.title);
			} else if (org.apache.commons.lang.StringUtils.isNotBlank(location.address)) {
				addressView.setText(location.address);
			} else {
				addressView.setText(R.string.empty_address);
			}
		}
	}

	/**
	 * The base implementation has no coordinates and returns null.
	 */
	public LatLng getLocation() {
		return null;
	}

	/**
	 * Returns true only when the edit was handed to the edit service (fileList non-null). It
	 * returns false both on validation failure and when EditPostingTask is started here; that task
	 * finishes the activity later through finishWithPosting.
	 */
	public boolean updatePosting(String groupId, String postId, boolean isNotice, LocationForWrite locationForWrite) {
		// Mention ids are read from the live editor text, so they match what is on screen at
		// submit time.
		List<String> mentionedIds = mentionAdapter.findMentionedIds(contentEditor.getText());
		PostingForEdit postingForEdit = buildPostingForEdit(isNotice, locationForWrite);
		postingForEdit.originPostId = postId;
		postingForEdit.mentionedIdList = mentionedIds;

		FragmentActivity activity = getActivity();
		if (!validator.validate(activity, postingForEdit)) {
			return false;
		} else {
			JoyBaseApplication.trackEvent(cardType + " 카드 작성 UI로 수정", "writeType", postingForEdit.type + " 카드 수정", null);
			if (postingForEdit.fileList != null) {
				startEditService(groupId, postingForEdit);
				return true;
			} else {
				// This is an unchecked cast, so this branch requires a PostingWriteActivity host.
				// Submit is hidden while the task runs, and EditPostingTask.onError shows it
				// again.
				PostingWriteActivity postingWriteActivity = (PostingWriteActivity) activity;
				postingWriteActivity.setSubmitVisibility(View.INVISIBLE);
				new EditPostingTask(this, activity, groupId, postingForEdit).execute();
			}
		}
		return false;
	}

	/**
	 * Returns true after handing the post to the write service, false on validation failure, and
	 * otherwise whatever submitPosting returns.
	 */
	public boolean createPosting(String groupId, boolean isNotice, LocationForWrite locationForWrite) {
		List<String> mentionedIds = mentionAdapter.findMentionedIds(contentEditor.getText());
		PostingForWrite postingForWrite = buildPostingForWrite(isNotice, locationForWrite);
		postingForWrite.mentionedIdList = mentionedIds;

		FragmentActivity activity = getActivity();
		if (!validator.validate(activity, postingForWrite)) {
			return false;
		} else {
			JoyBaseApplication.trackEvent(cardType + " 카드 작성 UI로 쓰기", "writeType", postingForWrite.type + " 카드 쓰기", null);
			// In multi-group mode the same PostingForWrite is sent to each id, so two ids start
			// two services and groupId is not used. An empty list starts none and still returns
			// true.
			if (groupIds != null) {
				for (String id : groupIds) {
					startWriteService(id, postingForWrite);
				}
				return true;
			} else {
				return submitPosting(groupId, postingForWrite);
			}
		}
	}

	/**
	 * The contents are trimmed, so an editor holding only spaces yields an empty string for the
	 * validator to judge.
	 */
	protected PostingForWrite buildPostingForWrite(boolean isNotice, LocationForWrite locationForWrite) {
		PostingForWrite postingForWrite = new PostingForWrite();
		postingForWrite.type = cardType;
		postingForWrite.contents = contentEditor.getText().toString().trim();
		postingForWrite.isNotice = isNotice;
		postingForWrite.location = locationForWrite;
		return postingForWrite;
	}

	protected PostingForEdit buildPostingForEdit(boolean isNotice, LocationForWrite locationForWrite) {
		PostingForEdit postingForEdit = new PostingForEdit();
		postingForEdit.type = cardType;
		postingForEdit.contents = contentEditor.getText().toString().trim();
		postingForEdit.isNotice = isNotice;
		postingForEdit.location = locationForWrite;
		return postingForEdit;
	}

	/**
	 * Default path: queue the write in the service and report success at once. Subclasses may
	 * instead run a task and return false.
	 */
	protected boolean submitPosting(String groupId, PostingForWrite postingForWrite) {
		startWriteService(groupId, postingForWrite);
		return true;
	}

	protected void finishWrite() {
		FragmentActivity activity = getActivity();
		if(activity instanceof PostingWriteActivity) {
			((PostingWriteActivity) activity).cancelWriting();
		}
	}

	/**
	 * Finishes with a result code and no posting.
	 */
	protected void finishWithResult(int result) {
		finishWithPosting(result, null);
	}

	protected void finishWithPosting(int result, Posting posting) {
		FragmentActivity activity = getActivity();
		if(activity instanceof PostingWriteActivity) {
			((PostingWriteActivity) activity).finishWithResult(result, posting);
		}
	}

	/**
	 * Base fragments do not handle save clicks and report false.
	 */
	public boolean handleSaveClick() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * The builder's intent gets the group id and the posting as extras before start. When the
	 * fragment is detached, nothing is started.
	 */
	protected void startWriteService(String groupId, PostingForWrite postingForWrite) {
		final FragmentActivity activity = getActivity();
		if(activity != null) {
			WriteProcessServiceIntentBuilder builder = WriteProcessService_.builder(activity);
			builder.get()
					.putExtra("EXTRA_GROUP_ID", groupId)
					.putExtra("EXTRA_POSTING_FOR_WRITE", postingForWrite);
			builder.start();
		}
	}

	protected void startEditService(String groupId, PostingForEdit postingForEdit) {
		final FragmentActivity activity = getActivity();
		if(activity != null) {
			EditProcessIntentBuilder builder = EditProcessService_.builder(activity);
			builder.get()
					.putExtra("EXTRA_GROUP_ID", groupId)
					.putExtra("EXTRA_POSTING_FOR_EDIT", postingForEdit);
			builder.start();
		}
	}

	/**
	 * Scrolls the activity to the bottom and then focuses the editor, but only when hosted by
	 * PostingWriteActivity.
	 */
	protected void focusEditor() {
		FragmentActivity activity = getActivity();
		if(activity instanceof PostingWriteActivity) {
			PostingWriteActivity postingWriteActivity = (PostingWriteActivity) activity;
			postingWriteActivity.scrollToBottom();
			contentEditor.requestFocus();
		}
	}
}

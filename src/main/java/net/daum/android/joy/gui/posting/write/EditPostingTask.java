/*
 * Authenticated task that sends a PostingForEdit to the repository and, on success, finishes the
 * write activity with the returned Posting. It shares the fragment's progressDialog: onStart
 * replaces any dialog already showing, and both onEditSuccess and onError dismiss it. On failure
 * it restores the submit button that BaseWriteFragment.updatePosting hid, while the
 * EditPostingErrorHandler installed in the constructor shows the toast.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.PostingForEdit;

class EditPostingTask extends AuthenticatedTask<Object> {
	final BaseWriteFragment fragment;
	private String groupId;
	private PostingForEdit edit;

	protected EditPostingTask(BaseWriteFragment baseFragment, Context context, String groupId, PostingForEdit edit) {
		super(context);
		fragment = baseFragment;
		this.groupId = groupId;
		this.edit = edit;
		// The same context serves as both the handler context and the toast context.
		setErrorListener(new EditPostingErrorHandler(this, context, application, baseFragment, context));
	}

	@Override
	protected void onStart() {
		// Dismissing first means a second run never stacks a new dialog over an old one.
		if(fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
		FragmentActivity activity = fragment.getActivity();
		// For any other host no dialog is shown, and the later dismiss checks see either null or
		// an earlier, already dismissed dialog.
		if(activity instanceof PostingWriteActivity) {
			String message = fragment.getString(R.string.write_instant_edit_ing);
			String title = fragment.getString(R.string.loading);
			fragment.progressDialog = ProgressDialog.show(activity, title, message);
		}
	}

	@Override
	protected Object runInBackground() {
		return finishTask();
	}

	@Override
	protected void onSuccess(Object result) {
		onEditSuccess((Posting) result);
	}

	/**
	 * The result comes straight from PostingService.editPosting for this group, and onSuccess
	 * casts it to Posting.
	 */
	protected Posting finishTask() {
		return fragment.repository.editPosting(groupId, edit);
	}

	protected void onEditSuccess(Posting posting) {
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
		// RESULT_OK together with the edited posting reaches the activity only when it is a
		// PostingWriteActivity.
		fragment.finishWithPosting(Activity.RESULT_OK, posting);
		JoyBaseApplication.trackEvent(edit.type + " 글 수정 화면", "Success", "글 수정 완료", null);
	}

	@Override
	protected void onError(RuntimeException e) {
		if(fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
		// Shows submit again so a failed edit can be retried; the error is also tracked with the
		// card type.
		FragmentActivity activity = fragment.getActivity();
		if(activity instanceof PostingWriteActivity) {
			((PostingWriteActivity)activity).setSubmitVisibility(View.VISIBLE);
		}
		JoyBaseApplication.trackError(edit.type + " 글 수정 화면", "Fail", e, null);
	}
}

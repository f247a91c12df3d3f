/*
 * Shows one posting with its comment thread. The posting header is added as a header view above a
 * pull-to-refresh comment list, and a comment editor with mention suggestions sits below the list.
 * The posting either arrives already set in the posting field or is fetched by PostingLoadTask in
 * setupViews. showPosting then binds the buttons, guides, comments and mention input from it. A
 * refresh receiver is registered in onStart and removed in onStop, comments load on the first
 * resume, and typing toggles the send and attach buttons along with a comment subscription.
 */
package net.daum.android.joy.gui.posting.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.cache.image.ImageDownloader;
import net.daum.android.joy.upload.FileUploader;
import net.daum.android.joy.facade.CalendarIntents;
import net.daum.android.joy.facade.CommentRepository;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.posting.MemberSuggestAdapter;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Photo;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator;
import net.daum.android.joy.model.VideoStatus;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ClipboardUtils;
import net.daum.android.joy.utils.GuidePreferences;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.PostingNotifier;
import net.daum.android.joy.utils.ToastUtils;

public class PostingDetailActivity extends JoyFragmentBaseActivity
{
	static final Logger log = LoggerFactory.getLogger(PostingDetailActivity.class);

	/**
	 * Request code that openCommentPhoto passes to startForResult when launching the photo-comment
	 * screen.
	 */
	static final int CAPTURE_COMMENT_PHOTO = 21282;

	LinearLayout postingLayout;

	TextView commentCountView;

	PullToRefreshListView commentListView;

	LimitLengthMentionMultiAutoCompleteTextView commentEditText;

	TextView groupNameView;

	Button sendButton;

	Button guideButton;

	ImageView imageView;

	ImageButton downloadButton;

	ImageButton mapButton;

	ImageButton shareButton;

	ImageButton deleteButton;

	ImageButton attachButton;

	PostingService shareHelper;

	CommentRepository subscriptionHelper;

	ClickGuard inputHelper;

	PostingNotifier resourceHelper;

	FileUploader postingRepository;

	JoyPreferences guideFactory;

	Validator validator;

	ImageDownloader mediaRepository;

	CommentListAdapter commentAdapter;

	JoyBaseApplication session;

	MemberSuggestAdapter mentionAdapter;

	PostingDetailView headerView;

	/**
	 * Stays null until a full or summary posting is shown, and most actions return early while it
	 * is null.
	 */
	public Posting posting;

	/**
	 * Partial posting that can be shown while the full one loads; broadcastListRefresh also takes
	 * its group id from here.
	 */
	Posting summaryPosting;

	/**
	 * Last comment of the shown posting, or null when there is none; loadComments passes it to
	 * CommentListLoadTask.
	 */
	Comment lastComment;

	Activity activity;

	boolean pendingLoad;

	int newCommentCount = 0;

	/**
	 * Zero means there is no notification to cancel; cancelNotification clears it back to zero.
	 */
	int notificationId = 0;

	private BroadcastReceiver refreshReceiver = new DetailRefreshReceiver(this);

	/**
	 * Doubles as the registered flag: it is non-null exactly while refreshReceiver is registered,
	 * so neither register nor unregister runs twice.
	 */
	private IntentFilter refreshFilter;

	/**
	 * True between a startWatching and the next stopWatching, so each subscribe or unsubscribe
	 * request is sent once per transition.
	 */
	private boolean subscribed;

	/**
	 * Set before loadComments runs; loadComments resets it to false when the activity is not
	 * resumed, so the next onResume retries the load.
	 */
	private boolean dataLoaded;

	@Override
	protected void onCreate(Bundle savedinstanceState)
	{
		super.onCreate(savedinstanceState);

		activity = this;
		// The header is built here, before setupViews adds it to the comment list.
		headerView = PostingDetailLayout.build(activity);
	}

	@Override
	public void onStart() {
		super.onStart();

		trackGroupScreenIfNeeded();
		registerRefreshReceiver();
	}

	@Override
	public boolean shouldSkipTracking()
	{
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clearing the id here means a later cancelNotification does nothing until a new id is
		// set.
		notificationId = 0;
		if (!dataLoaded) {
			dataLoaded = true;
			loadComments();
		}
	}

	private void registerRefreshReceiver() {
		if (refreshFilter == null) {
			refreshFilter = new IntentFilter();
			refreshFilter.addAction("net.daum.android.joy.gui.posting.PostingDetailActivity.refreshPosting");
			refreshFilter.addAction("net.daum.android.joy.gui.posting.PostingDetailActivity.newComment");
			registerReceiver(refreshReceiver, refreshFilter);
		}
	}

	private void unregisterRefreshReceiver() {
		if (refreshFilter != null) {
			unregisterReceiver(refreshReceiver);
			refreshFilter = null;
		}
	}

	/**
	 * Requires commentListView, commentAdapter and headerView to exist already. When posting is
	 * null, summaryPosting must be non-null.
	 */
	void setupViews()
	{
		commentEditText.requestFocus();

		commentListView.setShowIndicator(false);
		commentListView.setOnScrollListener(new DetailScrollListener(this));
		commentListView.setOnRefreshListener(new DetailPullRefreshListener(this));

		// The header must be added before setAdapter so that it appears above the comments.
		commentListView.getRefreshableView().addHeaderView(headerView);
		commentListView.setAdapter(commentAdapter);

		if(posting != null){
			showPosting(posting);
		}else{
			PostingLoadTask task = new PostingLoadTask(this, this);
			// A summary that has both a type and a writer is drawn at once, flagged isSummary,
			// while the task fetches the full posting. Otherwise the task is bound to this
			// activity through withActivity instead.
			if(summaryPosting.type != null && summaryPosting.writer != null){
				summaryPosting.isSummary = true;
				showPosting(summaryPosting);
			}else{
				task.withActivity(this);
			}
			task.execute();
		}
	}

	/**
	 * Returns true only when the loaded posting contains a comment whose id equals the given id.
	 * It returns false when no posting or no comment list is loaded.
	 */
	protected boolean buildScreenName(String id)
	{
		if (posting != null && posting.comments != null) {
			for (Comment comment : posting.comments) {
				if (comment.id.equals(id))
					return true;
			}
		}
		return false;
	}

	void showPosting(Posting posting)
	{
		this.posting = posting;
		headerView.setPosting(posting);

		// With no posting, the screen is emptied and the editor disabled, so no comment can be
		// typed against a missing posting.
		if (posting == null) {
			postingLayout.setVisibility(View.GONE);
			commentAdapter.setComments((List<Comment>)null);

			lastComment = null;
			commentEditText.setEnabled(false);
		} else {
			postingLayout.setVisibility(View.VISIBLE);
			bindPostingViews();

			if ((posting.comments != null) && (!posting.comments.isEmpty()))
			{
				// The newest comment is the last element of the list, and it becomes the starting
				// point for later comment loads.
				lastComment = posting.comments.get(posting.comments.size() - 1);
			} else {
				lastComment = null;
			}
			commentEditText.setEnabled(true);

			setupMentionInput(posting);
		}

		trackGroupScreenIfNeeded();
	}

	private void setupMentionInput(Posting posting) {
		// Mention suggestions are scoped to the posting's group, so posting.group must be non-null
		// here.
		mentionAdapter.setGroupId(posting.group.id);
		mentionAdapter.setListener(new MentionListener(this));

		commentEditText.setOnItemClickListener(new MentionItemClickListener(this));
		commentEditText.addTextChangedListener(new MentionTextWatcher(this));

		commentEditText.setAdapter(mentionAdapter);
	}

	public void addMention(Member member)
	{
		// The member is recorded as selected only when the editor actually inserted the mention.
		if (this.commentEditText.insertMention(member)) {
			this.mentionAdapter.addSelectedMember(member);
		}
		showKeyboard();

		if (!this.commentEditText.hasFocus())
			focusCommentEditor(true);
	}

	@Override
	public void onStop() {
		// Unregistering before super.onStop pairs with the registration made in onStart.
		unregisterRefreshReceiver();
		super.onStop();

		if (headerView != null) headerView.stopVoice();
		// Ends any subscription that typing started, so none stays open after the screen leaves
		// view.
		stopWatching();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		hideKeyboard();
	}

	private void bindPostingViews() {
		// Each action button is shown only when it applies to this posting; hidden buttons use
		// GONE, so they also release their layout space.
		setVisible(shareButton, posting.isSharable());
		setVisible(downloadButton, posting.isDownloadable());
		setVisible(mapButton, CardType.LOCATION.equals(posting.type));
		setVisible(deleteButton, isMyPosting());

		if (posting.group != null) {
			groupNameView.setText(posting.group.name);
		}

		headerView.refresh();

		Integer commentCount = posting.commentCount;

		// The comments are shown only when the list holds every comment. For example, a
		// commentCount of 5 with 3 loaded comments leaves the adapter untouched and the header
		// count at 0.
		boolean containAllComments = commentCount.equals(posting.comments != null ? posting.comments.size() : 0);
		if (containAllComments) {
			headerView.setCommentLayout(commentCount);
			commentAdapter.setComments(posting.comments);
		} else {
			headerView.setCommentLayout(0);
		}
		showOwnerGuide();
	}

	private void showOwnerGuide() {
		GuidePreferences preferences = guideFactory.getGuidePreferences();
		// At most one guide is chosen. The owner's edit/delete guide comes first; otherwise a
		// schedule or location posting gets its own guide. Each guide is skipped once its confirm
		// preference is true.
		if (posting.isMyPosting(session.getJoyUserId())) {
			if (!guideFactory.getConfirmEditOrDeletePostingGuide().get()) {
				if (posting.isDownloadable() || CardType.LOCATION.equals(posting.type))
				{
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)guideButton.getLayoutParams();
					// Moves the guide 40dp further from the right edge when a download or map
					// button is also visible beside the owner's controls.
					int rightOffset = DensityUtils.dpToPx(this, 40.0F);
					params.setMargins(params.leftMargin, params.topMargin, params.rightMargin + rightOffset, params.bottomMargin);
					guideButton.setLayoutParams(params);
				}
				showGuide(preferences.editPostingGuideFlag(), R.string.edit_or_delete_posting_guide);
			}
		} else if (CardType.SCHEDULE.equals(posting.type)) {
			if (!guideFactory.getConfirmDownloadScheduleGuide().get())
				showGuide(preferences.downloadScheduleGuideFlag(), R.string.download_schedule_guide);
		} else if (CardType.LOCATION.equals(posting.type)) {
			if (!guideFactory.getConfirmOpenAnotherMapAppGuide().get())
				showGuide(preferences.openMapAppGuideFlag(), R.string.open_another_map_app_guide);
		}
	}

	private void showGuide(org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<GuidePreferences> guide, int guideString) {
		guideButton.setText(guideString);
		guideButton.setVisibility(View.VISIBLE);
		// Marks this guide as shown in preferences before hideGuide fades it out.
		guide.put(true).apply();
		hideGuide();
	}

	private void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void close() {
		finish();
	}

	void sendComment(View view)
	{
		inputHelper.disableTemporarily(view);

		Editable textEditable = this.commentEditText.getEditableText();
		String commentString = textEditable.toString();
		// Nothing is sent without a posting or when the text is empty or only whitespace.
		if ((posting == null) || (!org.apache.commons.lang.StringUtils.isNotBlank(commentString)))
			return;
		Comment newComment = new Comment();
		newComment.contents = commentString.trim();
		// Mention ids are read from the untrimmed editable text, whose spans mark the mentions.
		newComment.mentionedIdList = mentionAdapter.findMentionedIds(textEditable);

		// The mention count is captured now and handed to CommentCountCallback for use when the
		// write finishes.
		long mentionCount = newComment.mentionedIdList.size();
		if (validator.validate(this, newComment)) {
			new CommentWriteTask(this, this, newComment).withActivity(this).setView(view).withTypedResultCallback(new CommentCountCallback(this, mentionCount)).start();
		}
	}

	void focusCommentIfLoaded() {
		if (posting != null)
			focusCommentEditor(false);
	}

	void onGuideClicked() {
		fadeOutGuide();
	}

	void hideGuide() {
		fadeOutGuide();
	}

	private void fadeOutGuide() {
		if (guideButton.getVisibility() == View.VISIBLE) {
			guideButton.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
			guideButton.setVisibility(View.GONE);
		}
	}

	void onCommentTextChanged() {
		// An empty editor shows the attach button and ends the subscription. Any text shows the
		// send button and starts one, even though the helper names say the reverse.
		String contents = commentEditText.getText().toString();
		if (contents.length() == 0) {
			showSendButton();
			stopWatching();
		} else {
			showAttachButton();
			startWatching();
		}
	}

	private void startWatching() {
		if (!subscribed) {
			subscribed = true;
			// The flag is set even without a loaded posting or group; in that case no subscribe
			// request is sent.
			if (posting != null && posting.group != null)
				subscriptionHelper.subscribe(this, this.posting.group.id, this.posting.id).execute();
		}
	}

	private void stopWatching() {
		if (subscribed) {
			subscribed = false;
			if (posting != null && posting.group != null)
				subscriptionHelper.unsubscribe(this, this.posting.group.id, this.posting.id).execute();
		}
	}

	private void showAttachButton() {
		attachButton.setVisibility(View.GONE);
		sendButton.setVisibility(View.VISIBLE);
	}

	private void showSendButton() {
		sendButton.setVisibility(View.GONE);
		attachButton.setVisibility(View.VISIBLE);
	}

	void openCommentPhoto() {
		if (posting != null)
			PostingDetailCommentUploadPhotoActivity_.intent(this).posting(posting).startForResult(CAPTURE_COMMENT_PHOTO);
	}

	void onImageEditResult(int resultCode, Intent data) {
		// Only a successful result that carries a filePath extra becomes a photo comment, and it
		// is validated before CommentWriteTask starts.
		if ((resultCode == Activity.RESULT_OK) && (data != null)) {
			String filePath = data.getStringExtra("filePath");
			Comment comment = new Comment();
			comment.filePath = filePath;
			if (validator.validate(this, comment))
				new CommentWriteTask(this, this, comment).withActivity(this).setView(this.imageView).start();
		}
	}

	void sharePosting() {
		if (posting != null) {
			inputHelper.disableTemporarily(shareButton);
			this.shareHelper.openPosting(this, this.posting).withActivity(this).setView(this.shareButton).start();
			JoyBaseApplication.trackEvent("상세보기 공유하기 버튼", "Click", this.posting.type + " 공유하기", null);
		}
	}

	void showWriterMenu() {
		fadeOutGuide();
		WriterMenuDialogFragment_.builder().posting(posting).build().show(getSupportFragmentManager(), "WriterMenuDialog");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed only for the owner of the posting. Otherwise the event is
		// tracked and passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (posting != null && posting.isMyPosting(session.getJoyUserId())) {
				showWriterMenu();
				JoyBaseApplication.trackEvent("상세보기 하드웨어 메뉴키", "KeyDown", "내 글 수정/삭제 메뉴", null);
				return true;
			}
			JoyBaseApplication.trackEvent("상세보기 하드웨어 메뉴키", "KeyDown", "내 글이 아니라서 동작 없음", null);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void confirmDelete() {
		// The confirm dialog is shown only to the posting's writer, so PostingDeleteListener can
		// only be reached from the owner's screen.
		if (isMyPosting()) {
			JoyAlertDialogFragment dialogFragment = JoyAlertDialogFragment_
					.builder()
					.title(R.string.delete_posting)
					.message(R.string.are_you_sure)
					.positiveButton(R.string.yes2)
					.negativeButton(R.string.no)
					.cancelable(true).build();

			dialogFragment.setConfirmListener(new PostingDeleteListener(this));
			dialogFragment.show(getSupportFragmentManager(), "deletePostingDialogFragment");
		}
	}

	void onPostingEditResult(int resultCode, Intent data) {
		if ((resultCode == Activity.RESULT_OK) && (data != null))
			onPostingEdited((Posting)data.getSerializableExtra("posting"));
	}

	void openMap() {
		if (posting != null) {
			fadeOutGuide();
			// Builds a geo URI from the posting's coordinates; for example, latitude 37.5 and
			// longitude 127.0 give geo:37.5,127.0. posting.location must be non-null.
			Uri gmmIntentUri = Uri.parse("geo:" + posting.location.latitude + "," + posting.location.longitude);
			ActivityStarter.startActivitySafely(this, new Intent(Intent.ACTION_VIEW, gmmIntentUri));
			JoyBaseApplication.trackEvent("상세보기 지도앱 연결 버튼", "Click", "지도앱으로 연결", null);
		}
	}

	private boolean isMyPosting() {
		return (posting != null) && (posting.writer != null) && (session.isCurrentUser(posting.writer.id));
	}

	public void hideKeyboard() {
		KeyboardUtils.hideKeyboard(this);
	}

	public void showKeyboard()
	{
		commentEditText.requestFocus();
		KeyboardUtils.showKeyboard(commentEditText);
	}

	protected void focusCommentEditor(boolean moveCursorToEnd) {
		this.commentEditText.requestFocus();
		if (moveCursorToEnd) {
			int length = this.commentEditText.getText().length();
			this.commentEditText.setSelection(length);
		}

		scrollToLatest();
	}

	void scrollToLatest()
	{
		scrollToBottom();
	}

	private void scrollToBottom() {
		if (posting != null) {
			// Adds one to the adapter count to account for the header view that sits before the
			// comments in the inner ListView.
			int countOfItems = commentAdapter.getCount() + 1;
			commentListView.getRefreshableView().setSelection(countOfItems);
		}
	}

	@SuppressLint("NewApi")
	void downloadContent()
	{
		if ((posting != null) && (posting.type != null)) {
			fadeOutGuide();
			inputHelper.disableTemporarily(downloadButton);
			// Each card type gets its own download action. Text is copied to the clipboard, single
			// photos, ready videos and voice start DownloadService, and schedules go to the
			// calendar.
			switch (posting.getCardType()) {
				case TEXT:
					String url = posting.contents;
					ClipboardUtils.copy(this, url);
					ToastUtils.show(activity, R.string.copy_notice);
					JoyBaseApplication.trackEvent("상세보기 다운로드 버튼", "Click", "글 클립보드 복사", null);
					break;
				case PHOTO:
					// Only a posting with exactly one photo is downloaded; posts with several
					// photos do nothing here.
					if (posting.photos.size() == 1) {
						downloadPosting();
						JoyBaseApplication.trackEvent("상세보기 다운로드 버튼", "Click", "사진 다운로드", null);
					}
					break;
				case VIDEO:
					// A video downloads only when its status is AVAILABLE and it has a non-blank
					// streaming URL. PROCESSING and every other state only show a toast.
					if (posting.video.status == VideoStatus.AVAILABLE && org.apache.commons.lang.StringUtils.isNotBlank(posting.video.streamingUrl)) {
						downloadPosting();
						JoyBaseApplication.trackEvent("상세보기 다운로드 버튼", "Click", "비디오 다운로드", null);
					} else if (posting.video.status == VideoStatus.PROCESSING) {
						ToastUtils.show(getApplicationContext(), R.string.video_not_ready_description);
						JoyBaseApplication.trackEvent("상세보기 다운로드 버튼", "Click", "비디오 다운로드 실패(처리중)", null);
					} else {
						ToastUtils.show(getApplicationContext(), R.string.video_loading_fail_description);
						JoyBaseApplication.trackEvent("상세보기 다운로드 버튼", "Click", "비디오 다운로드 실패(기타)", null);
					}
					break;
				case VOICE:
					downloadPosting();
					JoyBaseApplication.trackEvent("상세보기 다운로드 버튼", "Click", "말하기 다운로드", null);
					break;
				case SCHEDULE:
					try {
						CalendarIntents.addToCalendar(this, posting.schedule, posting.contents);
					} catch (ActivityNotFoundException e) {
						ToastUtils.show(getApplicationContext(), R.string.calendar_not_found);
					}
					JoyBaseApplication.trackEvent("상세보기 다운로드 버튼", "Click", "일정 저장", null);
					break;
				default:
					break;
			}
		}
	}

	private void downloadPosting() {
		DownloadServiceIntentBuilder builder = DownloadService_.builder(this);
		// The posting is attached to the builder's intent before start, so the service receives it
		// with the start intent.
		builder.get().putExtra("EXTRA_POSTING", posting);
		builder.start();
	}

	public void reloadPosting() {
		new PostingLoadTask(this, this).withActivity(this).start();
	}

	void scrollToNewComments() {
		clearNewCommentCount();
		scrollToBottom();
	}

	final void clearNewCommentCount() {
		newCommentCount = 0;
		commentCountView.setVisibility(View.GONE);
	}

	final boolean isAtBottom() {
		return isNearBottom(0);
	}

	/**
	 * Compares positions in the inner ListView, which also count the header view. For example,
	 * with 10 comments and a threshold of 2, the list counts as near the bottom when its last
	 * visible position is 7 or more.
	 */
	boolean isNearBottom(int threshold) {
		boolean nearBottom = false;
		if (posting != null) {
			int count = commentAdapter.getCount();
			nearBottom = commentListView.getRefreshableView().getLastVisiblePosition() >= count - 1 - threshold;
		}
		return nearBottom;
	}

	final boolean hasPosting() {
		return posting != null;
	}

	public void deleteComment(Comment comment, View view) {
		new CommentDeleteTask(this, this, comment).setView(view).start();
	}

	void removeCurrentUser(List<Member> members) {
		if (members != null) {
			String userId = session.getJoyUserId();
			// Walks the list backwards so that removing an element never shifts an index not yet
			// visited. For example, a size of 3 checks indexes 2, 1 and 0, and removes every entry
			// whose id matches the current user.
			int index = members.size();
			while (true) {
				index--;
				if (index < 0) {
					return;
				}
				if (userId.equals(members.get(index).id)) {
					members.remove(index);
				}
			}
		}
	}

	void loadComments() {
		// When the activity is not resumed, dataLoaded is reset instead of loading, so the next
		// onResume triggers the load.
		if (!isActivityResumed()) {
			dataLoaded = false;
		} else if (posting != null) {
			new CommentListLoadTask(this, this, lastComment).start();
		} else {
			// retried until the posting has been loaded
			loadComments();
		}
	}

	public void broadcastPostingRefresh() {
		if (posting != null) {
			Intent intent = new Intent();
			// Sends the current posting to the list screen under its refreshPosting action.
			intent.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshPosting");
			intent.putExtra("posting", posting);
			sendBroadcast(intent);
		}
	}

	final void broadcastListRefresh() {
		// Uses the summary posting's group, not the full posting's, to choose which list to
		// refresh.
		if (summaryPosting != null && summaryPosting.group != null) {
			Intent intent = new Intent();
			intent.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshAllList");
			intent.putExtra("groupId", summaryPosting.group.id);
			sendBroadcast(intent);
		}
	}

	private void onPostingEdited(Posting editedPosting) {
		// The hint must be merged before showPosting so that the header lays out the new photo
		// with the known height.
		mergeHeightHint(posting, editedPosting);
		showPosting(editedPosting);
		broadcastPostingRefresh();
	}

	// carries the known image height over to the new single-photo posting
	private void mergeHeightHint(Posting oldPosting, Posting newPosting) {
		if (oldPosting != null && newPosting != null && oldPosting.photoCount() == 1 && newPosting.photoCount() == 1) {
			Photo oldPhoto = oldPosting.photos.get(0);
			Photo newPhoto = newPosting.photos.get(0);
			// The hint is copied only when both photos share the same URL, the old hint is
			// non-zero and the new hint is 0. For example, an old hint of 480 and a new hint of 0
			// leave the new photo with 480.
			if (org.apache.commons.lang.StringUtils.equals(oldPhoto.url, newPhoto.url) && oldPhoto.getHeightHint() != 0
					&& newPhoto.getHeightHint() == 0) {
				newPhoto.setHeightHint(oldPhoto.getHeightHint());
			}
		}
	}

	void onImageModifiedResult(int resultCode, Intent data) {
		// The posting is reloaded only when the result explicitly reports that the image changed.
		if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("imageModified", false)) {
			reloadPosting();
		}
	}

	private void trackGroupScreenIfNeeded() {
		if (posting != null) {
			// Prefixing with an empty string turns the type into text and gives "null" when the
			// type is missing.
			trackGroupScreen("" + posting.type, posting.group);
		}
	}

	public void refreshComments() {
		commentAdapter.notifyDataSetChanged();
	}

	final void cancelNotification() {
		if (notificationId != 0) {
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
			notificationId = 0;
		}
	}

	// removes the comment from the local view only when the input holds the trigger text
	public boolean removeCommentLocally(Comment comment) {
		boolean removed;
		if ("진상진상".equals(commentEditText.getText().toString())) {
			// The steps keep the model, the list screen, the adapter and the header count in step:
			// the posting loses the comment and is broadcast, then the adapter and header count
			// are updated.
			posting.removeComment(comment);
			broadcastPostingRefresh();
			commentAdapter.remove(comment);
			headerView.setCommentLayout(posting.commentCount);
			removed = true;
		} else {
			removed = false;
		}
		return removed;
	}
}

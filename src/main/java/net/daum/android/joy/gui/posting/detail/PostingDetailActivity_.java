/*
 * Wires the posting detail screen. Before the base onCreate it fills the superclass's helpers and
 * intent extras, then it sets the detail layout. Once the content view is set, it binds each
 * widget, attaches click and text listeners and calls setupViews. Several superclass actions are
 * replaced by posts to a main-thread handler, some of them delayed, and the super$ methods keep
 * the original bodies reachable. The posting is saved to and restored from instance state, and
 * activity results are routed by request code to the base result handlers.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.CommentApiFacade;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.cache.image.SharedImageDownloader;
import net.daum.android.joy.upload.SharedFileUploader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.PostingNotifierFactory;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostingDetailActivity_
        extends PostingDetailActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every posted action runs on the UI thread whichever thread
     * schedules it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    // One pending comment poll at a time: each call (every scroll callback at the bottom calls
    // it) moves the same poll on rather than adding another.
    private final Runnable refreshComments_ = new RunnableRefreshComments(this);

    // Bridges that let the posted runnables reach the superclass implementations
    static void access$300(PostingDetailActivity_ activity) {
        activity.super$hideKeyboard();
    }

    static void access$400(PostingDetailActivity_ activity, boolean show) {
        activity.super$focusCommentEditor(show);
    }

    static void access$500(PostingDetailActivity_ activity) {
        activity.super$loadComments();
    }

    static void access$600(PostingDetailActivity_ activity) {
        activity.super$hideGuide();
    }

    static void access$700(PostingDetailActivity_ activity) {
        activity.super$scrollToLatest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier while init_ registers the listener, then restores the
        // previous one. The layout is set only after that, so the first notifyViewChanged reaches
        // onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.posting_detail_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // These fields are filled before super.onCreate runs, so they are already set for anything
        // the base onCreate does.
        guideFactory = new JoyPreferences(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        registerRefreshReceiver();
        session = JoyApplication_.getApplicationInstance();
        shareHelper = PostingServiceImpl.getInstance(this);
        inputHelper = DelayedClickGuard.getInstance(this);
        mediaRepository = SharedImageDownloader.getInstance(this);
        subscriptionHelper = CommentApiFacade.getInstance(this);
        resourceHelper = PostingNotifierFactory.create(this);
        postingRepository = SharedFileUploader.getInstance(this);
        mentionAdapter = DefaultMemberSuggestAdapter.create(this);
        commentAdapter = DefaultCommentListAdapter.create(this);
        validator = Validator_.getInstance_(this);
        // With no saved state, posting is left untouched. After recreation it receives the posting
        // stored by onSaveInstanceState.
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies after its base call, so binding happens whichever
        // overload is used, and only once the views exist.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PostingDetailIntentBuilder intent(Context context) {
        return new PostingDetailIntentBuilder(context);
    }

    // Routes the back key to onBackPressed on very old SDK levels
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // Still falls through to the base handler, so the key is processed normally as well.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id. Listeners below are attached only to
        // views that were found, but setupViews runs regardless.
        commentListView = ((PullToRefreshListView) hasViews.findViewById(R.id.detailListView));
        sendButton = ((Button) hasViews.findViewById(R.id.writeCommentButton));
        mapButton = ((ImageButton) hasViews.findViewById(R.id.toappButton));
        shareButton = ((ImageButton) hasViews.findViewById(R.id.shareButton));
        groupNameView = ((TextView) hasViews.findViewById(R.id.groupNameTextView));
        commentCountView = ((TextView) hasViews.findViewById(R.id.newCommentCountTextView));
        postingLayout = ((LinearLayout) hasViews.findViewById(R.id.mainHeaderButtonLayout));
        downloadButton = ((ImageButton) hasViews.findViewById(R.id.downloadButton));
        deleteButton = ((ImageButton) hasViews.findViewById(R.id.writerMenuButton));
        imageView = ((ImageView) hasViews.findViewById(R.id.writePhotoCommentImageView));
        commentEditText = ((LimitLengthMentionMultiAutoCompleteTextView) hasViews.findViewById(R.id.writeAutoCompleteTextView));
        guideButton = ((Button) hasViews.findViewById(R.id.postingMenuButtonGuide));
        attachButton = ((ImageButton) hasViews.findViewById(R.id.openCommentButton));
        if (mapButton != null) {
            mapButton.setOnClickListener(new ClickRefreshListener(this));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new ClickTabListener(this));
        }
        if (attachButton != null) {
            attachButton.setOnClickListener(new ClickMenuListener(this));
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new ClickWriteListener(this));
        }
        if (downloadButton != null) {
            downloadButton.setOnClickListener(new ClickReplyListener(this));
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(new ClickMoreListener(this));
        }
        if (imageView != null) {
            imageView.setOnClickListener(new ClickEditListener(this));
        }
        if (commentCountView != null) {
            commentCountView.setOnClickListener(new ClickHeaderListener(this));
        }
        if (commentEditText != null) {
            commentEditText.setOnClickListener(new ClickDeleteListener(this));
        }
        if (groupNameView != null) {
            groupNameView.setOnClickListener(new ClickCloseListener(this));
        }
        if (guideButton != null) {
            guideButton.setOnClickListener(new ClickShareListener(this));
        }
        // Looks up the same id as commentEditText again, so the comment editor gets both a click
        // listener and the text watcher.
        TextView view_writeAutoCompleteTextView22 = ((TextView) hasViews.findViewById(R.id.writeAutoCompleteTextView));
        if (view_writeAutoCompleteTextView22 != null) {
            view_writeAutoCompleteTextView22.addTextChangedListener(new CommentTextWatcher(this));
        }
        setupViews();
    }

    private void registerRefreshReceiver() {
        // Reads two optional extras. A missing key leaves its field unchanged, so pendingLoad
        // keeps its earlier value when a new intent lacks it.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            if (intent.containsKey("extraNeedScrollDown")) {
                pendingLoad = intent.getBoolean("extraNeedScrollDown");
            }
            if (intent.containsKey("extraPosting")) {
                summaryPosting = ((Posting) intent.getSerializable("extraPosting"));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the extras when the intent is replaced, so the fields follow the newest intent.
        registerRefreshReceiver();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This override adds only the posting, under the key that restoreState reads back.
        outState.putSerializable("posting", posting);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            posting = ((Posting) savedInstanceState.getSerializable("posting"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Base handling runs first for every code. The three known request codes are then passed
        // on with their result code and data, and any other code is ignored here.
        switch (requestCode) {
            case 2000:
                onImageModifiedResult(resultCode, data);
                break;
            case 11282:
                onPostingEditResult(resultCode, data);
                break;
            case 21282:
                onImageEditResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideKeyboard() {
        // Not delayed, but still deferred to a later main-loop turn instead of running inline.
        handler_.post(new RunnableScrollDown(this));
    }

    @Override
    public void loadComments() {
        // Example: calls at 0 ms and 2,000 ms leave a single run at 5,000 ms, because the second
        // call cancels the first before reposting.
        handler_.removeCallbacks(refreshComments_);
        handler_.postDelayed(refreshComments_, 3000);
    }

    @Override
    public void hideGuide() {
        // Unlike loadComments, this does not cancel earlier posts, so each call queues its own run
        // three seconds later.
        handler_.postDelayed(new RunnableRefreshPosting(this), 3000);
    }

    @Override
    public void focusCommentEditor(boolean show) {
        // Each call posts a fresh runnable carrying its own show flag, so several calls within 250
        // ms each run with their own value, in posting order.
        handler_.postDelayed(new RunnableSetFlag(this, show), 250);
    }

    @Override
    public void scrollToLatest() {
        // Deferred by 150 ms; each call schedules a separate run.
        handler_.postDelayed(new RunnableOnPostingLoaded(this), 150);
    }

    /**
     * Calls the superclass bodies directly. Calling the plain method here would hit this class's
     * posting override again and reschedule instead of doing the work.
     */
    private void super$hideKeyboard() {
        super.hideKeyboard();
    }

    private void super$focusCommentEditor(boolean show) {
        super.focusCommentEditor(show);
    }

    private void super$loadComments() {
        super.loadComments();
    }

    private void super$hideGuide() {
        super.hideGuide();
    }

    private void super$scrollToLatest() {
        super.scrollToLatest();
    }
}

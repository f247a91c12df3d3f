/*
 * Sets up the comment photo screen. Before the base onCreate it reads the posting extra, gets the
 * shared uploader and restores the saved photo path. After the layout is set, onViewChanged binds
 * the photo view, attaches the cancel and confirm listeners and calls pickPhoto. The photo path is
 * saved and restored under the same key.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.daum.android.joy.R;
import net.daum.android.joy.upload.SharedFileUploader;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostingDetailCommentUploadPhotoActivity_
        extends CommentPhotoActivityBase
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier for the init_ registration, then restores the old one.
        // setContentView comes last so its notification reaches onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.posting_detail_comment_upload_photo_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Copies the posting extra into posting; an absent extra or extras bundle leaves the field
        // unchanged.
        showPhoto();
        photoUploader = SharedFileUploader.getInstance(this);
        // With saved state, photoPath gets the value stored by onSaveInstanceState, which is null
        // if none was stored.
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after each overload's base call, so it sees the newly set views.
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

    public static CommentPhotoIntentBuilder intent(Context context) {
        return new CommentPhotoIntentBuilder(context);
    }

    // Routes the back key to onBackPressed on very old SDK levels
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photoView = ((ImageView) hasViews.findViewById(R.id.photoImageView));
        View view_cancelButton44 = hasViews.findViewById(R.id.cancelButton);
        if (view_cancelButton44 != null) {
            view_cancelButton44.setOnClickListener(new RepickPhotoClickListener(this));
        }
        View view_confirmButton34 = hasViews.findViewById(R.id.confirmButton);
        if (view_confirmButton34 != null) {
            view_confirmButton34.setOnClickListener(new ConfirmClickListener(this));
        }
        // Runs every time the content view is set, after the photo view and buttons are bound.
        // This includes after recreation, when photoPath has already been restored.
        pickPhoto();
    }

    private void showPhoto() {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            if (intent.containsKey("posting")) {
                posting = ((Posting) intent.getSerializable("posting"));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the posting extra so it follows a replaced intent.
        showPhoto();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that restoreState reads back in init_.
        outState.putString("mFilePath", photoPath);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("mFilePath");
        }
    }
}

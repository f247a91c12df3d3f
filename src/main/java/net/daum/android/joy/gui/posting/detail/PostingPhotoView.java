package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.posting.PostingPhotoViewerActivity_;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Detail card for a posting with exactly one photo: the photo at full width above the text. A tap
 * on the photo opens the photo viewer, a long press on the text copies it. Build it with create().
 */
public final class PostingPhotoView extends PostingDetailCardLayout implements HasViews, OnViewChangedListener {

    ImageView photoView;
    PostingDetailContentTextView contentsView;

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PostingPhotoView(Context context, Posting posting) {
        super(context, posting);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The view is built in code, so onFinishInflate is called here to inflate and bind it.
     */
    public static PostingPhotoView create(Context context, Posting posting) {
        PostingPhotoView view = new PostingPhotoView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.posting_detail_photo_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photoView = (ImageView) hasViews.findViewById(R.id.photoImageView);
        contentsView = (PostingDetailContentTextView) hasViews.findViewById(R.id.contentsTextView);
        if (photoView != null) {
            photoView.setOnClickListener(new SinglePhotoClickListener(this));
        }
        if (contentsView != null) {
            contentsView.setOnLongClickListener(new CardContentsLongClickListener(this));
        }
        bindContent();
    }

    /**
     * posting.photos must hold at least one photo; only the first is shown.
     */
    @Override
    protected void bindContent() {
        contentsView.setTextContent(posting.contents);
        if (posting.photos != null && !posting.photos.isEmpty()) {
            ImageLoaderHelper.displayThumbnail(posting.photos.get(0).url, Size._720x0, photoView);
        }
    }

    void openPhotoViewer() {
        PostingPhotoViewerActivity_.createIntentBuilder(context).posting(posting).position(0).start();
        JoyBaseApplication.trackEvent("상세보기 사진 한 장 레이아웃 이미지", "Click", "포토 뷰어로 이동", null);
    }
}

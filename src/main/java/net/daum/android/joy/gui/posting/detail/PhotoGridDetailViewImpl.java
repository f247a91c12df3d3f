/*
 * Constructs the photo-grid card and wires it. The constructor registers the view with its own
 * notifier. onFinishInflate inflates the multi-photo layout once and notifies. onViewChanged finds
 * the photo container and contents text, attaches the copy long-press listener and calls
 * bindContent. The class also defers recycleOutOfView to the main thread's queue.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoGridDetailViewImpl extends PhotoGridDetailView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * recycleOutOfView.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PhotoGridDetailViewImpl(Context context, Posting posting)
    {
        super(context, posting);
        init();
    }

    public static PhotoGridDetailView build(Context context, Posting posting)
    {
        PhotoGridDetailViewImpl view = new PhotoGridDetailViewImpl(context, posting);
        // Needed because a view created in code gets no onFinishInflate call from an inflater.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate()
    {
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.posting_detail_multi_photo_view, this);
            viewFinder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init()
    {
        // The swap routes the registration below to viewFinder. Restoring the old notifier
        // afterwards keeps other views' registrations where they were.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
    }

    @Override
    public void onViewChanged(HasViews finder)
    {
        photoLayout = (LinearLayout)finder.findViewById(R.id.photoLayout);
        contentsView = (PostingDetailContentTextView)finder.findViewById(R.id.contentsTextView);
        if(contentsView != null)
            contentsView.setOnLongClickListener(new PhotoGridLongClickListener(this));
        bindContent();
    }

    @Override
    public void recycleOutOfView(final int top)
    {
        // The call returns at once and the load scan runs later. Since bindContent ends with this
        // call, loading happens after the bind has finished.
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                PhotoGridDetailViewImpl.super.recycleOutOfView(top);
            }
        }
);
    }

}

/*
 * Text card built through create(), which constructs it and calls onFinishInflate. That call
 * inflates the text layout once and fires the notifier this object registered with in its
 * constructor. onViewChanged then finds the content view, attaches the long-press copy listener
 * and binds the contents. Binding therefore happens inside create(), so the posting must be passed
 * to it.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

public final class PostingDetailTextLayoutImpl extends PostingDetailTextLayout
    implements HasViews, OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PostingDetailTextLayoutImpl(Context context, Posting posting) {
        super(context, posting);
        injectDependencies();
    }

    public static PostingDetailTextLayout create(Context context, Posting posting) {
        PostingDetailTextLayoutImpl instance = new PostingDetailTextLayoutImpl(context, posting);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.posting_detail_text_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        // The registration has to happen while this instance's notifier is the current one, and
        // the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentsView = (PostingDetailContentTextView) hasViews.findViewById(R.id.contentsTextView);

        if (contentsView != null) {
            contentsView.setOnLongClickListener(new PostingDetailTextLongClickListener(this));
        }

        // Binding comes after the lookup because bindContent writes into contentsView.
        bindContent();
    }

}

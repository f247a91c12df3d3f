/*
 * Abstract card that shows one posting's body and copies its text on long press. Subclasses
 * implement bindContent, and setPosting swaps the posting and rebinds. The copy methods return the
 * value the long-press listeners hand back as "consumed".
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.FrameLayout;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ClipboardUtils;
import net.daum.android.joy.utils.ToastUtils;

public abstract class PostingDetailCardLayout extends FrameLayout {

    protected final Context context;

    protected Posting posting;

    /**
     * Does not call bindContent, because subclass views are not looked up yet; the Impl subclasses
     * bind after the lookup.
     */
    public PostingDetailCardLayout(Context context, Posting posting) {
        super(context);
        this.context = context;
        this.posting = posting;
    }

    protected void setPosting(Posting posting) {
        this.posting = posting;
        bindContent();
    }

    protected String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    protected String getFormattedString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    abstract protected void bindContent();

    boolean copyText(String text) {
        boolean copied = false;

        // With a busy clipboard the method returns false, so the long press is not consumed and no
        // toast or event follows.
        if (ClipboardUtils.isClipboardBusy()) {
            return false;
        }

        ClipboardUtils.copyToClipboard(context, text);
        ToastUtils.showToast(context, R.string.copy_notice);
        copied = true;

        JoyBaseApplication.trackEvent("상세보기 내용 롱클릭", "LongClick", "내용 클립보드 복사", null);

        return copied;
    }

    boolean copyContents() {
        // A null posting or blank contents give false without touching the clipboard; otherwise
        // the text is trimmed first, e.g. "  hi\n" is copied as "hi".
        if (posting != null && org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
            String contents = posting.contents;
            return copyText(contents.trim());
        }

        return false;
    }

}

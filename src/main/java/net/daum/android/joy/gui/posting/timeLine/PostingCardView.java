/*
 * Shared base for timeline posting cards that holds the posting being shown, the summary formatter
 * and an optional location label, and gives subclasses helpers for binding. updatePosting swaps in
 * a new posting and runs the subclass's bindContent followed by updateLocation, so one card can be
 * reused for another posting. The formatter and locationText are not set here, so a subclass must
 * assign them before any binding. updateLocation and splitText dereference formatter whenever the
 * posting has a location or a link. splitText turns the posting text into a first line that fits a
 * pixel width plus the remaining text.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.PostingSummaryFormatter;
import net.daum.android.joy.model.Link;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ResourceUtils;

public abstract class PostingCardView extends FrameLayout {
    protected Posting posting;
    protected Context context;
    protected PostingSummaryFormatter formatter;
    protected TextView locationText;

    public PostingCardView(Context context, Posting posting) {
        super(context);
        this.posting = posting;
        this.context = context;
    }

    protected void updatePosting(Posting posting) {
        this.posting = posting;
        bindContent();
        updateLocation();
    }

    /**
     * Does nothing when the layout has no location label. A posting without a location hides the
     * label with GONE, so it takes no space.
     */
    protected void updateLocation() {
        if(locationText != null) {
            if (posting.location != null) {
                locationText.setVisibility(View.VISIBLE);
                locationText.setText(formatter.getLocationSummaryOrEmpty(posting.location));
            } else {
                locationText.setVisibility(View.GONE);
            }
        }
    }

    abstract protected void bindContent();

    /**
     * Returns the notice icon resolved from a theme attribute, or null for a non-notice posting.
     * The context is cast to ContextThemeWrapper without a check, so it must be one whenever
     * isNotice is true.
     */
    protected Drawable getNotiIcon(boolean isNotice) {
        Drawable icon = null;
        if (isNotice) {
            int attributeId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.timeline_ico_noti);
            icon = getResources().getDrawable(attributeId);
        }
        return icon;
    }

    protected void setNotiIcon(TextView textView, boolean isNotice) {
        // Compound Drawable has no Attribute so use Resource Id directly.
        textView.setCompoundDrawablesWithIntrinsicBounds(getNotiIcon(isNotice), null, null, null);
    }

    protected String getString(int resId) {
        return getResources().getString(resId);
    }

    protected String getFormattedString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    /**
     * Splits the text into the part shown on the first line and the rest. For a posting with a
     * link, URLs are removed first; if nothing else remains, the link summary becomes the first
     * part and the second part is empty. Otherwise the text breaks at its first newline. If that
     * line is still wider than maxWidth pixels under the given paint, it is cut again and the
     * overflow is put in front of the rest.
     */
    protected String[] splitText(Posting posting, TextPaint paint, int maxWidth) {
        String contents = posting.contents.trim();

        // 링크만 있는 text의 경우 link 정보로 text를 대체한다.
        if (posting.link != null) {
            contents = Link.URL_PATTERN.matcher(contents).replaceAll("").trim();

            if (contents.isEmpty()) {
                String subject = formatter.getLinkSummary(posting.link);
                return new String[] { subject, "" };
            }
        }

        String firstLine;
        String restLines;
        // For "Hello\n world", firstLine is "Hello" and restLines is " world". restLines is
        // trimmed only when the first line gets cut below.
        final int firstBreakIndex = contents.indexOf("\n");
        if (firstBreakIndex >= 0) {
            firstLine = contents.substring(0, firstBreakIndex).trim();
            restLines = contents.substring(firstBreakIndex + 1);
        } else {
            firstLine = contents;
            restLines = "";
        }
        final float contentWidth = paint.measureText(firstLine);
        // The start index is the smaller of 18 and the last character index. The loop then grows
        // the index while the prefix up to and including that character still fits, and stops at
        // the first character whose prefix overflows. Only the characters before that index stay
        // on the first line.
        if (contentWidth > maxWidth) {
            // 길어도 쪼개져서 윗 줄끝이 남을 수 있으니 18자 이후에 자른다.
            int index = Math.min(firstLine.length() - 1, 18);
            // 한글도 검색되게 Paint로 측정한다.
            while (paint.measureText(firstLine.substring(0, index + 1)) <= maxWidth) {
                index++;
            }

            // 한글 끊기지 않게 Word Break!
            int lastSpace = firstLine.lastIndexOf(' ', index);
            // lastIndexOf searches backward from index, so the cut moves back to the last space at
            // or before the overflow point. With no space, the line is cut mid-word at index.
            if (lastSpace != -1) {
                index = lastSpace;
            }

            // 첫줄 텍스트
            String appendedLine = firstLine.substring(index);
            firstLine = firstLine.substring(0, index);

            // 둘째줄 텍스트
            String withoutFirstLine = appendedLine + "\n" + restLines;
            restLines = withoutFirstLine.trim();
        }
        return new String[] { firstLine, restLines };
    }

}

/*
 * Shows a link posting as a card: body text split across two text views, plus the first link's
 * URL, title and thumbnail. The split depends on the view's pixel width. When bindContent runs
 * before layout, the split waits for onMeasure through the needsMeasure flag. openLink opens the
 * first link in a viewer activity and records a tracking event.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Link;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ToastUtils;

public class LinkCardView extends PostingCardView {

    LinearLayout textContainer;

    RelativeLayout linkContainer;

    TextView bodyText;

    TextView extraText;

    TextView titleText;

    TextView urlText;

    ImageView thumbnailView;

    ClickGuard pressFeedback;

    // set when the text had to wait for the view's width
    private boolean needsMeasure;

    public LinkCardView(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // This runs only after bindContent deferred the split. layoutText clears the flag, so
        // later measure passes keep the existing text.
        if (needsMeasure && width > 0) {
            layoutText(width);
        }
    }

    private void layoutText(int w) {
        needsMeasure = false;
        // The usable width is the view width minus the container's horizontal padding, e.g. 720 −
        // (24 + 24) = 672. Notices then also subtract the notice icon's intrinsic width.
        int textWidth = w - (textContainer.getPaddingLeft() + textContainer.getPaddingRight());
        if (posting.isNotice()) {
            Drawable notiIcon = getNotiIcon(true);
            textWidth -= notiIcon.getIntrinsicWidth();
        }
        // splitText returns two parts. The second is shown in extraText only when it is not blank,
        // and otherwise that view is removed from layout.
        String[] split = splitText(posting, bodyText.getPaint(), textWidth);
        bodyText.setText(split[0]);
        setNotiIcon(bodyText, posting.isNotice());
        if (org.apache.commons.lang.StringUtils.isNotBlank(split[1])) {
            extraText.setVisibility(VISIBLE);
            extraText.setText(split[1]);
        } else {
            extraText.setVisibility(GONE);
        }
    }

    @Override
    protected void bindContent() {
        int width = getWidth();
        if (width == 0) {
            needsMeasure = true;
        } else {
            layoutText(width);
        }

        // At least one link is required here, and only the first link is shown.
        Link link = posting.links.get(0);
        urlText.setText(link.permUrl);

        if (org.apache.commons.lang.StringUtils.isNotBlank(link.imageUrl)) {
            ImageLoaderHelper.displayImage(link.imageUrl, thumbnailView, new LinkImageLoadingListener(this, link));
        } else {
            ImageLoaderHelper.displayResource(R.drawable.thumb_link_fail, thumbnailView);
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(link.title)) {
            titleText.setText(link.title);
        } else {
            // Without a title, the URL is shown twice: as the title and as the URL line.
            titleText.setText(link.permUrl);
        }
    }

    void openLink() {
        pressFeedback.disableTemporarily(linkContainer);

        Intent intent = new Intent(Intent.ACTION_VIEW, posting.links.get(0).getFormedPermLinkUri());
        // Any exception from startActivity, such as no app handling the URI, becomes a wrong-URL
        // toast. The tracking event below is sent in both cases.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, R.string.wrong_url);
        }

        JoyBaseApplication.trackEvent("타임라인 LINK", "Click", "웹브라우저로 이동", null);
    }
}

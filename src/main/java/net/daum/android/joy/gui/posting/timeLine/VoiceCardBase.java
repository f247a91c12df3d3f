/*
 * Binds a voice posting into its card. It shows the info strip when the text is non-blank or a
 * location exists, and toggles the notice icon. It also tints the voice button area with the
 * theme's basic text color.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.ResourceUtils;

public class VoiceCardBase extends PostingCardView {
    RelativeLayout buttonLayout;
    LinearLayout infoLayout;
    ExceptionMessageResolver voiceHelper;
    TextView contentsText;
    ImageView voiceButton;
    ImageView notiIconView;

    private boolean bound = false;

    public VoiceCardBase(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindContent() {
        // Every bind sets bound back to false.
        bound = false;

        // 멘션이 있거나 EmbeddedLocation이 존재할때만 background가 나와야한다.
        if(org.apache.commons.lang.StringUtils.isNotBlank(posting.contents) || posting.location != null){
            infoLayout.setVisibility(View.VISIBLE);
            if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
                contentsText.setVisibility(View.VISIBLE);
                contentsText.setText(posting.contents);
            } else {
                contentsText.setVisibility(View.GONE);
            }
        } else {
            infoLayout.setVisibility(View.GONE);
        }

        if (posting.isNotice()) {
            notiIconView.setVisibility(View.VISIBLE);
        } else {
            notiIconView.setVisibility(View.GONE);
        }

        Context context = getContext();
        // Looking up the theme color needs a ContextThemeWrapper. In any other context the button
        // layout keeps its current background.
        if (context instanceof ContextThemeWrapper) {
            int alphaBasicTextColor = ResourceUtils.getThemeColor((ContextThemeWrapper)context, R.attr.basic_text_color);
            buttonLayout.setBackgroundColor(alphaBasicTextColor);
        }

    }
}

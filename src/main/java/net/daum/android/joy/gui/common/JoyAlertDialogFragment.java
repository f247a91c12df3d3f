/*
 * Alert dialog that fills a title and a message inside the common dialog frame, hides whichever
 * has no content, and can mark the title as a caution.
 */
package net.daum.android.joy.gui.common;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.R;

public class JoyAlertDialogFragment extends JoyCommonDialogFragment {

	protected String titleText;

	protected Integer titleResId;

	protected String titleHtml;

	protected String messageText;

	protected Integer messageResId;

	protected boolean caution = false;

	protected TextView titleView;

	protected TextView messageView;

	@Override
	protected int getLayoutResId() {
		return R.layout.joy_alert_dialog_fragment;
	}

	@Override
	protected void setupViews() {
		super.setupViews();

		// HTML title text wins over a resource id or plain text. When both of those are set,
		// bindText prefers the resource id.
		if (org.apache.commons.lang.StringUtils.isNotBlank(titleHtml)) {
			titleView.setText(Html.fromHtml(titleHtml));
		} else if (titleResId != null || org.apache.commons.lang.StringUtils.isNotBlank(titleText)) {
			bindText(titleView, titleResId, titleText, null);
		} else {
			titleView.setVisibility(View.GONE);
		}

		bindText(messageView, messageResId, messageText, null);
		// The message is hidden only when it has neither a resource id nor non-blank text.
		if (messageResId == null && org.apache.commons.lang.StringUtils.isBlank(messageText)) {
			messageView.setVisibility(View.GONE);
		}

		// This runs after the text is bound. It changes the title's color and adds an icon on its
		// left, with a 7.5 dp gap converted to pixels.
		if (caution) {
			titleView.setTextColor(Color.parseColor("#EC5454"));
			titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comm_ico_caution,0 , 0, 0);
			titleView.setCompoundDrawablePadding(DensityUtils.dipToPixel(this.getActivity(), 7.5f));
		}
	}
}

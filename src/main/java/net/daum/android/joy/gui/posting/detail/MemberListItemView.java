/*
 * Shows one member's profile picture, name and, when enabled, read or unread status, all filled in
 * by bind.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

public class MemberListItemView extends RelativeLayout implements Binder<Member> {

	public boolean showReadStatus;

	ImageView profileImageView;
	TextView nameView;
	TextView checkView;

	int readColor;
	int unreadColor;
	private Context context;

	public MemberListItemView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void bind(Member member) {
		// Members with an image get a 72x72 thumbnail; others get a fixed drawable URI, so both
		// branches load an image into the view.
		if (member.hasImage()) {
			ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), member.getImage(), Size._72x72, profileImageView);
		} else {
			ImageLoaderHelper.displayImage(CacheImageLoader.getInstance(), "drawable://2130838833", profileImageView);
		}
		nameView.setText(member.name);

		// With read status off the check text is removed from layout with GONE; when on, read
		// members use the theme's basic text color and unread members use unreadColor from
		// resources.
		if (showReadStatus) {
			checkView.setVisibility(View.VISIBLE);
			if (member.didCheck()) {
				checkView.setText(R.string.read);
				checkView.setTextColor(ResourceUtils.getThemeColor((ContextThemeWrapper) context, R.attr.basic_text_color));
			} else {
				checkView.setText(R.string.unread);
				checkView.setTextColor(unreadColor);
			}
		} else {
			checkView.setVisibility(View.GONE);
		}
	}
}

/*
 * One row in the vote member list. bind stores the member and fills the profile image, name and
 * check mark from it, and toggleSelected flips the member's selection and refreshes the check
 * mark. The subclass assigns the view fields after inflation, so bind must come after that.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.write.MemberForVote;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

public class VoteMemberItemView extends RelativeLayout implements
		Binder<MemberForVote> {
	ImageView profileImage;
	TextView nameText;
	ImageView checkImage;
	private MemberForVote member;

	public VoteMemberItemView(Context context) {
		super(context);
	}

	@Override
	public void bind(MemberForVote user) {
		setItem(user);
		bindImage();
		bindName();
		bindSelected();
	}

	private void bindName() {
		nameText.setText(member.name);
	}

	private void bindImage() {
		// Members without an image get a fixed bundled drawable instead of a 72x72 thumbnail.
		if (member.hasImage()){
			ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), member.getImage(), Size._72x72, profileImage);
		}else {
			ImageLoaderHelper.displayImage(CacheImageLoader.getInstance(), "drawable://2130838833", profileImage);
		}
	}

	private void setItem(MemberForVote member) {
		this.member = member;
	}

	private void bindSelected() {
		boolean isChecked = member.isSelected();
		checkImage.setSelected(isChecked);
	}

	/**
	 * Requires an earlier bind, because member is null until then.
	 */
	void toggleSelected() {
		member.toggleSelected();
		bindSelected();
	}
}

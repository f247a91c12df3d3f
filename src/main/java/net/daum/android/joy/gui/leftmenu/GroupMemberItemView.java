/*
 * Square list item that shows one group member: bind() fills the profile picture, name, creator
 * badge, birthday and status message from a User. The view fields are not assigned in this class;
 * InflatingGroupMemberItemView sets them from its layout, so bind() must run after that.
 * setCreatorId() should be called before bind(), because the badge compares that id with the
 * user's id at bind time. A thumbnail that fails to load is replaced with the default picture by
 * ThumbnailLoadFailListener.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.User;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class GroupMemberItemView extends FrameLayout implements Binder<User> {

    ImageView profileImageView;
    TextView nameTextView;
    TextView birthTextView;
    TextView statusMessageTextView;
    View profileRoundBg;
    View creatorTextView;

    /**
     * Compared with each bound user's id; StringUtils.equals treats two nulls as equal and null
     * against a real id as different.
     */
    private String creatorId;
    private Context context;

    public GroupMemberItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    public void bind(User user) {
        // Users without an image get the bundled default picture, which is the same fallback the
        // fail listener applies when loading fails.
        if(user.hasImage()) {
            ImageLoaderHelper.displayThumbnail(user.getImage(), ThumbnailUtils.Size._335x335, profileImageView, new ThumbnailLoadFailListener(this));
        } else {
            ImageLoaderHelper.displayResource(R.drawable.thumb_default_01, profileImageView);
        }
        nameTextView.setText(user.name);

        boolean isCreator = org.apache.commons.lang.StringUtils.equals(creatorId, user.id);
        creatorTextView.setVisibility(isCreator ? View.VISIBLE : View.GONE);

        String birth = user.getLocalizedBirthday(context);

        // Blank means null, empty or whitespace only, and such rows use GONE so they take no
        // space. Both branches set visibility, so a view bound a second time never keeps the
        // previous user's state.
        if(org.apache.commons.lang.StringUtils.isBlank(birth)) {
            birthTextView.setVisibility(View.GONE);
        } else {
            birthTextView.setText(birth);
            birthTextView.setVisibility(View.VISIBLE);
        }

        if(org.apache.commons.lang.StringUtils.isBlank(user.statusMessage)) {
            statusMessageTextView.setVisibility(View.GONE);
        } else {
            statusMessageTextView.setVisibility(View.VISIBLE);
            statusMessageTextView.setText(user.statusMessage);
        }
    }

    // Square item: the width spec is used for the height as well
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}

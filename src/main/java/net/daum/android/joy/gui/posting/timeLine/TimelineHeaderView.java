/*
 * Header view at the top of the timeline that shows a user avatar, an add-friend button or a more
 * button, and handles taps on them. Each bind or show method first hides all four views and then
 * reveals what it needs, so only the latest call's state is visible. Taps on the avatar and the
 * more button open the group members screen for the group given to setGroup. The add-friend tap
 * opens the invitation dialog. Each tap handler first calls disableTemporarily on the ClickGuard
 * with a view and logs an analytics event. The view fields and imageLoader must be assigned before
 * any of these methods run.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.invite.InvitationTypeListDialog_;
import net.daum.android.joy.gui.leftmenu.GroupMembersActivity_;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.User;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

public class TimelineHeaderView extends FrameLayout {
    ImageView avatarView;

    ImageView overlayView;

    View addFriendButton;

    View moreButton;

    ClickGuard imageLoader;

    private Group group;
    private User user;

    public TimelineHeaderView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adds 5dp of right padding, converted to pixels for the device density, after the
        // children are inflated.
        final int padding = DensityUtils.dipToPixel(getContext(), 5.0f);
        setPadding(0, 0, padding, 0);
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    /**
     * Stores the user for later avatar taps. With no user, a fixed drawable URI is loaded as a
     * 72x72 thumbnail. A user with an image also gets the overlay and their own image. A user
     * without an image leaves the avatar visible with whatever it displayed before.
     */
    public void bindUser(User user) {
        this.user = user;
        hideButtons();
        avatarView.setVisibility(VISIBLE);

        if (user == null) {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130838837", Size._72x72, avatarView);
        } else if (user.hasImage()) {
            overlayView.setVisibility(VISIBLE);
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), user.getImage(), Size._72x72, avatarView);
        }
    }

    public void showAddFriendButton() {
        hideButtons();
        addFriendButton.setVisibility(VISIBLE);
        // The background comes from a theme attribute, which needs a ContextThemeWrapper. In any
        // other context the current background is kept.
        if (getContext() instanceof ContextThemeWrapper) {
            int attributeId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper)getContext(), R.attr.timeline_btn_addfriend_background);
            addFriendButton.setBackgroundResource(attributeId);
        }
    }

    public void showMoreButton() {
        hideButtons();
        moreButton.setVisibility(VISIBLE);
        if (getContext() instanceof ContextThemeWrapper) {
            int attributeId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper)getContext(), R.attr.timeline_btn_more_background);
            moreButton.setBackgroundResource(attributeId);
        }
    }

    /**
     * Tap handler for the avatar. It opens the members screen only when a user is bound, so with
     * no user the tap just triggers the guard.
     */
    void avatarView() {
        imageLoader.disableTemporarily(avatarView);
        if (user != null) {
            openMembers();
            JoyBaseApplication.trackEvent("타임라인 헤더 프로필 이미지", "Click", "멤버 리스트로 이동", null);
        }
    }

    void moreButton() {
        imageLoader.disableTemporarily(moreButton);
        openMembers();
        JoyBaseApplication.trackEvent("타임라인 헤더 more 버튼", "Click", "멤버 리스트로 이동", null);
    }

    void addFriendButton() {
        imageLoader.disableTemporarily(addFriendButton);
        // Showing the dialog needs a support FragmentManager, so in any other context the tap
        // triggers the guard and nothing opens.
        if(getContext() instanceof FragmentActivity) {
            InvitationTypeListDialog_.builder().group(group).build()
                    .show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                            "InvitationTypeListDialog");
            JoyBaseApplication.trackEvent("타임라인 헤더 초대 버튼", "Click", "초대 다이얼로그", null);
        }
    }

    private void openMembers() {
        imageLoader.disableTemporarily(avatarView);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing members activity forward instead of
        // stacking a new copy.
        GroupMembersActivity_.intent(getContext()).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).group(group).start();
    }

    private void hideButtons(){
        avatarView.setVisibility(GONE);
        overlayView.setVisibility(GONE);
        addFriendButton.setVisibility(GONE);
        moreButton.setVisibility(GONE);
    }
}

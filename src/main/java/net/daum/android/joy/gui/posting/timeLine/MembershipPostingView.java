/*
 * Renders a membership-change card. The top section shows the acting member's name, change type,
 * avatar and the group's member count. Below it, up to two entries from the posting's member list
 * each get a name, change type, theme icon and relative time. bindContent clears the extra rows,
 * fills the actor section, then fills rows for list indices 1 and 2 only when the list is long
 * enough, so index 0 is never drawn in those rows. onActorClick opens the actor's profile when the
 * view sits in a FragmentActivity.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.MemberShipType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ProfileOpener;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

public class MembershipPostingView extends PostingCardView {

    /**
     * These views are only declared here and must be assigned before bindContent runs, or its
     * first setText throws NullPointerException.
     */
    ImageView actorImageView;
    TextView actorNameTextView;
    TextView membershipTypeTextView;
    TextView totalMemberTextView;

    ImageView secondMemberImageView;
    TextView secondMemberNameTextView;
    TextView secondMemberTypeTextView;
    TextView secondMemberDateTextView;

    ImageView thirdMemberImageView;
    TextView thirdMemberNameTextView;
    TextView thirdMemberTypeTextView;
    TextView thirdMemberDateTextView;

    /**
     * Hold the members last bound into the second and third rows; each is set only when the list
     * reaches that size.
     */
    private Member secondMember;
    private Member thirdMember;

    @Override
    protected void bindContent() {
        // Wipes the second and third rows' text first, so if the view is bound again for a posting
        // with fewer members, those rows show no earlier text.
        clearMemberTexts();

        actorNameTextView.setText(posting.memberShip.actor.name);
        totalMemberTextView.setText(getFormattedString(R.string.timeline_membership_total_member, posting.memberShip.memberCount));

        // Any type other than ENTRANCE or EXCLUSION, including null, falls through to the leave
        // text.
        if (posting.memberShip.actor.memberShipType == MemberShipType.ENTRANCE) {
            membershipTypeTextView.setText(getString(R.string.entrance));
        } else if (posting.memberShip.actor.memberShipType == MemberShipType.EXCLUSION) {
            membershipTypeTextView.setText(getString(R.string.exclusion));
        } else {
            membershipTypeTextView.setText(getString(R.string.leave));
        }

        // An actor without an image gets a fixed fallback image URI at the same 72x72 thumbnail
        // size.
        if (posting.memberShip.actor.hasImage()) {
            ImageLoaderHelper
                    .displayThumbnail(CacheImageLoader.getInstance(), posting.memberShip.actor.getImage(), Size._72x72, actorImageView);
        } else {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130838833",
                    Size._72x72, actorImageView);
        }

        // Both row icons start hidden and are shown again below only for rows that get a member;
        // for example, a list of two shows the second row's icon and keeps the third hidden.
        secondMemberImageView.setVisibility(GONE);
        thirdMemberImageView.setVisibility(GONE);

        if (posting.memberShip.members.size() > 1) {
            secondMemberImageView.setVisibility(VISIBLE);
            secondMember = posting.memberShip.members.get(1);
            secondMemberNameTextView.setText(secondMember.name);

            if (secondMember.memberShipType == MemberShipType.ENTRANCE) {
                secondMemberTypeTextView.setText(getString(R.string.entrance));

                // The cast needs the view's context to be a ContextThemeWrapper, otherwise it
                // throws ClassCastException; the icon id is looked up through a theme attribute,
                // not a fixed drawable.
                int resourceId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.timeline_ico_join);
                secondMemberImageView.setImageResource(resourceId);
            } else if (secondMember.memberShipType == MemberShipType.EXCLUSION) {
                secondMemberTypeTextView.setText(getString(R.string.exclusion));

                int resourceId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.timeline_ico_exit);
                secondMemberImageView.setImageResource(resourceId);
            } else {
                secondMemberTypeTextView.setText(getString(R.string.leave));

                int resourceId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.timeline_ico_exit);
                secondMemberImageView.setImageResource(resourceId);
            }
            secondMemberDateTextView.setText(DateTextUtils.getRelativeTimeText(posting.memberShip.members.get(1).moddttm));
        }

        // Same mapping for the third row, read from index 2; a list of three or more fills both
        // rows, and entries past index 2 are never shown.
        if (posting.memberShip.members.size() > 2) {
            thirdMemberImageView.setVisibility(VISIBLE);
            thirdMember = posting.memberShip.members.get(2);
            thirdMemberNameTextView.setText(thirdMember.name);

            if (thirdMember.memberShipType == MemberShipType.ENTRANCE) {
                thirdMemberTypeTextView.setText(getString(R.string.entrance));

                int resourceId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.timeline_ico_join);
                thirdMemberImageView.setImageResource(resourceId);
            } else if (thirdMember.memberShipType == MemberShipType.EXCLUSION) {
                thirdMemberTypeTextView.setText(getString(R.string.exclusion));

                int resourceId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.timeline_ico_exit);
                thirdMemberImageView.setImageResource(resourceId);
            } else {
                thirdMemberTypeTextView.setText(getString(R.string.leave));

                int resourceId = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.timeline_ico_exit);
                thirdMemberImageView.setImageResource(resourceId);
            }
            thirdMemberDateTextView.setText(DateTextUtils.getRelativeTimeText(posting.memberShip.members.get(2).moddttm));
        }

    }

    /**
     * Resets only the six text fields; icon visibility is reset separately in bindContent.
     */
    void clearMemberTexts() {
        secondMemberNameTextView.setText("");
        secondMemberDateTextView.setText("");
        secondMemberTypeTextView.setText("");

        thirdMemberNameTextView.setText("");
        thirdMemberDateTextView.setText("");
        thirdMemberTypeTextView.setText("");
    }

    public MembershipPostingView(Context context, Posting p) {
        super(context, p);
    }

    void onActorClick() {
        // Outside a FragmentActivity nothing happens, because opening the profile needs its
        // support fragment manager; the tracking event, labelled with the posting type, is sent
        // right after the profile opens.
        if (context instanceof FragmentActivity) {
            ProfileOpener.openProfile(context, posting.memberShip.actor, ((FragmentActivity) context).getSupportFragmentManager());

            JoyBaseApplication.trackEvent("타임라인 " + posting.type + " 프로필 이미지", "Click", "프로필 뷰어로 이동", null);
        }
    }

}

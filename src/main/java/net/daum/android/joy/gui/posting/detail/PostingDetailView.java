/*
 * Renders one posting on the detail screen. It shows the writer, time and notice count, an
 * optional link preview and embedded location, the like button and like-member strip, and a card
 * for the posting's type inside contentsLayout. setPosting is the entry point: it binds the header
 * fields, then reuses or rebuilds the card depending on whether the type or photo count changed.
 * refresh redraws only the like state and is called after LikeMembersLoader updates the shared
 * posting. The view fields stay null until a subclass binds them, and methods that use activity
 * expect an Activity context.
 */
package net.daum.android.joy.gui.posting.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.PostingSummaryFormatter;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Link;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ProfileOpener;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ThumbnailUtils.Size;
import net.daum.android.joy.utils.ToastUtils;

public class PostingDetailView extends RelativeLayout {
    /**
     * The child views below are bound by PostingDetailLayout.onViewChanged and stay null until the
     * layout is inflated.
     */
    ImageView linkImageView;
    
    TextView writeTimeTextView;
    View backgroundView;
    TextView embeddedLocationTextView;
    LinearLayout likeListLayout;
    RelativeLayout listItemLayout;
    View commentDividerView;
    RelativeLayout likeListMoreLayout;
    TextView userNameTextView;
    RelativeLayout linkLayout;
    TextView likeCountTextView;
    TextView linkTitleTextView;
    ImageView profileImageView;
    RelativeLayout embeddedLocationImageViewLayout;
    
    TextView noticeCountTextView;
    FrameLayout contentsLayout;
    ImageView embeddedLocationImageView;
    RelativeLayout likeButtonLayout;

    /**
     * Set only when the constructing context is an Activity; used for resources, dialogs,
     * broadcasts and starting activities.
     */
    private Activity activity;
    /**
     * Posting currently shown; it is null after setPosting(null). LikeMembersLoader changes its
     * like fields in place.
     */
    Posting posting;
    PostingService postingService;
    PostingSummaryFormatter locationFormatter;
    ClickGuard feedbackHelper;

    /**
     * Card currently inside contentsLayout; it is reused across setPosting calls while the type
     * and the photo count stay the same.
     */
    private PostingDetailCardLayout cardView;
    /**
     * Typed references that createCardView assigns only when it builds a card of that kind, so
     * setPhotoIndex and stopVoice can reach that card.
     */
    private PhotoGridDetailView photoCardView;
    private PostingDetailVoiceLayout voiceCardView;

    public PostingDetailView(Context context) {
        super(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
    
    // Called once the views have been bound
    void afterInflate() {
        showBackground();
    }

    /**
     * Passes the visible photo index to the grid card so it can recycle images out of view; does
     * nothing when no grid card has been created.
     */
    public void setPhotoIndex(int index) {
        if (photoCardView != null) {
            photoCardView.recycleOutOfView(index);
        }
    }

    public void stopVoice() {
        // Releases the player only when the posting shown is a voice posting and a voice card
        // exists.
        if (posting != null && CardType.VOICE.equals(posting.type) && voiceCardView != null) {
            voiceCardView.releasePlayer();
        }
    }

    protected void showBackground() {
        // Fades in only from GONE, so a call while the view is already visible does not restart
        // the animation; clearAnimation drops any running animation first.
        if (backgroundView.getVisibility() == View.GONE) {
            backgroundView.clearAnimation();
            backgroundView.setVisibility(View.VISIBLE);
            Animation a = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            backgroundView.startAnimation(a);
        }
    }

    public void setPosting(Posting posting) {
        // Computed before the field is replaced, because isDifferentFromPrevious compares the new
        // posting against the old one.
        boolean isDifferent = isDifferentFromPrevious(posting);
        this.posting = posting;

        // A null posting hides the whole view and leaves the existing card in place.
        if (posting == null) {
            setVisibility(View.GONE);

        } else {
            setVisibility(View.VISIBLE);
            bindPosting();
            setCardContentsLayout(isDifferent);
        }
    }

    /**
     * True only when both postings are non-null and the type differs, or a photo posting's photo
     * count differs. For example, going from 1 photo to 3 needs the grid card instead of the
     * single-photo card. When the old posting is null the result is false, yet a card is still
     * built because cardView is null then.
     */
    private boolean isDifferentFromPrevious(Posting posting) {
        if (this.posting == null || posting == null) {
            return false;
        }
        if (this.posting.type != posting.type) {
            return true;
        }
        if (this.posting.type == CardType.PHOTO) {
            if (this.posting.photos.size() != posting.photos.size()) {
                return true;
            }
        }
        return false;
    }

    private void bindPosting() {
        setViewVisible(noticeCountTextView, posting.isNotice());

        if (posting.isNotice()) {
            noticeCountTextView.setText(activity.getString(R.string.posting_detail_notice_description, posting.readCount));
        }

        // Only the first link is previewed.
        if (posting.links != null && posting.links.size() > 0) {
            Link link = posting.links.get(0);
            linkLayout.setVisibility(View.VISIBLE);

            // A blank or null image URL shows the fallback thumbnail at once; otherwise the load
            // listener swaps in the fallback if the load fails.
            if (!org.apache.commons.lang.StringUtils.isNotBlank(link.imageUrl)) {
                ImageLoaderHelper.displayResource(R.drawable.thumb_link_fail, linkImageView);

            } else {
                ImageLoaderHelper.displayImage(link.imageUrl, linkImageView, new LinkImageLoadListener(this, link));
            }

            // Uses the permanent URL as the title text when the link has no non-blank title.
            if (org.apache.commons.lang.StringUtils.isNotBlank(link.title)) {
                linkTitleTextView.setText(link.title);
            } else {
                linkTitleTextView.setText(link.permUrl);
            }

        } else {
            linkLayout.setVisibility(View.GONE);

        }

        // Location postings already show their location in the card, so the embedded text appears
        // only for other types that carry a location; the map image is loaded now but stays
        // hidden.
        if (posting.type != CardType.LOCATION && posting.location != null) {
            embeddedLocationTextView.setVisibility(View.VISIBLE);
            embeddedLocationTextView.setText(locationFormatter.getLocationSummaryOrEmpty(posting.location));
            ImageLoaderHelper.displayImage(posting.location.imageUrl, embeddedLocationImageView);

        } else {
            embeddedLocationTextView.setVisibility(View.GONE);
        }

        // The map image is hidden on every bind; a long press on the location text reveals it.
        embeddedLocationImageViewLayout.setVisibility(View.GONE);

        // Notice postings show a theme notice icon as the avatar and the notice writer string;
        // other postings show the writer's image when there is one.
        if (posting.isNotice()) {
            int defaultImageId = ResourceUtils.getThemeAttributeId(activity, R.attr.content_img_noti);
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://" + defaultImageId, Size._64x64,
                    profileImageView);

            if (posting.writer != null) {
                // The formatted string is parsed as HTML, so markup in it is rendered around the
                // name.
                Spanned writer = Html.fromHtml(activity.getString(R.string.posting_detail_header_notice_writer, posting.writer.name));
                userNameTextView.setText(writer);
            } else {
                userNameTextView.setText("");
            }
        } else {
            if (posting.writer != null && posting.writer.hasImage()) {
                ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), posting.writer.getImage(), Size._64x64,
                        profileImageView);
            } else {
                // Without a writer image, a fixed drawable is shown in its place.
                ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130838833", Size._64x64,
                        profileImageView);
            }
            if (posting.writer != null) {
                Spanned writer = Html.fromHtml(activity.getString(R.string.posting_detail_header_normal_writer, posting.writer.name));
                userNameTextView.setText(writer);
            } else {
                userNameTextView.setText("");
            }
        }
        // Missing values set empty text, so a reused view does not keep the previous posting's
        // writer or time.
        if (posting.regdttm != null) {
            writeTimeTextView.setText(DateTextUtils.getFullDateTime(posting.regdttm));
        } else {
            writeTimeTextView.setText("");
        }
    }

    private void setViewVisible(View view, boolean b) {
        view.setVisibility(b ? View.VISIBLE : View.GONE);

    }

    /**
     * A positive count shows the divider. Zero or less makes it INVISIBLE, which keeps its space
     * in the layout.
     */
    public void setCommentLayout(int commentCount) {
        if (commentCount > 0) {
            commentDividerView.setVisibility(VISIBLE);
        } else {
            commentDividerView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Redraws only the like button, count and member strip from the current posting, so posting
     * must be non-null.
     */
    public void refresh() {
        updateLikeButton();
        updateLikeCount();
        updateLikeMembers();
    }

    private void updateLikeCount() {
        // For example, a count of 3 shows the more-button with "3", while 0 hides it and clears
        // the text.
        if (posting.likeCount > 0) {
            likeListMoreLayout.setVisibility(VISIBLE);
            likeCountTextView.setText(posting.likeCount + "");
        } else {
            likeListMoreLayout.setVisibility(GONE);
            likeCountTextView.setText("");
        }
    }

    private void updateLikeButton() {
        // Both backgrounds are resolved from theme attributes, so the button follows the current
        // theme.
        int normalId = ResourceUtils.getThemeAttributeId(activity, R.attr.btn_like_normal);
        int selectId = ResourceUtils.getThemeAttributeId(activity, R.attr.btn_like_selected);

        if (posting.isLiking()) {
            likeButtonLayout.setBackgroundResource(selectId);
        } else {
            likeButtonLayout.setBackgroundResource(normalId);
        }
    }

    private void updateLikeMembers() {
        // Shows 4 thumbnails when the screen is narrower than 360dp and 5 otherwise.
        int MEMBER_COUNT = SystemUtil.getScreenWidthDp(activity) < 360 ? 4 : 5;

        for (int ix = 0; ix < MEMBER_COUNT; ix++) {
            // Thumbnail views are created once, on the first call that needs them, and reused on
            // later refreshes.
            if (likeListLayout.getChildCount() <= ix) {
                likeListLayout.addView(LikePhotoItemView.build(activity));
            }

            // Slots at or beyond likeCount are cleared: with likeCount 2 and 5 slots, slots 0 and
            // 1 get members and slots 2 to 4 get null.
            boolean noMember = posting.likeCount <= 0 || posting.likeCount <= ix;
            noMember = noMember || (ix == MEMBER_COUNT);

            MemberThumbnailView view = (MemberThumbnailView) likeListLayout.getChildAt(ix);
            if (noMember) {
                view.setMember(null);
            } else {
                // While likeMembers is still null, the slot keeps the member it showed before.
                if (posting.likeMembers != null) {
                    view.setMember(posting.likeMembers.get(ix));
                }
            }
        }
    }

    void showLikeMembers() {
        // Nothing opens until the like member list has been loaded.
        if (posting.likeMembers == null) {
            return;
        }

        // The dialog needs a support fragment manager, so hosts that are not a FragmentActivity
        // get no dialog; the members are copied into an ArrayList for the builder.
        if (activity instanceof FragmentActivity) {
            ArrayList<Member> members = new ArrayList<Member>(posting.likeMembers);
            String title = activity.getString(R.string.posting_detail_like_count, posting.likeCount);
            MemberListViewDialogFragment_.builder()
                    .members(members)
                    .title(title)
                    .build()
                    .show(((FragmentActivity) activity).getSupportFragmentManager(),
                            "LikeMemberDialog");
            // Analytics event whose value is the like count.
            JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \uc88b\uc544\uc694 \uce74\uc6b4\ud2b8 \ubc84\ud2bc", "Click",
                    "\uc88b\uc544\uc694\ud55c \uc0ac\ub78c \ub2e4\uc774\uc5bc\ub85c\uadf8", (long) posting.likeCount);
        }
    }

    private void setCardContentsLayout(boolean isDifferent) {
        // Rebinds the existing card when its kind is unchanged. Otherwise it clears contentsLayout
        // and builds a new card for the posting's type.
        if (cardView != null && !isDifferent) {
            cardView.setPosting(posting);

        } else {
            contentsLayout.removeAllViews();
            cardView = createCardView();
            if (cardView != null) {
                contentsLayout.addView(cardView);
            }
        }
    }

    private PostingDetailCardLayout createCardView() {
        // Every case assigns cardView, and voice and multi-photo cards are also kept in their
        // typed fields; any other type gets the text layout.
        switch (posting.getCardType()) {
            case VOICE:
                voiceCardView = PostingDetailVoiceLayoutImpl.create(activity, posting);
                cardView = voiceCardView;
                break;
            case VIDEO:
                cardView = PostingDetailVideoLayoutImpl.create(activity, posting);
                break;
            case SCHEDULE:
                cardView = PostingScheduleView.create(activity, posting);
                break;
            case PHOTO:
                // Exactly one photo uses the single-photo view; any other count, zero included,
                // uses the grid.
                if (posting.photos.size() == 1) {
                    cardView = PostingPhotoView.create(activity, posting);

                } else {
                    photoCardView = PhotoGridDetailViewImpl.build(activity, posting);
                    cardView = photoCardView;
                }
                break;
            case LOCATION:
                cardView = InflatedLocationView.build(activity, posting);
                break;
            case MONEY:
                cardView = MoneyDetailLayout.build(activity, posting);
                break;
            case VOTE:
                cardView = InflatedPostingVoteView.create(activity, posting);
                break;
            default:
                cardView = PostingDetailTextLayoutImpl.create(activity, posting);
                break;
        }
        return cardView;
    }

    void toggleLike() {
        // The loader chooses add or remove from the current liking state and updates this view
        // when the request returns; the like button is passed to the task via setView.
        new LikeMembersLoader(this, activity)
            .setView(likeButtonLayout)
            .start();
        JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \uc88b\uc544\uc694 \ubc84\ud2bc", "Click", "\uc88b\uc544\uc694 \ud1a0\uae00", null);
    }

    void openLocationViewer() {
        // REORDER_TO_FRONT brings an existing viewer activity to the front instead of stacking a
        // new one.
        PostingLocationViewerActivity_.builder(activity)
                .flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .posting(posting)
                .start();
        JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \ucca8\ubd80 \uc9c0\ub3c4 \uc7a5\uc18c\uba85", "Click",
                "\uc9c0\ub3c4 \ubdf0\uc5b4\ub85c \uc774\ub3d9", null);
    }

    void showLocationImage() {
        // Only reveals the already loaded map image; the next bindPosting hides it again.
        embeddedLocationImageViewLayout.setVisibility(VISIBLE);
        JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \ucca8\ubd80 \uc9c0\ub3c4 \uc7a5\uc18c\uba85", "LongClick",
                "\ucca8\ubd80 \uc9c0\ub3c4 \uc774\ubbf8\uc9c0 \ubcf4\uae30", null);
    }

    void openLocationImageViewer() {
        // Opens the same viewer as openLocationViewer, but is reached from the map image and logs
        // a different event.
        PostingLocationViewerActivity_.builder(activity)
                .flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .posting(posting)
                .start();
        JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \ucca8\ubd80 \uc9c0\ub3c4 \uc774\ubbf8\uc9c0", "Click",
                "\uc9c0\ub3c4 \ubdf0\uc5b4\ub85c \uc774\ub3d9", null);
    }

    protected void mentionWriter() {
        // Mentions are added only inside PostingDetailActivity with a posting shown; otherwise the
        // tap is ignored.
        if (activity instanceof PostingDetailActivity && posting != null) {
            ((PostingDetailActivity) activity).addMention(posting.writer);
            JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \uc791\uc131\uc790 \uc774\ub984 \ud074\ub9ad", "Click",
                    "\uba58\uc158 \ucd94\uac00", null);
        }
    }

    void showNoticeMembers() {
        // Opens only when the host is a FragmentActivity and there is at least one notice member;
        // the dialog title carries the read count.
        if ((activity instanceof FragmentActivity) && (posting.noticeMembers != null) && (posting.noticeMembers.size() > 0)) {
            ArrayList<Member> members = new ArrayList<Member>(posting.noticeMembers);
            String title = activity.getString(R.string.posting_detail_notice_read_count, posting.readCount);
            MemberListViewDialogFragment_.builder()
                    .members(members)
                    .title(title)
                    .notice(true)
                    .build()
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "NoticeMemberDialog");
            JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \uacf5\uc9c0\ud655\uc778 \uce74\uc6b4\ud2b8 \ubc84\ud2bc", "Click",
                    "\uacf5\uc9c0 \ud655\uc778\ud55c \uc0ac\ub78c \ub2e4\uc774\uc5bc\ub85c\uadf8", (long) posting.readCount);
        }
    }

    void openWriterProfile() {
        // Only a PostingDetailActivity host opens profiles, and it hides its keyboard before the
        // profile is opened.
        if (activity instanceof PostingDetailActivity) {
            ((PostingDetailActivity) activity).hideKeyboard();
            ProfileOpener.openProfile(activity, posting.writer, ((PostingDetailActivity) activity).getSupportFragmentManager());
            JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 \uc791\uc131\uc790 \ud504\ub85c\ud544 \uc774\ubbf8\uc9c0", "Click",
                    "\ud504\ub85c\ud544 \ubdf0\uc5b4\ub85c \uc774\ub3d9", null);
        }
    }

    void openLink() {
        if (posting.links != null && posting.links.size() > 0) {
            // The link layout goes through the click guard before the viewer is started.
            feedbackHelper.disableTemporarily(linkLayout);

            Intent intent = new Intent(Intent.ACTION_VIEW, posting.links.get(0).getFormedPermLinkUri());
            // Any exception from startActivity, such as no app handling the URI, shows a wrong-URL
            // toast instead of crashing; the event is tracked either way.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show(activity, R.string.wrong_url);
            }
            JoyBaseApplication.trackEvent("\uc0c1\uc138\ubcf4\uae30 LINK \ubd80\ubd84", "Click",
                    "\uc6f9\ube0c\ub77c\uc6b0\uc800\ub85c \uc774\ub3d9", null);
        }
    }

    /**
     * Copies the posting text through the current card. False, with nothing copied, when there is
     * no card or no text to copy.
     */
    boolean copyContent() {
        return cardView != null && cardView.copyContents();
    }

    public void broadcastRefresh() {
        // Broadcasts the current posting under the refresh action named after the posting list
        // activity, with the posting as the "posting" extra; nothing is sent while no posting is
        // shown.
        if (posting != null) {
            Intent intent = new Intent();
            intent.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshPosting");
            intent.putExtra("posting", posting);
            activity.sendBroadcast(intent);
        }
    }
}
